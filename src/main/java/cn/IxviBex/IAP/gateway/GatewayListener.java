/*
 * Callbacks through which a gateway reports init, purchase, restore and exit outcomes, each
 * purchase event carrying an identifier string.
 */
package cn.IxviBex.IAP.gateway;

public interface GatewayListener {
	public void onInitSucceed(Boolean soundOn);
	public void onInitFailed();
	public void onBuySucceed(String pid);
	public void onBuyFailed(String pid);
	public void onBuyRestored(String pid);
	public void onExitApp();
}
