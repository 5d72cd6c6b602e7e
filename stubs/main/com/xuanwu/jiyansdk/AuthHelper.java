// Stand-in for the JiYan one-click carrier sign-in SDK's entry point (outside code, not available here):
// init, debug switch, one-click login (opens JiYanAuthActivity) and closing that page, as
// ShunChenCenterSDK, ShunChenManage and JiYanConfigUI call them. The carrier tokens the page issues
// are kept here; phoneForToken plays the carrier's token check for the SCC server stand-in.
package com.xuanwu.jiyansdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xuanwu.jiyansdk.ui.JiYanAuthActivity;
import com.xuanwu.jiyansdk.utils.CompletionCallback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AuthHelper {
    private static boolean debug;
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> issued = new HashMap<>(); // token -> phone number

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

    /** A one-time carrier token for the SIM's number (JiYanAuthActivity's one-click answer). */
    public static synchronized String issueToken(String phone) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        issued.put(token, phone);
        return token;
    }

    /** The carrier's token check: the number a token was issued for, once; null for any other token. */
    public static synchronized String phoneForToken(String token) {
        return issued.remove(token);
    }
}
