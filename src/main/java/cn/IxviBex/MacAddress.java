/*
 * Returns the Wi-Fi MAC address from WifiManager's connection info as a string, or null on any
 * exception; ExtensionTest expects 02:00:00:00:00:00 under Robolectric.
 */
package cn.IxviBex;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MacAddress implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i("IxviBexExt", "MacAddress");
		try {
			WifiManager wifi = (WifiManager)context.getActivity().getSystemService(Context.WIFI_SERVICE);
			return FREObject.newObject(wifi.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
