// Stand-in for China Mobile's billing SDK: 1 paid, 2 not.
package cn.cmgame.billing.api;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {
	public static boolean paid;
	private static final Set<String> activated = new HashSet<>();

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object data);
	}
	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}
	public static void initializeApp(Context ctx) {}
	public static boolean isMusicEnabled() {
		return true;
	}
	public static void doBilling(Context ctx, boolean useSim, boolean repeated, String index, String cpparam, IPayCallback callback) {
		if (paid && !repeated) activated.add(index);
		callback.onResult(paid ? 1 : 2, index, null);
	}
	public static boolean getActivateFlag(String index) {
		return activated.contains(index);
	}
	public static void viewMoreGames(Context ctx) {
		Toast.makeText(ctx, "More games", Toast.LENGTH_SHORT).show();
	}
	public static void exit(Context ctx, GameExitCallback callback) {
		callback.onConfirmExit();
	}
}
