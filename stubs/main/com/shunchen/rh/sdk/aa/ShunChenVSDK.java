// Stand-in for the ShunChen fusion SDK's entry point (outside code, not available here): written from
// DJ_Application and ShunChen_ChannelManager. Init and the lifecycle calls hand on to the own
// ShunChenCenterSDK; the results go back through the registered IShunChenOverallCallInter.
package com.shunchen.rh.sdk.aa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;
import com.shunchen.rh.sdk.u.LogUtils;
import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.listener.SCCInitializeListener;
import com.velvaro.sys.sdk.listener.SCCLogoutListener;
import com.velvaro.sys.sdk.utils.SCC_GameCofigUtil;

public class ShunChenVSDK {
    private static final ShunChenVSDK instance = new ShunChenVSDK();

    private Application application;
    private Activity activity;
    private IShunChenOverallCallInter overallCall;
    private IShunChenPayStateByGone goPay;

    public static ShunChenVSDK getInstance() {
        return instance;
    }

    //---------------------- Application ----------------------
    public void onApplicationAttachBaseContext(Application application, Context base) {
        LogUtils.getInstance().d("onApplicationAttachBaseContext");
        this.application = application;
    }

    public void onApplicationCreate(Application application) {
        LogUtils.getInstance().d("onApplicationCreate");
        this.application = application;
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        LogUtils.getInstance().d("onApplicationConfigurationChanged");
    }

    public void onAppLowMemory() {
        LogUtils.getInstance().d("onAppLowMemory");
    }

    public void onAppTerminate() {
        LogUtils.getInstance().d("onAppTerminate");
    }

    public void onAppTrimMemory(int level) {
        LogUtils.getInstance().d("onAppTrimMemory " + level);
    }

    /** The Application seen by the application hooks (null before them). */
    public Application getApplication() {
        return application;
    }

    //---------------------- 回调 ----------------------
    public void setOverallCall(IShunChenOverallCallInter overallCall) {
        this.overallCall = overallCall;
    }

    public IShunChenOverallCallInter getOverallCall() {
        return overallCall;
    }

    public void setGoPay(IShunChenPayStateByGone goPay) {
        this.goPay = goPay;
    }

    public IShunChenPayStateByGone getGoPay() {
        return goPay;
    }

    /** The activity given to init: host of the login screens and the exit dialog. */
    public Activity getActivity() {
        return activity;
    }

    public void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    //---------------------- 初始化 ----------------------
    public void init(Activity activity) {
        this.activity = activity;
        int appId = SCC_GameCofigUtil.get_Shunchen_APP_ID(activity);
        String appKey = SCC_GameCofigUtil.get_Shunchen_APP_KEY(activity);
        LogUtils.getInstance().d("init appId:" + appId);
        ShunChenCenterSDK.setLogoutListener(new SCCLogoutListener() {
            @Override
            public void onLogout() {
                if (overallCall != null) {
                    overallCall.onLogout();
                }
            }
        });
        ShunChenCenterSDK.initialize(activity, appId, appKey, false, new SCCInitializeListener() {
            @Override
            public void initback(int code) {
                LogUtils.getInstance().d("initback " + code);
                if (overallCall != null) {
                    overallCall.onCallResult(code == 0 ? 1 : 2, code == 0 ? "初始化成功" : "初始化失败");
                }
            }
        });
    }

    public void onCreate() {
        LogUtils.getInstance().d("onCreate");
    }

    //---------------------- Activity 生命周期 ----------------------
    public void onStart() {
        LogUtils.getInstance().d("onStart");
    }

    public void onRestart() {
        LogUtils.getInstance().d("onRestart");
    }

    public void onResume() {
        LogUtils.getInstance().d("onResume");
        ShunChenCenterSDK.onResume();
    }

    public void onPause() {
        LogUtils.getInstance().d("onPause");
    }

    public void onStop() {
        LogUtils.getInstance().d("onStop");
    }

    public void onDestroy() {
        LogUtils.getInstance().d("onDestroy");
        ShunChenCenterSDK.destroy();
    }

    public void onNewIntent(Intent intent) {
        LogUtils.getInstance().d("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.getInstance().d("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ShunChenCenterSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
