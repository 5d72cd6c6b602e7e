/*
 * Login outcome: success carries the user id, name and token; failure carries a message.
 */
package com.velvaro.sys.sdk.listener;

/**
 * 登录回调
 */
public interface SCCLoginListener {
    void onLoginSuccess(String suid, String username, String token);

    void onLoginFailure(String msg);
}
