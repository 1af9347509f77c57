/*
 * Extension context that maps the function names called from ActionScript to native FREFunction
 * objects. It turns dialog, ad and gateway callbacks into asynchronous status events, each sent as
 * a code string and a level string. Because it implements AdListener and GatewayListener,
 * InitExtension and InitIAP can cast the context to those types.
 */
package cn.IxviBex;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;

import cn.IxviBex.IAP.gateway.GatewayListener;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public class IxviBexExtContext extends FREContext implements DialogInterface.OnClickListener, AdListener, GatewayListener
{
	@Override
	public void dispose()
	{
	}
		
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Builds a new map on each call; the keys are the names ActionScript must use to call each
		// function.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put( "InitExtension", new InitExtension() );
		functionMap.put( "NativeTrace", new NativeTrace() );
		functionMap.put( "CountryCode", new CountryCode() );
		functionMap.put( "Vibrate", new Vibrate() );
		functionMap.put( "NativeLoading", new NativeLoading() );
		functionMap.put( "CancelAllNote", new CancelAllNote() );
		functionMap.put( "NativeNote", new NativeNote() );
		functionMap.put( "MacAddress", new MacAddress() );
		functionMap.put( "NativeAlert", new NativeAlert() );
		functionMap.put( "NetType", new NetType() );
		functionMap.put( "TrackEvent", new TrackEvent() );
		functionMap.put( "ShowAd", new ShowAd() );
		
		functionMap.put( "InitIAP", new InitIAP() );
		functionMap.put( "BuyProduct", new BuyProduct() );
		functionMap.put( "MoreGame", new MoreGame() );
		functionMap.put( "ExitGame", new ExitGame() );
		functionMap.put( "RestorePurchase", new RestorePurchase() );
		
		return functionMap;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The positive button sends "1" and any other button sends "0".
		dispatchStatusEventAsync("CLICK", (which == DialogInterface.BUTTON_POSITIVE)?"1":"0");
	}
	@Override
	public void onDismissScreen(Ad ad) {
		// Reloading after dismissal lets the next showAdView find an ad ready.
		ad.loadAd(new AdRequest());
		dispatchStatusEventAsync("ADCLOSED", "");
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// A failed load is retried at once and reported with level "1".
		ad.loadAd(new AdRequest());
		dispatchStatusEventAsync("ADEVENT", "1");
	}
	@Override
	public void onReceiveAd(Ad ad) {
		// ADEVENT levels are 0 after a load, 1 after a failed load, and 2 when the user leaves the
		// app.
		dispatchStatusEventAsync("ADEVENT", "0");
	}
	@Override
	public void onPresentScreen(Ad ad) {
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		WifiManager wifi = (WifiManager)getActivity().getSystemService(Context.WIFI_SERVICE);
		
		// The level reads "2;Android;" followed by the Wi-Fi MAC address from WifiManager.
		dispatchStatusEventAsync("ADEVENT", "2;"+"Android"+";"+wifi.getConnectionInfo().getMacAddress());
	}
	
	@Override
	public void onInitSucceed(Boolean soundOn) {
		// soundOn is sent as the text "true" or "false".
		dispatchStatusEventAsync("onInitSucceed", soundOn? "true":"false");
	}
	@Override
	public void onInitFailed() {
		dispatchStatusEventAsync("onInitFailed", "");
	}
	@Override
	public void onBuySucceed(String pid) {
		dispatchStatusEventAsync("onBuySucceed", pid);
	}
	@Override
	public void onBuyFailed(String pid) {
		dispatchStatusEventAsync("onBuyFailed", pid);
	}
	@Override
	public void onBuyRestored(String pid) {
		dispatchStatusEventAsync("onBuyRestored", pid);
	}
	@Override
	public void onExitApp() {
		// The event code is "onExit", which differs from the method name.
		dispatchStatusEventAsync("onExit", "");
	}

}
