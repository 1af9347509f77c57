/*
 * Sends purchases through the GameInterface billing SDK with codes taken from the config. Each
 * config entry may carry a bill type after a semicolon. Type 3 first checks the SDK's activation
 * flag and skips billing when it is set. The callback, constructor and exit handling behave as in
 * the online gateway, except that no serial number is passed.
 */
package cn.IxviBex.IAP.gateway;

import cn.cmgame.billing.api.GameInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CMCCStandAlone extends Gateway {
	private JSONObject _config;
	
	public CMCCStandAlone(JSONObject parameter)
	{
		_config = parameter;
		
		GameInterface.initializeApp(_context);
		
		onInitSucceed(GameInterface.isMusicEnabled());
	}
	@Override
	public String buyProduct(final String pid, int q) {
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, 
					               String billingIndex, Object data) {
				if (1 == resultCode) {//billing successed
					instance.onBuySucceed(billingIndex);
				} else {// billing failed
					instance.onBuyFailed(billingIndex);
				}
			}
		};
		try {
			String code = _config.getString(pid);
			// The length check applies to the whole entry before any split, so "01;3" passes.
			if(code.length()>=3) {
				// configured as "code" or "code;billtype"
				int billtype = 0;
				// indexOf > 0 needs at least one character before the semicolon, e.g. "001;3"
				// gives billtype 3 and code "001".
				if( code.indexOf(";")>0 ) {
					billtype = Integer.parseInt( code.split(";")[1] );
					code = code.split(";")[0];
				}
				if(billtype == 3) {
					// An activated code reports success with pid at once, without any billing call
					// or SDK callback.
					if( GameInterface.getActivateFlag(code) ) {
						instance.onBuySucceed(pid);
					}else {
						GameInterface.doBilling(_context, true, false, code, "", billingCallback);
					}
				}else {
					GameInterface.doBilling(_context, true, true, code, "", billingCallback);
				}
			}else {
				instance.onBuyFailed(pid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(pid);
		}
		return pid;
	}
	
	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(_context);
	}
	
	@Override
	public void exitGame() {
		GameInterface.exit(_context, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				instance.onExitApp();
			}
			@Override
			public void onCancelExit() {
			}
		});	
	}
	
}
