// Stand-in for the JiYan one-click carrier sign-in SDK's network probe (outside code, not available
// here): getOperatorType as JiYanConfigUI calls it. This device has no SIM, so no operator is known.
package com.xuanwu.jiyansdk.utils;

import android.content.Context;

public class NetworkInfo {
    public static int getOperatorType(Context context) {
        return OperatorType.UNKNOWN;
    }
}
