// Stand-in for AdMob: loads on the main looper; shown, it closes.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads never fail and a shown ad closes at once, unlike real AdMob.
 */
public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {}
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	public void loadAd(AdRequest request) {
		ready = false;
		handler.post(() -> {
			ready = true;
			if (listener != null) listener.onReceiveAd(this);
		});
	}
	public boolean isReady() {
		return ready;
	}
	public void show() {
		ready = false;
		listener.onPresentScreen(this);
		handler.post(() -> listener.onDismissScreen(this));
	}
}
