// Stand-in for SkyMobi's billing SDK: 0 paid, 1 not.
package com.skymobi.pay.sdk;

import android.app.Activity;

public class SkyPayServer {
	public static boolean paid;
	private static final SkyPayServer instance = new SkyPayServer();

	public static SkyPayServer getInstance() {
		return instance;
	}
	public int init(Activity activity, String appId, String merchantId) {
		return 0;
	}
	public void startPay(Activity activity, String payPoint, SkyPayListener listener) {
		listener.onPayResult(paid ? 0 : 1, payPoint);
	}
}
