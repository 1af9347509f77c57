/*
 * Sells items through SamsungIapHelper. The constructor loads resource ids from the AIR context,
 * chooses test or production mode from the config and reports init success at once. buyProduct
 * records the product id in a static field and splits its configured entry into a group id and an
 * item id to start payment. onPayment then reports success or failure for the recorded id.
 */
package cn.IxviBex.IAP.gateway;

import com.adobe.fre.FREContext;
import com.sec.android.iap.lib.helper.SamsungIapHelper;
import com.sec.android.iap.lib.listener.OnPaymentListener;
import com.sec.android.iap.lib.vo.ErrorVo;
import com.sec.android.iap.lib.vo.PurchaseVo;
import com.sec.ane.iap.resources.Res;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungPay extends Gateway implements OnPaymentListener
{
	public static String purchasingID;
	private JSONObject _config;
	private int _mode;
	public SamsungPay(JSONObject parameter, FREContext f_ctx)
	{
		
		_config = parameter;
		Res.getAllResourceIds(f_ctx);
		// 0: production mode, 1: test mode
		_mode = 0;
		
		try {
			// Only a "test" value equal to "true", ignoring case, selects mode 1; a missing key
			// keeps mode 0.
			if(0 == _config.getString("test").compareToIgnoreCase("true")) {
				_mode = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reported immediately, since no SDK setup is awaited here.
		onInitSucceed(true);
		
	}

	@Override
	public String buyProduct(String pid, int q)
	{
		purchasingID = pid;
		try {
			String code = _config.getString(pid);
			if(code == null || code.length() == 0) {
				code = pid;
			}
			// configured as "groupId;itemId"
			String grp_id = code.split(";")[0];
			// For example, "100000;item01" gives group "100000" and item "item01".
			String item_id = code.split(";")[1];
			
			SamsungIapHelper helper = SamsungIapHelper.getInstance(_context, _mode);
			helper.startPayment(grp_id, item_id, true, this);
		} catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(pid);
		}
		return pid; 
	}
	@Override
	public void onPayment(ErrorVo _errorVo, PurchaseVo _purchaseVo)
	{
		// Any non-null error counts as failure, and both outcomes report purchasingID rather than
		// data from the purchase object.
		if (_errorVo != null) {
			onBuyFailed(purchasingID);
		} else {
			onBuySucceed(purchasingID);
		}
	}
}
