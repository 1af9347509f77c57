// Stand-in for Google Analytics v2.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	/**
	 * New instance each call, not a singleton.
	 */
	public static GoogleAnalytics getInstance(Context ctx) {
		return new GoogleAnalytics();
	}
	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}
}
