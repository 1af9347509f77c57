/*
 * Passes two strings and an int, widened to long, to InitExtension.trackEvent; an exception is
 * printed, and AIR gets null.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TrackEvent implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			InitExtension.trackEvent(args[0].getAsString(), args[1].getAsString(), (long)args[2].getAsInt());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "TrackEvent");
		return null;
	}
}
