/*
 * Receives either a user that carries an authorization code, or an error code.
 */
package com.dj.tools.manager;

public interface DJ_UserVoListener {

	void onGotAuthorizationCode(DJ_User user);

	void onGotError(int code);
}
