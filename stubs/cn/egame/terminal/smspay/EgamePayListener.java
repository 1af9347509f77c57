// Stand-in for China Telecom's billing SDK.
package cn.egame.terminal.smspay;

public interface EgamePayListener {
	void paySuccess(String alias);
	void payFailed(String alias, int errorInt);
	void payCancel(String alias);
}
