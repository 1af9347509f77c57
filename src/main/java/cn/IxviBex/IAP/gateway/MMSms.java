/*
 * Routes purchases through the MM SMS purchase SDK and acts as its own listener. The constructor
 * sets the app id and key from the config and starts SMS init. The SDK later calls onInitFinish,
 * which reports success only for code 1000 and shows the code's description before reporting
 * failure otherwise. buyProduct orders the pay code configured for a product, and onBillingFinish
 * reports the outcome with the pay code the SDK returns.
 */
package cn.IxviBex.IAP.gateway;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONException;
import org.json.JSONObject;

public class MMSms extends Gateway implements OnSMSPurchaseListener {
	private SMSPurchase _purchase;
	private JSONObject _config;
	
	public MMSms(JSONObject parameter)
	{
		try
		{
			_config = parameter;
			_purchase = SMSPurchase.getInstance();
			// A missing app_id or app_key throws before smsInit runs, so no init callback of
			// either kind is sent.
			_purchase.setAppInfo(_config.getString("app_id"), _config.getString("app_key"));
			_purchase.smsInit(_context, this);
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
			// An empty pay code fails at once without contacting the SDK; q is not used on this
			// path.
			if(paycode.length()>0)
			{
				_purchase.smsOrder(_context, paycode, this);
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
	
	public void onBillingFinish(int code, HashMap info)
	{
		String paycode = "";
		String result="订购结果：订购成功";
		// Only code 1001 counts as success; with 1001 and a null info map, no listener call is
		// made.
		if(code==1001)
		{
			if(info != null) 
			{
				paycode = (String) info.get("Paycode"); 
				if (paycode!=null&&paycode.trim().length()!=0) 				
				{ 
					result+=",Paycode:"+paycode; 
				}
				String tradeID = (String)info.get("TradeID"); 
				if (tradeID!=null&&tradeID.trim().length()!=0) 				
				{ 
					result+=(",tradeid:"+tradeID) ; 
				}				
				onBuySucceed(paycode);
			}
		}
		else
		{
			// The failure path never reads info, so it reports an empty paycode.
			onBuyFailed(paycode); 
		}
	}
	public void onInitFinish(int code)
	{
		if( 1000 == code )
		{
			onInitSucceed(true);
		}
		else
		{
			showMessage(PurchaseCode.getDescription(code));
			onInitFailed();
		}
	}
	
}
