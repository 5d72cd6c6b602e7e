// Stand-in for the device OAID library's asynchronous reader (outside code, not available here):
// getOAID as ShunChenCenterSDK calls it. This device has no OAID provider: the getter is told of the
// error on the main thread.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DeviceID {
    public static void getOAID(Context context, final IGetter getter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getter.onOAIDGetError(new Exception("OAID is not supported on this device"));
            }
        });
    }
}
