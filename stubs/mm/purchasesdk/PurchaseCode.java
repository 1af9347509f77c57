// Stand-in for MM's billing SDK.
package mm.purchasesdk;

public class PurchaseCode {
	public static String getDescription(int code) {
		return "MM code " + code;
	}
}
