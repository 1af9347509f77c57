/*
 * Talks to Google Play's in-app billing service over a bound interface. startSetup binds and
 * reports whether in-app items are supported; launchPurchaseFlow asks for a buy intent and starts
 * it from the given activity, remembering request code and listener; handleActivityResult takes
 * the matching result, checks its signature against the Base64 public key and tells that listener;
 * consumeAsync consumes a purchase token on a new thread. mService stays null until the service
 * connects, so earlier calls fail with response -1.
 */
package cn.IxviBex.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class IabHelper {
	private Context mContext;
	private String mSignatureBase64;
	private boolean mDebugLog;
	private IInAppBillingService mService;
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		// The application context lets the service binding outlive whatever activity created the
		// helper.
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		// The explicit package is needed because Android refuses to bind a service from an
		// implicit intent.
		mContext.bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				int response = -1;
				try {
					response = mService.isBillingSupported(3, mContext.getPackageName(), "inapp");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Android calls onServiceConnected on the main thread, so the setup listener runs
				// there after startSetup has returned; a throwing call leaves -1, which is a
				// failure.
				listener.onIabSetupFinished(new IabResult(response));
			}
			@Override
			public void onServiceDisconnected(ComponentName name) {
				mService = null;
			}
		}, Context.BIND_AUTO_CREATE);
	}

	public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		int response = -1;
		try {
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, itemType, extraData);
			response = buyIntentBundle.getInt("RESPONSE_CODE");
			if (response == 0) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// Stored before the flow starts so handleActivityResult can match the result and
				// find this listener.
				mRequestCode = requestCode;
				mPurchaseListener = listener;
				act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on any failure, such as a nonzero answer or a null service: the listener is
		// called at once on this thread, with no purchase.
		listener.onIabPurchaseFinished(new IabResult(response), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode) return false;
		int response = -1;
		Purchase purchase = null;
		try {
			// A cancelled result fails without reading data, which may then be null; a missing
			// RESPONSE_CODE extra counts as 0.
			if (resultCode == Activity.RESULT_OK && data.getIntExtra("RESPONSE_CODE", 0) == 0) {
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				// Parsed before the signature check, so a failed verification still hands the
				// listener this purchase object with a failure response.
				purchase = new Purchase(purchaseData);
				Signature sig = Signature.getInstance("SHA1withRSA");
				sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
						new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
				sig.update(purchaseData.getBytes());
				// Only a verified signature sets 0; a wrong one leaves -1, and a malformed key,
				// signature or purchase JSON throws into the catch with the same result.
				if (sig.verify(Base64.decode(data.getStringExtra("INAPP_DATA_SIGNATURE"), Base64.DEFAULT))) {
					response = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mDebugLog) Log.i("IabHelper", "Purchase response " + response);
		mPurchaseListener.onIabPurchaseFinished(new IabResult(response), purchase);
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		// Each call starts its own thread, so the listener runs off the main thread; a missing
		// service or a throwing call gives -1.
		new Thread(() -> {
			int response = -1;
			try {
				response = mService.consumePurchase(3, mContext.getPackageName(), purchase.getToken());
			} catch (Exception e) {
				e.printStackTrace();
			}
			listener.onConsumeFinished(purchase, new IabResult(response));
		}).start();
	}
}
