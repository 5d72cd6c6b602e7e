/*
 * Single callback with no arguments, for a reported logout.
 */
package com.velvaro.sys.sdk.listener;

/**
 * 注销回调
 */
public interface SCCLogoutListener {
    void onLogout();
}
