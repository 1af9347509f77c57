/*
 * Entry point AIR loads: each createContext call, whatever the type, makes a new
 * IxviBexExtContext, and initialize and dispose do nothing.
 */
package cn.IxviBex;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class IxviBexExtension implements FREExtension
{
	@Override
	public void initialize() {
	}
	@Override
	public FREContext createContext(String type) {
		return new IxviBexExtContext();
	}
	@Override
	public void dispose() {
	}
}
