// Stand-in for the JiYan one-click carrier sign-in SDK's entry point (outside code, not available here):
// init, debug switch, one-click login (opens JiYanAuthActivity) and closing that page, as
// ShunChenCenterSDK, ShunChenManage and JiYanConfigUI call them.
package com.xuanwu.jiyansdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xuanwu.jiyansdk.ui.JiYanAuthActivity;
import com.xuanwu.jiyansdk.utils.CompletionCallback;

public class AuthHelper {
    private static boolean debug;

    public static void initJiYanSDK(Context context, CompletionCallback callback) {
        if (callback != null) {
            callback.handler("init", null);
        }
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void oneKeyLogin(Activity activity, CompletionCallback callback) {
        if (debug) {
            Log.d("JiYan", "oneKeyLogin");
        }
        JiYanAuthActivity.callback = callback;
        activity.startActivity(new Intent(activity, JiYanAuthActivity.class));
    }

    public static void closeLoginActivity() {
        JiYanAuthActivity.finishShown();
    }
}
