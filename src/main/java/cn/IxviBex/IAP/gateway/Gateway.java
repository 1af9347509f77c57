/*
 * Acts as both base class and factory for payment gateways. Init stores the activity and listener
 * in static fields, parses the JSON config and builds one subclass chosen by its "gateway" key,
 * keeping it in the static instance. Subclass constructors read _context, so that field is
 * assigned before construction. The protected on* methods forward to the listener, which is how
 * subclasses and their SDK callbacks report results.
 */
package cn.IxviBex.IAP.gateway;

import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;

import org.json.JSONException;
import org.json.JSONObject;

public class Gateway implements GatewayInterface {
	protected static Activity _context;
	private static GatewayListener _listener;
	
	public static Gateway instance;
	
	public static void Init(Activity ctx, GatewayListener l, String cfg, FREContext f_ctx)
	{
		// Only the first successful call takes effect; later calls keep the existing instance,
		// context and listener.
		if(instance==null) {
			_context = ctx;
			_listener = l;
			
	        try {
				JSONObject config = new JSONObject(cfg);
				String gw = config.getString("gateway");
				// Names match case-insensitively; an unknown name or a JSONException leaves
				// instance null with no listener call.
				if(gw.equalsIgnoreCase("cmcconline")) {
					instance = new CMCCOnline(config);
				}else if(gw.equalsIgnoreCase("cmcc")) {
					instance = new CMCCStandAlone(config);
				}else if(gw.equalsIgnoreCase("mm")) {
					instance = new MMStandalone(config);
				}else if(gw.equalsIgnoreCase("mmsms")) {
					instance = new MMSms(config);
				}else if(gw.equalsIgnoreCase("ctc")) {
					instance = new CTCStandAlone(config);
				}else if(gw.equalsIgnoreCase("sky")) {
					instance = new SkyMobi(config);
				}else if(gw.equalsIgnoreCase("google")) {
					instance = new GooglePlay(config);
				}else if(gw.equalsIgnoreCase("samsung")) {
					instance = new SamsungPay(config, f_ctx);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected Gateway() {
	}

	@Override
	public String buyProduct(String pid, int q) {
		return "";
	}
	@Override
	public void moreGame() {
	}
	/**
	 * Reports a restore with an empty id, unless a subclass overrides it.
	 */
	@Override
	public void RestorePurchase() {
		_listener.onBuyRestored("");
	}
	@Override
	public void exitGame() {
		// Finishes the activity without any listener event.
		_context.finish();
	}
	
	protected void onInitSucceed(Boolean soundOn) {
		_listener.onInitSucceed(soundOn);
	}
	protected void onInitFailed() {
		_listener.onInitFailed();
	}
	protected void onBuySucceed(String pid) {
		_listener.onBuySucceed(pid);
	}
	protected void onBuyFailed(String pid) {
		_listener.onBuyFailed(pid);
	}
	protected void onBuyRestored(String pid) {
		_listener.onBuyRestored(pid);
	}
	protected void onExitApp() {
		_listener.onExitApp();
	}
	
	protected void showMessage(String msg) {
		Toast.makeText(_context, msg, Toast.LENGTH_SHORT).show();
	}
	
}
