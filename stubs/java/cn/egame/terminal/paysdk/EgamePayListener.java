/* Stand-in for the China Telecom billing SDK's pay listener; see EgamePay. */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	public void paySuccess(Map<String, String> params);

	public void payFailed(Map<String, String> params, int errorInt);

	public void payCancel(Map<String, String> params);
}
