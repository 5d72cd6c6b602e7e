/*
 * A process-wide singleton around one SharedPreferences file chosen by init. Before init, getters
 * return the given default and setters do nothing, without any error. Calling init again moves
 * every later read and write to the newly named file.
 */
package com.velvaro.sys.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，先 init 指定文件再读写
 */
public class SpUtil {
    private static SpUtil instance;
    private SharedPreferences sp;

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public void init(Context context, String name) {
        // The application context is kept, so holding the preferences does not tie up an activity.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (sp != null) {
            // commit writes synchronously and blocks until saved, so the value is on disk when the
            // call returns.
            sp.edit().putBoolean(key, value).commit();
        }
    }

    public void putLong(String key, long value) {
        if (sp != null) {
            sp.edit().putLong(key, value).commit();
        }
    }

    public String getString(String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).commit();
        }
    }
}
