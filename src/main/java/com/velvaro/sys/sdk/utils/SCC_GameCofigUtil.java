/*
 * Reads key-value settings from the properties file in assets once and keeps them in a static
 * field for every later call. If the file is missing or cannot be read, an empty Properties is
 * cached, and every key returns "" until the process restarts.
 */
package com.velvaro.sys.sdk.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取 assets/shunchen_config.properties（LOGIN_TYPE、APP_ID、APP_KEY、CHANNEL_ID）
 */
public class SCC_GameCofigUtil {
    private static final String CONFIG_FILE = "shunchen_config.properties";
    private static Properties config;

    public static String getConfig(Context context, String key) {
        if (config == null) {
            Properties p = new Properties();
            // Reading through a UTF-8 reader keeps non-ASCII values intact; loading the raw stream
            // would decode it as ISO-8859-1.
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                p.load(new InputStreamReader(in, "UTF-8"));
            } catch (Exception e) {
                SCCLogger.e("read " + CONFIG_FILE + " failed: " + e.getMessage());
            }
            config = p;
        }
        // A missing key gives "", and values are trimmed before they are returned.
        return config.getProperty(key, "").trim();
    }

    public static String get_Shunchen_LOGIN_TYPE(Context context) {
        return getConfig(context, "LOGIN_TYPE");
    }

    /**
     * 没配或不是数字时返回 0
     */
    public static int get_Shunchen_APP_ID(Context context) {
        try {
            // For example, "APP_ID= 1024 " trims to "1024" and gives 1024. An empty or non-numeric
            // value throws NumberFormatException and falls to 0.
            return Integer.parseInt(getConfig(context, "APP_ID"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String get_Shunchen_APP_KEY(Context context) {
        return getConfig(context, "APP_KEY");
    }
}
