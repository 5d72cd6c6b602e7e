/*
 * Reports whether init succeeded, with a message, or failed, with a code and message.
 */
package com.dj.tools.manager;

public interface DJ_InitCallback {

	void onSuccess(String msg);

	void onFailed(int code, String msg);
}
