package com.dj.tools.start;

/**
 * Outcome of a check made against the server.
 */
public interface DJ_CheckAfter<T> {

	void afterSuccess(T t);

	/**
	 * @param msg the server's answer or the error text
	 * @param e   the cause, or null
	 */
	void afterFailed(String msg, Exception e);
}
