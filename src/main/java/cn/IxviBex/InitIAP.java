/*
 * Native function that calls Gateway.Init with the activity, this context as both listener and AIR
 * context, and the first argument as the JSON config string.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;
import cn.IxviBex.IAP.gateway.GatewayListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class InitIAP implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Any exception, such as a missing argument or a failed cast, is printed, and the call
		// still returns null.
		try {
			Gateway.Init( context.getActivity(),
					(GatewayListener)context,
					args[0].getAsString(),
					context );
        } catch (Exception e) {
        	e.printStackTrace();
		}
		Log.i("IxviBexExt", "InitIAP");
		return null;
	}
}
