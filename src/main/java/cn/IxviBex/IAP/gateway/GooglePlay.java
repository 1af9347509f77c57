/*
 * Sells in-app items through IabHelper. The constructor builds a spinner dialog and starts helper
 * setup with the configured key, reporting init success or failure when setup finishes. buyProduct
 * records the product id in a static field, shows the spinner and passes the purchase parameters
 * to IabActivity through its static fields before starting it. handleActivityResult hides the
 * spinner and hands the result to the helper. The purchase listener then reports the outcome for
 * the recorded id and consumes successful purchases.
 */
package cn.IxviBex.IAP.gateway;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import cn.IxviBex.util.IabActivity;
import cn.IxviBex.util.IabHelper;
import cn.IxviBex.util.IabResult;
import cn.IxviBex.util.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlay extends Gateway {
	private JSONObject _config;
	private ProgressDialog m_pDialog;
	private IabHelper mHelper;
	/**
	 * Request code handed to IabActivity with the purchase parameters.
	 */
	static final int RC_REQUEST = 10001;
	/**
	 * Static, so it holds only one pending purchase; a second buyProduct before the first finishes
	 * makes both results report the newer id.
	 */
	public static String purchasingID;
	
	public GooglePlay(JSONObject parameter)
	{
		_config = parameter;
		
		m_pDialog = new ProgressDialog(_context);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setIndeterminate(true);
        // Not cancelable, so the spinner stays until setWaitScreen(false) cancels it.
        m_pDialog.setCancelable(false);
        
        try{
            String base64EncodedPublicKey = _config.getString("key");
            mHelper = new IabHelper(_context, base64EncodedPublicKey);
            mHelper.enableDebugLogging(true);
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener(){
            	@Override
            	public void onIabSetupFinished(IabResult result){
            		// A null helper makes the setup listener ignore the result.
            		if(mHelper == null) return;
            		if (!result.isSuccess()) {
            			Toast.makeText(_context, "GooglePlay Setup failed", Toast.LENGTH_LONG).show();
            			instance.onInitFailed();
            		}else{
            			instance.onInitSucceed(true);
            		}
            	}
            });
        }catch(JSONException e){
            e.printStackTrace();
            Toast.makeText(_context, "GooglePlay Setup invalid JSON parameter", Toast.LENGTH_LONG).show();
            // A missing key reports init failure directly and leaves mHelper null.
            onInitFailed();
        }
	}
	
	@Override
	public String buyProduct(String pid, int q)
	{
		purchasingID = pid;
    	try {
    		String sku = _config.getString(pid);
    		// An empty configured SKU falls back to pid itself; a missing entry throws instead and
    		// reports failure.
    		if(sku == null || sku.length() == 0) {
    			sku = pid;
    		}
    		setWaitScreen(true);
    		String payload = "";
    		// the purchase flow is launched from IabActivity with these parameters
    		IabActivity.caller = this;
    		IabActivity.mHelper = mHelper;
    		IabActivity.mListener = mPurchaseFinishedListener;
    		IabActivity.mRequestCode = RC_REQUEST;
    		IabActivity.mItemType = "inapp";
    		IabActivity.mExtraData = payload;
    		IabActivity.mSku = sku;
    		// startActivity returns at once and pid is returned before the purchase ends; the
    		// outcome arrives later through mPurchaseFinishedListener.
    		_context.startActivity(new Intent(_context, IabActivity.class));
        } catch (JSONException e) {
			e.printStackTrace();
			instance.onBuyFailed(pid);
		}
		return pid;
	}
	
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    	setWaitScreen(false);
        return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){
        public void onIabPurchaseFinished(IabResult result, Purchase purchase){
        	Toast.makeText(_context, "GooglePlay Purchase Finished!", Toast.LENGTH_LONG).show();
            if(mHelper != null){
            	if (result.isFailure()){
            		// Both outcomes report purchasingID rather than the purchase's own SKU.
            		instance.onBuyFailed(purchasingID);
            	}else{
            		instance.onBuySucceed(purchasingID);
            		// Consuming after success lets the same item be bought again; the consume
            		// result goes to an empty listener.
            		mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            	}
            }
        }
    };
    
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener(){
        public void onConsumeFinished(Purchase purchase,IabResult result){
        }
    };
    
    /**
     * Called with true before a purchase launches and with false on every activity result.
     */
    void setWaitScreen(boolean set) {
        if (set) {
            m_pDialog.show();
        } else {
            m_pDialog.cancel();
        }
    }
	
}
