package com.velvaro.sys.sdk.listener;

/**
 * 初始化回调：0 成功，1 失败
 */
public interface SCCInitializeListener {
    void initback(int code);
}
