/*
 * Reports how an action ended: success with a message, failure with a code and message, or
 * cancellation.
 */
package com.dj.tools.manager;

public interface DJ_Callback {

	void onSuccess(String msg);

	void onFailed(int code, String msg);

	void onCancel();
}
