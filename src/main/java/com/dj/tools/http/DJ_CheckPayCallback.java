package com.dj.tools.http;

/**
 * Outcome of DJ_CheckPay.checkPayInfo.
 */
public interface DJ_CheckPayCallback {

	/** The order is paid (Code 0); msg is the server's Msg. */
	void onSuccess(String msg);

	/** Any other server Code, or -999 request failed / -998 unreadable answer. */
	void onFail(int code, String msg);
}
