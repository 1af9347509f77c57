/*
 * Asks Gateway.instance for its more-games action; any exception, such as when no gateway is set,
 * is printed, and AIR gets null.
 */
package cn.IxviBex;

import android.util.Log;

import cn.IxviBex.IAP.gateway.Gateway;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MoreGame implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			Gateway.instance.moreGame();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "MoreGame");
		return null;
	}
}
