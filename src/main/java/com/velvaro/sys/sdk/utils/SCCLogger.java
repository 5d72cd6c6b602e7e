/*
 * Logs under one tag at debug, info or error level. String.valueOf turns a null message into
 * "null" instead of failing.
 */
package com.velvaro.sys.sdk.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class SCCLogger {
    private static final String TAG = "SCC";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
