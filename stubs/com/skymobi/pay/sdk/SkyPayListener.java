// Stand-in for SkyMobi's billing SDK.
package com.skymobi.pay.sdk;

public interface SkyPayListener {
	void onPayResult(int code, String payPoint);
}
