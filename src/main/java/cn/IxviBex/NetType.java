/*
 * Reports the active network's type name, such as "WIFI", or "NONE" when getActiveNetworkInfo
 * returns null because no network is active; any exception gives null.
 */
package cn.IxviBex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NetType implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i("IxviBexExt", "NetType");
		try {
			NetworkInfo info = ((ConnectivityManager)context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			return FREObject.newObject(info == null ? "NONE" : info.getTypeName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
