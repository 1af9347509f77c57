/*
 * Forwards a purchase request from AIR, a product id and an int quantity, to Gateway.instance and
 * returns its string answer; any exception, including no gateway yet, gives null.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BuyProduct implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i("IxviBexExt", "BuyProduct");
		try {
			return FREObject.newObject(Gateway.instance.buyProduct(args[0].getAsString(), args[1].getAsInt()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
