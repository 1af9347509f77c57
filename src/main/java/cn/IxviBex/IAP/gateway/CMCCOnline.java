/*
 * Sends purchases through the GameInterface billing SDK, which the constructor initializes before
 * reporting init success with the SDK's music setting. buyProduct looks up the configured code for
 * a product id, keeps its last three characters and starts billing with a fresh serial number. The
 * SDK callback then reports success or failure to the shared Gateway instance. Exit goes through
 * the SDK's exit dialog, and only a confirmed exit is reported.
 */
package cn.IxviBex.IAP.gateway;

import cn.cmgame.billing.api.GameInterface;

import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CMCCOnline extends Gateway {
	private JSONObject _config;
	
	/**
	 * Needs the static _context to be set already, which Gateway.Init does before it constructs
	 * any gateway.
	 */
	public CMCCOnline(JSONObject parameter)
	{
		_config = parameter;
		
		GameInterface.initializeApp(_context);
		
		onInitSucceed(GameInterface.isMusicEnabled());
	}
	
	@Override
	public String buyProduct(final String pid, int q)
	{
		// The callback reports the SDK's billing index rather than pid, so listeners receive that
		// index for both outcomes.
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
			// getString throws JSONException when pid has no entry, which lands in the catch below
			// and reports failure for pid.
			String code = _config.getString(pid);
			if(code.length()>=3) {
				// the billing index is the last three characters of the configured code
				code = code.substring(code.length()-3);
				GameInterface.doBilling(_context, true, true, code, getPaySerialNo(), billingCallback);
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
	
	/**
	 * Builds num independent decimal digits, keeping leading zeros; num 0 gives an empty string.
	 */
	private String getRandomNum(int num) {
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < num; i++) {
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}
	
	/**
	 * Concatenates epoch milliseconds with three random digits, e.g. time 123456 and digits 042
	 * give "123456042".
	 */
	private String getPaySerialNo() {
		String cpparam = "";
		cpparam +=  new Date().getTime();
		cpparam +=  getRandomNum(3);
		return cpparam;
	}
}
