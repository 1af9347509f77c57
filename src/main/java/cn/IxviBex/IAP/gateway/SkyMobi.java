/*
 * Payment gateway over SkyPayServer: the constructor initializes it with app_id and merchant_id
 * from the JSON config and reports success only if init returns 0. buyProduct looks up the
 * product's pay point in the same config, fails at once with the product id when it is empty or
 * missing, and returns the product id either way.
 */
package cn.IxviBex.IAP.gateway;

import com.skymobi.pay.sdk.SkyPayListener;
import com.skymobi.pay.sdk.SkyPayServer;

import org.json.JSONException;
import org.json.JSONObject;

public class SkyMobi extends Gateway implements SkyPayListener {
	private JSONObject _config;
	
	public SkyMobi(JSONObject parameter)
	{
		try {
			_config = parameter;
			if( 0 == SkyPayServer.getInstance().init(_context, _config.getString("app_id"), _config.getString("merchant_id")) ) {
				onInitSucceed(true);
			}else {
				onInitFailed();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String buyProduct(String pid, int q)
	{
		try {
			String payPoint = _config.getString(pid);
			if(payPoint.length()>0) {
				SkyPayServer.getInstance().startPay(_context, payPoint, this);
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
	public void onPayResult(int code, String payPoint) {
		// Only code 0 succeeds, and both outcomes report the pay point rather than the product id.
		if( 0 == code ) {
			onBuySucceed(payPoint);
		}else {
			onBuyFailed(payPoint);
		}
	}
}
