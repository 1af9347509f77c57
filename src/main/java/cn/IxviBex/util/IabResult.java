/*
 * Wraps a billing response code where only 0 is success, so IabHelper's -1 is a failure.
 */
package cn.IxviBex.util;

public class IabResult {
	private int mResponse;

	public IabResult(int response) {
		mResponse = response;
	}
	public boolean isSuccess() {
		return mResponse == 0;
	}
	public boolean isFailure() {
		return !isSuccess();
	}
}
