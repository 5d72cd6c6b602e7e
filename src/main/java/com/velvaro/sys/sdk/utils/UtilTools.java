/*
 * Collects device and app details and tracks activities that are registered with it. Lookups that
 * can fail catch exceptions and return a fallback: "" for MAC and IMEI, "1.0" and 1 for version, 0
 * for the manifest channel, and a random value for the device id. Activities added with
 * addActivity stay in a static list until removeActivity or closeAllActivity.
 */
package com.velvaro.sys.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 设备、应用信息与 SDK 页面管理
 */
public class UtilTools {
    // SDK 自己打开的页面，closeAllActivity 时一起关闭
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * 设备标识：ANDROID_ID（16 位），取不到时用随机 16 位
     */
    public static String getUDID(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            SCCLogger.e("getUDID: " + e.getMessage());
        }
        // Only an id of 8 to 16 characters that is not the listed value is kept. Otherwise, for
        // example when the id is null, a UUID with its dashes removed is cut to 16 hex characters.
        // That value is not saved here, so each fallback call returns a different id.
        if (id == null || id.length() < 8 || id.length() > 16 || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        return id;
    }

    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // No connection info or no address both give "".
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 没有权限或系统不再提供时返回 ""
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives "" as well.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // "1.0" is used when the package info or its version name is missing.
        return info == null || info.versionName == null ? "1.0" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 1 is used when the package info cannot be read.
        return info == null ? 1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Any failure, such as the package not being found, returns null, which the version
            // getters turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * assets 配置里的 CHANNEL_ID，没配时为 ""
     */
    public static String getFromAssetsCid(Context context) {
        return SCC_GameCofigUtil.getConfig(context, "CHANNEL_ID");
    }

    /**
     * manifest application 下的 meta-data SCC_CHANNEL_ID，没有时为 0
     */
    public static int getChannelIdFromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return 0;
            }
            Object value = info.metaData.get("SCC_CHANNEL_ID");
            // A numeric meta-data value may be stored as an Integer or as a String. A string is
            // trimmed and parsed, so " 12 " gives 12, while "abc" throws and the catch returns 0.
            if (value instanceof Integer) {
                return (Integer) value;
            }
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (Exception e) {
            SCCLogger.e("getChannelIdFromManifest: " + e.getMessage());
            return 0;
        }
    }

    public static void addActivity(Activity activity) {
        // No duplicate check; the list keeps a strong reference until the activity is removed or
        // the list is cleared.
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void closeAllActivity() {
        // Loops over a copy so the list can change during the loop, for example through
        // removeActivity, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied even for activities that were already finishing.
        activities.clear();
    }
}
