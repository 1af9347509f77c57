/*
 * Shows a native two-button alert whose title, message, positive and negative labels come from
 * four string arguments, and returns null at once without waiting for a click.
 */
package cn.IxviBex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeAlert implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			// The extension context must implement DialogInterface.OnClickListener; both buttons
			// report to it, told apart by the which argument, and if it does not, this cast throws
			// and no dialog appears.
			DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener)context;
			new AlertDialog.Builder(context.getActivity())
				.setTitle(args[0].getAsString())
				.setMessage(args[1].getAsString())
				.setPositiveButton(args[2].getAsString(), listener)
				.setNegativeButton(args[3].getAsString(), listener)
				.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "NativeAlert");
		return null;
	}
}
