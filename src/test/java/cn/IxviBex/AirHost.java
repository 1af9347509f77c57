/*
 * Robolectric harness that plays the AIR runtime and the device around the extension. start builds
 * a fresh activity, billing service and Wi-Fi network, clears the shared gateway and purchase
 * answer, and takes the function table from a new context; call wraps arguments, runs one function
 * and then lets device() play any screens it opened; sent drains the recorded status events.
 * ExtensionTest reuses these statics.
 */
package cn.IxviBex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.os.Looper;

import cn.IxviBex.IAP.gateway.Gateway;
import cn.IxviBex.util.IabActivity;

import com.adobe.fre.*;
import com.android.vending.billing.InAppBillingService;

import java.nio.file.*;
import java.util.*;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

// AIR's part and the device's: mvn -q test -Dtest=AirHost [-Dcalls=FILE]
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	static Activity activity;
	static InAppBillingService billing;
	/**
	 * The answer device() gives each purchase screen: null means RESULT_CANCELED, otherwise
	 * RESULT_OK carrying this Intent.
	 */
	static Intent purchase;
	static Map<String, FREFunction> functions;

	static FREContext start() {
		activity = Robolectric.setupActivity(Activity.class);
		billing = new InAppBillingService(activity);
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), billing);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
		// getTypeName returns mTypeName, which the shadow leaves unset, so it is written by
		// reflection to make NetType answer WIFI.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
		Gateway.instance = null;
		purchase = null;
		FREContext context = new IxviBexExtension().createContext("");
		context.setActivity(activity);
		functions = context.getFunctions();
		return context;
	}

	static FREObject call(FREContext context, String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			// From the call file, JSON integers arrive as Integer and true or false as Boolean;
			// anything else, such as a string or decimal, is passed as its toString, so
			// ["Vibrate", 500] sends an int.
			objects[i] = a instanceof Integer ? FREObject.newObject((int) a) : a instanceof Boolean ? FREObject.newObject((boolean) a) : FREObject.newObject(a.toString());
		}
		FREObject result = functions.get(name).call(context, objects);
		device();
		return result;
	}

	static void device() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			// Only explicitly addressed activities are played, each built as an IabActivity whose
			// setup runs onCreate and so the purchase flow; implicit intents are dropped.
			if (started.getComponent() == null) continue;
			Activity screen = Robolectric.buildActivity(IabActivity.class, started).setup().get();
			ShadowActivity.IntentForResult asked;
			while ((asked = shadowOf(screen).getNextStartedActivityForResult()) != null) {
				shadowOf(screen).receiveResult(asked.intent, purchase == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, purchase);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> sent(FREContext context) {
		// Copying before clearing returns only the events since the last drain, so the next call
		// starts from an empty list.
		List<String> events = List.copyOf(context.events);
		context.events.clear();
		return events;
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		FREContext context = start();
		// Each line is a JSON array, function name first and its arguments after, such as
		// ["NetType"]; the calls property picks another file.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			JSONArray call = new JSONArray(line);
			Object[] args = new Object[call.length() - 1];
			for (int i = 0; i < args.length; i++) args[i] = call.get(i + 1);
			System.out.println("> " + line);
			System.out.println("returned " + call(context, call.getString(0), args));
			for (String event : sent(context)) System.out.println("event " + event);
		}
	}
}
