/*
 * Vibrates the device for the number of milliseconds in the first argument, such as 500, widened
 * from int to the long Vibrator.vibrate takes; AIR gets null.
 */
package cn.IxviBex;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Vibrate implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			((Vibrator)context.getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(args[0].getAsInt());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "Vibrate");
		return null;
	}
}
