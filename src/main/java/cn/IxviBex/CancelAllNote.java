/*
 * Removes every notification this app has posted, such as those from NativeNote; an exception is
 * only printed, and AIR always gets null back.
 */
package cn.IxviBex;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class CancelAllNote implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			((NotificationManager)context.getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "CancelAllNote");
		return null;
	}
}
