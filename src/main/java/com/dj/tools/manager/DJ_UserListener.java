package com.dj.tools.manager;

public interface DJ_UserListener {

	/**
	 * @param code 0 = switched, 2 = cancelled, anything else = failed
	 */
	void onSwitchUser(DJ_User user, int code);

	/**
	 * @param code 0 = logged out, anything else = failed
	 */
	void onLogout(int code, Object obj);
}
