/*
 * Parses purchase JSON and keeps only its purchaseToken, which consumeAsync sends back; bad JSON
 * or a missing token throws JSONException.
 */
package cn.IxviBex.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private String mToken;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		mToken = new JSONObject(jsonPurchaseInfo).getString("purchaseToken");
	}
	public String getToken() {
		return mToken;
	}
}
