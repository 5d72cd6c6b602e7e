/*
 * Single callback with no arguments, for the end of the splash screen.
 */
package com.velvaro.sys.sdk.listener;

/**
 * 闪屏结束回调
 */
public interface SCCSplashListener {
    void onSplashFinish();
}
