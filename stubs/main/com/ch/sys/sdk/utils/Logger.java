// Stand-in for the CH SDK's logger (outside code, not available here): i and e as
// ElritraCenterPlugSplashActivity calls them, written to android.util.Log.
package com.ch.sys.sdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "CHSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
