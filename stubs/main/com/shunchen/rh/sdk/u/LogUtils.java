// Stand-in for the ShunChen fusion SDK's logger (outside code, not available here):
// getInstance().d(String), as ShunChen_ChannelManager calls it; writes to android.util.Log.
package com.shunchen.rh.sdk.u;

import android.util.Log;

public class LogUtils {
    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public void d(String msg) {
        Log.d("ShunChenRH", msg);
    }
}
