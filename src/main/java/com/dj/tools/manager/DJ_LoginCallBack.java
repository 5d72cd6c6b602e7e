package com.dj.tools.manager;

public interface DJ_LoginCallBack {

	void onLoginSuccess(DJ_User user);

	/**
	 * @param code 2 = cancelled, anything else = failed
	 */
	void onLoginFailed(int code, String msg);
}
