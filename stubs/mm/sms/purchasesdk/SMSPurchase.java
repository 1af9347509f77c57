// Stand-in for MM's SMS billing SDK: 1000 ready, 1001 paid, 1002 not.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	public static boolean paid;
	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}
	public void setAppInfo(String appId, String appKey) {}
	public void smsInit(Context ctx, OnSMSPurchaseListener listener) {
		listener.onInitFinish(1000);
	}
	public void smsOrder(Context ctx, String paycode, OnSMSPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(paid ? 1001 : 1002, info);
	}
}
