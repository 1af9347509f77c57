// Stand-in for MM's billing SDK: 100 ready, 102 paid, 104 owned, 401 not.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class Purchase {
	public static boolean paid;
	private static final Purchase instance = new Purchase();
	private final HashSet<String> owned = new HashSet<>();

	public static Purchase getInstance() {
		return instance;
	}
	public void setAppInfo(String appId, String appKey) {}
	public void init(Context ctx, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}
	public void order(Context ctx, String paycode, int count, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<>();
		info.put("Paycode", paycode);
		listener.onBillingFinish(owned.contains(paycode) ? 104 : paid && owned.add(paycode) ? 102 : 401, info);
	}
}
