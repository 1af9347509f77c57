// Stand-in for MM's SMS billing SDK.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap info);
	void onInitFinish(int code);
}
