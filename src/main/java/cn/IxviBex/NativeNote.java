/*
 * Posts a notification with the system info icon and the given title and text; each call gets a
 * new id, so notifications pile up rather than replace each other until CancelAllNote clears them.
 */
package cn.IxviBex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeNote implements FREFunction
{
	/**
	 * Shared by all instances; the pre-increment makes the first id 1, then 2, as with the two
	 * notes ExtensionTest posts.
	 */
	private static int noteId = 0;
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			Notification note = new Notification.Builder(context.getActivity())
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(args[0].getAsString())
				.setContentText(args[1].getAsString())
				.build();
			((NotificationManager)context.getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).notify(++noteId, note);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "NativeNote");
		return null;
	}
}
