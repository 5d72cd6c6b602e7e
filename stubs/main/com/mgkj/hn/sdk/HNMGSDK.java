// Stand-in for the HNMG aggregator host (outside code, not available here): the host's entry point. It loads its
// params from assets, loads the user plug-in by class name, forwards the game activity's lifecycle to the plug-in's
// activity callback and passes the plug-in's results to the game listener.
package com.mgkj.hn.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.facilitators.ActivityCallbackAdapter;
import com.mgkj.hn.sdk.facilitators.CHUserAdapter;
import com.mgkj.hn.sdk.utils.LogUtils;
import com.mgkj.hn.sdk.verify.CHSYSParams;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class HNMGSDK {
    public static final String PARAMS_FILE = "hnmg_params.properties";

    public static String yinsiURL;
    public static String userURL;

    private static final HNMGSDK INSTANCE = new HNMGSDK();

    private CHSYSParams params;
    private Activity activity;
    private HNMGSDKListener listener;
    private ActivityCallbackAdapter activityCallback;
    private CHUserAdapter userAdapter;

    public static HNMGSDK getInstance() {
        return INSTANCE;
    }

    /** Reads assets/hnmg_params.properties (key=value). */
    public void loadParams(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(PARAMS_FILE);
            try {
                properties.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.getInstance().e("load " + PARAMS_FILE + " failed: " + e);
        }
        params = new CHSYSParams(properties);
        LogUtils.DEBUG_MODES = params.getBoolean("DEBUG_MODES");
    }

    /** The loaded params; empty (every key "") when none were loaded. */
    public CHSYSParams getCHSYSParams() {
        if (params == null) {
            return new CHSYSParams(new Properties());
        }
        return params;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSDKListener(HNMGSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    /** Called by the game activity in its onCreate, before forwarding onCreate. */
    public void init(Activity activity) {
        this.activity = activity;
        if (params == null) {
            loadParams(activity);
        }
        String name = getCHSYSParams().getString("HNMG_USER_ADAPTER");
        try {
            userAdapter = (CHUserAdapter) Class.forName(name).getConstructor(Activity.class).newInstance(activity);
        } catch (Exception e) {
            LogUtils.getInstance().e("load user adapter '" + name + "' failed: " + e);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ---- results from the plug-in to the game ----

    public void onResult(int code, String msg) {
        LogUtils.getInstance().d("onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        LogUtils.getInstance().d("onLoginResult " + result);
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    public void onSwitchAccount() {
        LogUtils.getInstance().d("onSwitchAccount");
        if (listener != null) {
            listener.onSwitchAccount();
        }
    }

    public void onAffirmQuit() {
        LogUtils.getInstance().d("onAffirmQuit");
        if (listener != null) {
            listener.onAffirmQuit();
        }
    }

    public void onCancelQuit() {
        LogUtils.getInstance().d("onCancelQuit");
        if (listener != null) {
            listener.onCancelQuit();
        }
    }

    // ---- user calls from the game to the plug-in ----

    private boolean supports(String method) {
        if (userAdapter == null || !userAdapter.isSupportMethod(method)) {
            LogUtils.getInstance().e(method + " is not supported");
            return false;
        }
        return true;
    }

    public void login() {
        if (supports("login")) {
            userAdapter.login();
        }
    }

    public void logout() {
        if (supports("logout")) {
            userAdapter.logout();
        }
    }

    public void switchLogin() {
        if (supports("switchLogin")) {
            userAdapter.switchLogin();
        }
    }

    public void submitExtraData(UserExtraBean userExtraBean) {
        if (supports("submitExtraData")) {
            userAdapter.submitExtraData(userExtraBean);
        }
    }

    public void exit() {
        if (supports("exit")) {
            userAdapter.exit();
        }
    }

    // ---- the game activity's lifecycle, forwarded to the plug-in ----

    public void onCreate() {
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) {
            activityCallback.onSaveInstanceState(outState);
        }
    }
}
