/*
 * Wraps the private SharedPreferences file named by CACHE_NAME. get builds a new wrapper on every
 * call, but every wrapper opens the same file through the application context, so a value written
 * by one wrapper is read by the others.
 */
package com.velvaro.sys.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用缓存（udid、服务端配置等）
 */
public class AppCacheUtils {
    private static final String CACHE_NAME = "scc_app_cache";
    private final SharedPreferences sp;

    private AppCacheUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static AppCacheUtils get(Context context) {
        return new AppCacheUtils(context);
    }

    /**
     * 没有缓存时返回 null
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void put(String key, String value) {
        // commit writes to disk synchronously and blocks until it finishes; its boolean result is
        // ignored.
        sp.edit().putString(key, value).commit();
    }
}
