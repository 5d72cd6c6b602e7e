// Stand-in for the HNMG aggregator host (outside code, not available here): the host's log; d and i only while
// DEBUG_MODES is on.
package com.mgkj.hn.sdk.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "HNMGSDK";
    private static final LogUtils INSTANCE = new LogUtils();

    public static boolean DEBUG_MODES = false;

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        if (DEBUG_MODES) {
            Log.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (DEBUG_MODES) {
            Log.i(TAG, msg);
        }
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
