/*
 * Looks up resource ids by name and type in the package of the given context through
 * getIdentifier. For example, "gy_result" with type "id" finds that view id. An unknown name gives
 * 0, which callers have to check before inflating or finding a view.
 */
package com.velvaro.sys.sdk.utils;

import android.content.Context;

/**
 * 按名字取资源 id（SDK 资源打在宿主包里）
 */
public class ResourceUtils {

    public static int getLayoutId(Context context, String name) {
        return getIdByName(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdByName(context, name, "id");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdByName(context, name, "mipmap");
    }

    private static int getIdByName(Context context, String name, String type) {
        // Searches the context's own package, so resources have to be packed into that app.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
