/*
 * Writes the first argument to the IxviBexExt log tag, then logs the function's own name there, so
 * the message always comes first.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeTrace implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			Log.i("IxviBexExt", args[0].getAsString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "NativeTrace");
		return null;
	}
}
