// Stand-in for Samsung's purchase library; records the last payment.
package com.sec.android.iap.lib.helper;

import android.content.Context;

import com.sec.android.iap.lib.listener.OnPaymentListener;
import com.sec.android.iap.lib.vo.ErrorVo;
import com.sec.android.iap.lib.vo.PurchaseVo;

public class SamsungIapHelper {
	public static boolean paid;
	public static String payment;
	private int mode;

	public static SamsungIapHelper getInstance(Context ctx, int mode) {
		SamsungIapHelper helper = new SamsungIapHelper();
		helper.mode = mode;
		return helper;
	}
	/**
	 * Answers at once from the static paid flag, with no payment screen.
	 */
	public void startPayment(String groupId, String itemId, boolean showSuccessDialog, OnPaymentListener listener) {
		payment = mode + " " + groupId + " " + itemId;
		listener.onPayment(paid ? null : new ErrorVo(), paid ? new PurchaseVo() : null);
	}
}
