/*
 * Receives the start of a request and then either its answer text or a failure message.
 */
package com.dj.tools.utils;

/**
 * Outcome of DJ_HttpUtils.doNetWork.
 */
public interface DJ_NetCallback {

	void onStart();

	void onSuccess(String result);

	void onFailed(String msg);
}
