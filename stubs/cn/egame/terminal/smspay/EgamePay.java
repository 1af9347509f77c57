// Stand-in for China Telecom's billing SDK; unpaid, the user backs out.
package cn.egame.terminal.smspay;

import android.app.Activity;

public class EgamePay {
	public static boolean paid;

	public static void init(Activity activity) {}
	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (paid) listener.paySuccess(alias);
		else listener.payCancel(alias);
	}
}
