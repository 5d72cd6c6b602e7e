// Stand-in for the JiYan one-click carrier sign-in SDK's network probe (outside code, not available
// here): getOperatorType as JiYanConfigUI calls it, read from the SIM's operator code (MCC+MNC).
package com.xuanwu.jiyansdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetworkInfo {
    public static int getOperatorType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return OperatorType.UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OperatorType.MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return OperatorType.UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return OperatorType.TELECOM;
            default:
                return OperatorType.UNKNOWN;
        }
    }
}
