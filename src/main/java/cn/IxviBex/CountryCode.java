/*
 * Returns the country code of the default Java locale, such as "US", or an empty string if the
 * locale names none; an exception gives null.
 */
package cn.IxviBex;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Locale;

public class CountryCode implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i("IxviBexExt", "CountryCode");
		try {
			return FREObject.newObject(Locale.getDefault().getCountry());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
