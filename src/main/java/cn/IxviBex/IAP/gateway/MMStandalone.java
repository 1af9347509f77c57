/*
 * Routes purchases through the MM purchase SDK and acts as its own OnPurchaseListener. The
 * constructor sets the app id and key from the config and starts init. onInitFinish reports
 * success for code 100 and otherwise shows the code's description and reports failure. buyProduct
 * orders the configured pay code with the requested q. onBillingFinish maps 104 to a restore, 102
 * to a purchase success and any other code to failure, each reported with the returned pay code.
 */
package cn.IxviBex.IAP.gateway;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.json.JSONException;
import org.json.JSONObject;

public class MMStandalone extends Gateway implements OnPurchaseListener {
	private Purchase _purchase;
	private JSONObject _config;
	
	public MMStandalone(JSONObject parameter)
	{
		try
		{
			_config = parameter;
			_purchase = Purchase.getInstance();
			// A missing app_id or app_key throws before init runs, so no init callback follows.
			_purchase.setAppInfo(_config.getString("app_id"), _config.getString("app_key"));
			_purchase.init(_context, this);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public String buyProduct(String pid, int q)
	{
		try
		{
			String paycode = _config.getString(pid);
			if(paycode.length()>0)
			{
				// Unlike the SMS gateway, this one passes q through to the order call.
				_purchase.order(_context, paycode, q, this);
			}
			else
			{
				instance.onBuyFailed(pid);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			instance.onBuyFailed(pid);
		}
		return pid;
	}

	/**
	 * The download, apply, query and unsubscribe hooks are required by OnPurchaseListener but do
	 * nothing here.
	 */
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap info)
	{
		// Stays empty when info is null, so those failures report an empty string.
		String paycode = "";
		if(info != null) 
		{  
			//订单信息不为空
			paycode = (String) info.get("Paycode");
			Log.i("BuyProduct", "PurchaseCode:"+code);
			// 104: AUTH_OK
			if(104 == code) {
				Log.i("BuyProduct", "PurchaseCode.AUTH_OK");
				onBuyRestored(paycode);
				return;
			// 102: ORDER_OK
			}else if(102 == code) {
				Log.i("BuyProduct", "PurchaseCode.ORDER_OK");
				onBuySucceed(paycode);
				return;
			}
		}
		// Reached for any code other than 104 or 102, and for every code when info is null.
		onBuyFailed(paycode);
	}
	
	@Override
	public void onInitFinish(int code)
	{
		// 100: INIT_OK
		if( 100 == code )
		{
			onInitSucceed(true);
		}
		else
		{
			showMessage(PurchaseCode.getDescription(code));
			onInitFailed();
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}
}
