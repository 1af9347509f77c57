// Stand-in for MM's SMS billing SDK.
package mm.sms.purchasesdk;

public class PurchaseCode {
	public static String getDescription(int code) {
		return "MM SMS code " + code;
	}
}
