/*
 * Operations that the AIR function classes call on whichever payment gateway is active.
 */
package cn.IxviBex.IAP.gateway;

public interface GatewayInterface {
	public String buyProduct(String pid, int q);
	public void moreGame();
	public void RestorePurchase();
	public void exitGame();
}
