package com.dj.tools.manager;

public interface DJ_PayCallBack {

	/**
	 * @param code 0 = paid, 2 = cancelled, 3 = in progress, anything else = failed
	 */
	void onPayCallback(int code, String msg);
}
