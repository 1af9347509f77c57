// Stand-in for Google Analytics v2; records and logs the last hit.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	public static String hit;

	public void sendEvent(String category, String action, String label, Long value) {
		hit = category + " " + action + " " + label + " " + value;
		Log.i("GoogleAnalytics", hit);
	}
}
