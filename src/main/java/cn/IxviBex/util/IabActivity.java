/*
 * Hosts one Google Play purchase as a short-lived activity: whoever starts it must first fill the
 * static fields, onCreate launches the purchase flow from this activity, and the result it
 * receives goes to caller before the activity finishes itself.
 */
package cn.IxviBex.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.IxviBex.IAP.gateway.GooglePlay;

public class IabActivity extends Activity {
	public static GooglePlay caller;
	public static IabHelper mHelper;
	public static IabHelper.OnIabPurchaseFinishedListener mListener;
	public static int mRequestCode;
	public static String mItemType;
	public static String mExtraData;
	public static String mSku;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper.launchPurchaseFlow(this, mSku, mItemType, mRequestCode, mListener, mExtraData);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		caller.handleActivityResult(requestCode, resultCode, data);
		finish();
	}
}
