/*
 * Payment gateway over EgamePay, whose JSON config maps product ids to payment aliases; init is
 * reported as succeeded right after EgamePay.init. buyProduct returns the product id whatever
 * happens, while the listener methods report the outcome keyed by alias: success as onBuySucceed,
 * failure and cancel both as onBuyFailed. An empty or missing alias fails at once with the product
 * id.
 */
package cn.IxviBex.IAP.gateway;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CTCStandAlone extends Gateway implements EgamePayListener {
	private JSONObject _config;
	
	public CTCStandAlone(JSONObject parameter)
	{
		_config = parameter;
		
		EgamePay.init(_context);
		
		onInitSucceed(true);
	}
	
	@Override
	public String buyProduct(String pid, int q)
	{
		try {
			String alias = _config.getString(pid);
			if(alias.length()>0) {
				EgamePay.pay(_context, alias, this);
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
	public void paySuccess(String alias) {
		onBuySucceed(alias);
	}
	@Override
	public void payFailed(String alias, int errorInt) {
		onBuyFailed(alias);
	}
	@Override
	public void payCancel(String alias) {
		onBuyFailed(alias);
	}
}
