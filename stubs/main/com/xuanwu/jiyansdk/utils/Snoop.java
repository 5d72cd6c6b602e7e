// Stand-in for the JiYan one-click carrier sign-in SDK's log hook (outside code, not available here):
// the callback ShunChenCenterSDK sets to receive the SDK's log lines.
package com.xuanwu.jiyansdk.utils;

public class Snoop {
    public static SnoopCallback callback;

    public interface SnoopCallback {
        void i(String tag, String msg);
    }
}
