/*
 * Native function that, on its first call, sets up analytics tracking and an interstitial ad for
 * the activity. It keeps both in static fields for trackEvent and showAdView, so those methods
 * need a prior call. The first argument supplies the ad unit id. The FREContext passed in is cast
 * to AdListener to receive ad events.
 */
package cn.IxviBex;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.Date;

public class InitExtension implements FREFunction
{
	private static InterstitialAd interstitial;
	private static Tracker tracker;
	private static Activity root;
	private static Boolean inited = false;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String admobID = "YOUR_ADMOB_PUBLISHER_ID";
		try {
			// If reading the argument throws, the default id stays in use.
			admobID = args[0].getAsString();
		}catch (Exception e) {
	    	e.printStackTrace();
		}
		// Later calls only log; a different ad id passed to them is ignored.
		if (!inited) {
			root = context.getActivity();
			GoogleAnalytics instance = GoogleAnalytics.getInstance(root);
			tracker = instance.getTracker("UA-XXXXXXXX-X");
					
			// Sends an open event with the package name as category and the current time in
			// milliseconds as value.
			tracker.sendEvent(root.getApplication().getPackageName(), "open-ARD", "at", (new Date()).getTime());
	        
			interstitial = new InterstitialAd(root, admobID);
			interstitial.loadAd(new AdRequest());
			
			interstitial.setAdListener((AdListener)context);
			inited = true;
		}
		Log.i("IxviBexExt", "InitExtension");
		return null;
	}
	public static void trackEvent(String action, String label, Long value) {
		tracker.sendEvent(root.getApplication().getPackageName(), action, label, value);
	}
	public static boolean showAdView() {
        boolean showed = false;
        // Shows only an ad that has finished loading; otherwise it returns false.
        if(interstitial.isReady()) {
			interstitial.show();
			showed = true;
        }
		return showed;
	}
}
