/*
 * Reports a request's result: the parsed data on success, or a code and message on failure.
 */
package com.dj.tools.manager;

public interface DJ_HttpCallback {

	void onSuccess(Object data);

	void onFailed(int code, String msg);
}
