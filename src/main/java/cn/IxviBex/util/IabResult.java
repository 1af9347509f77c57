package cn.IxviBex.util;

public class IabResult {
	private int mResponse;

	public IabResult(int response) {
		mResponse = response;
	}
	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}
	public boolean isFailure() {
		return !isSuccess();
	}
}
