/*
 * Writes non-null messages to the Android log at info level under its own tag; null messages are
 * dropped.
 */
package com.velvaro.sys.sdk.utils;

import android.util.Log;

/**
 * 记录一键登录 SDK 的内部日志
 */
public class SnoopRecord {
    private static final String TAG = "SCC-Snoop";

    public static void insertSnoopRecord(String msg) {
        if (msg == null) {
            return;
        }
        Log.i(TAG, msg);
    }
}
