// Stand-in for the JiYan one-click carrier sign-in SDK's operator names (outside code, not available
// here): getString(int) gives the names JiYanConfigUI compares against.
package com.xuanwu.jiyansdk.utils;

public class OperatorType {
    public static final int UNKNOWN = 0;
    public static final int MOBILE = 1;
    public static final int UNICOM = 2;
    public static final int TELECOM = 3;

    public static String getString(int type) {
        switch (type) {
            case MOBILE:
                return "mobile";
            case UNICOM:
                return "unicom";
            case TELECOM:
                return "telecom";
            default:
                return "unknown";
        }
    }
}
