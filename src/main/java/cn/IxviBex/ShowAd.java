/*
 * Native function that tries to show the interstitial and returns whether one was shown as an
 * ActionScript Boolean.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class ShowAd implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i("IxviBexExt", "ShowAd");
		FREObject _ret = null;
		// Needs InitExtension to have run, since showAdView reads its static ad.
		Boolean result = InitExtension.showAdView();
		try {
			_ret = FREObject.newObject( result );
		} catch (FREWrongThreadException e) {
			// If the object cannot be created on this thread, null is returned instead.
			e.printStackTrace();
		}
		return _ret;
	}
}
