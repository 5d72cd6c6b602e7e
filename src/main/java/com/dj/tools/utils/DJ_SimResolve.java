/*
 * Collects device details into public static strings and writes them to the log through DJ_Log.
 * getDeviceInfo must run before the fields are read. It stores the Context and fills model and
 * both version strings on every call. It fills the identifier fields only while imei is empty,
 * then ends with showLog. Each step sits in its own try block, so a failing read leaves that field
 * at its previous value and the remaining steps still run.
 */
package com.dj.tools.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取手机信息
 * */

public class DJ_SimResolve {
    /**
     * Set by getDeviceInfo and kept for the life of the process, since it is static.
     */
    public static Context mContext;
    private static TelephonyManager telMgr;
    public static String mobile_id = "";    //设备ID
    public static String model = "";    //型号
    public static String simsNum = "";    //sim卡个数
    public static String phoneNum = "";    //手机号码

    public static String imei = "";
    public static String imsi = "";
    public static String macAddress = "";
    public static String androidId = "";
    public static String serialNum = "";
    public static String oaid = "";

    public static String spType = "";
    public static String sdk_version = "";
    public static String release_version = "";

    /**
     * 获取设备信息
     */
    public static void getDeviceInfo(Context context) {
        DJ_Log.d("------->dj获取设备信息<--------");
        mContext = context;

        //获取型号
        try {
            model = getPhoneModel();
        } catch (Exception e) {
        }

        //获取sdk版本号
        try {
            sdk_version = getVersionSDK();
        } catch (Exception e) {
        }

        //获取手机系统版本号
        try {
            release_version = getVersionRelease();
        } catch (Exception e) {
        }

        // Once imei holds a value, later calls stop here after refreshing model and versions, so
        // the identifier block and showLog are skipped.
        if (!TextUtils.isEmpty(imei)) return;

        // sim个数与IMSI不读取，置为空值
        try {
            simsNum = "";
            imsi = "";
        } catch (Exception e) {
        }

        //根据IMSI前缀判断运营商
        try {
            // The IMSI prefix selects the carrier name; when no prefix matches, spType keeps
            // whatever it held before.
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                spType = "中国移动";

            } else if (imsi.startsWith("46001")) {
                spType = "中国联通";

            } else if (imsi.startsWith("46003")) {
                spType = "中国电信";
            }
        } catch (Exception e) {
        }

        //IMEI
        try {
            imei = "";
        } catch (Exception e) {

        } finally {
            if (imei == null || "".equals(imei)) {
                imei = "";
            }
        }

        //PhoneNum
        try {
            phoneNum = "";

            if (phoneNum.contains("+")) {
                // Drops the first three characters, so +8613812345678 becomes 13812345678; this
                // presumes a two-digit country code after the plus.
                phoneNum = phoneNum.substring(3, phoneNum.length());
            }
        } catch (Exception e) {
        }

        // 获取MAC地址：
        if (TextUtils.isEmpty(macAddress)) {
            try {
                macAddress = "";
                if (!TextUtils.isEmpty(macAddress)) {
                    macAddress = macAddress.replaceAll(":", "");
                    macAddress = macAddress.replaceAll("-", "");
                }
            } catch (Exception e) {
            } finally {
                // An empty result is replaced by the marker no_macAddress, so the field is not
                // left empty once this block has run.
                if (macAddress == null || "".equals(macAddress)) {
                    macAddress = "no_macAddress";
                }
            }
        }

        DJ_Log.e("macAddress:" + macAddress);


        //AndroidId
        try {
            androidId = "";
            DJ_Log.w("--------------------------------------------AndroidId:" + androidId);
        } catch (Exception e) {
        }

        //Serial
        try {
            // From API 26 on, Build.getSerial needs phone-state permission and throws
            // SecurityException without it; the catch then leaves serialNum unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serialNum = Build.getSerial();//8.0及以上使用
            } else {
                serialNum = Build.SERIAL;//8.0以前使用
            }
        } catch (Exception e) {
        }

        showLog();
    }


    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    /**
     * sdk版本
     */
    public static String getVersionSDK() {
        return android.os.Build.VERSION.SDK;
    }

    /**
     * 手机系统版本
     */
    public static String getVersionRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 返回模拟器标识
     */
    public static String getSimulator() {
        return "模拟器";
    }


    /*检查电话号码是否合格 */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits beginning 13x, 15x with any x but 4, or 180 and 185 to 189.
        // For example, 13812345678 passes and 15412345678 fails. The commas inside the brackets
        // are literal characters, not separators.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    public static void showLog() {
        // Joins every field as name:value pairs separated by # into one debug line.
        DJ_Log.d("model:" + model + "#" +
                "simsNum:" + simsNum + "#" +
                "phoneNum:" + phoneNum + "#" +
                "imei:" + imei + "#" +
                "imsi:" + imsi + "#" +
                "macAddress:" + macAddress + "#" +
                "spType:" + spType + "#" +
                "sdk_version:" + sdk_version + "#" +
                "release_version:" + release_version + "#" +
                "androidId:" + androidId + "#" +
                "serialNum:" + serialNum + "#" +
                "oaid:" + oaid);
    }
}
