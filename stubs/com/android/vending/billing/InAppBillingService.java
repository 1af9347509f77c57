// Stand-in for Google Play billing; records consumed tokens.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Vector;

public class InAppBillingService extends IInAppBillingService.Stub {
	public final Vector<String> consumed = new Vector<>();
	private final Context context;

	public InAppBillingService(Context context) {
		this.context = context;
	}
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return "inapp".equals(type) ? 0 : 3;
	}
	/**
	 * Always answers 0 here, for any sku; Google Play returns error codes, such as for an already
	 * owned item.
	 */
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
				new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		consumed.add(purchaseToken);
		return 0;
	}
}
