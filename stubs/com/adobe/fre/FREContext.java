// Stand-in for Adobe AIR's runtime; records status events.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	public final List<String> events = new ArrayList<>();
	private Activity activity;

	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	/**
	 * Appends to events at once in this stub, where AIR delivers a StatusEvent to the ActionScript
	 * side.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(code + " " + level);
	}
	public abstract Map<String, FREFunction> getFunctions();
	public abstract void dispose();
}
