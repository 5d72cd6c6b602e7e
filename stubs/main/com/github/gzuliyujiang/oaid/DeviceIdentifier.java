// Stand-in for the device OAID library's synchronous reader (outside code, not available here):
// register and getOAID as ShunChenCenterSDK calls them. This device has no OAID provider.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    public static void register(Application application) {
        // nothing to register: no OAID provider on this device
    }

    public static String getOAID(Context context) {
        return "";
    }
}
