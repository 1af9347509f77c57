/*
 * Shows or hides one spinning progress dialog that the user cannot dismiss: true shows it, false
 * cancels it. The dialog is made on the first call and kept by this instance, bound to that call's
 * activity.
 */
package cn.IxviBex;

import android.app.ProgressDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeLoading implements FREFunction
{
	private ProgressDialog m_pDialog;
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try {
			// A false before any true makes the dialog and cancels it unshown, which does nothing.
			if (m_pDialog == null) {
				m_pDialog = new ProgressDialog(context.getActivity());
				m_pDialog.setIndeterminate(true);
				m_pDialog.setCancelable(false);
			}
			if (args[0].getAsBool()) {
				m_pDialog.show();
			} else {
				m_pDialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("IxviBexExt", "NativeLoading");
		return null;
	}
}
