/*
 * Forwards Android application lifecycle events to the ShunChenVSDK singleton and logs each
 * forward under one tag. Order matters at startup: attachBaseContext hands the base context to the
 * SDK first. onCreate then delivers the SDK create callback before running the game-info
 * initialization in init. The memory, configuration and terminate callbacks call super and then
 * pass their arguments through unchanged.
 */
package com.dj.game.handle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.dj.tools.manager.DJ_GameInit;
import com.dj.tools.utils.DJ_Log;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;

/**
 * !!!各位！！！注意修改包名
 * !!!当前包名为：【com.dj.game.handle】
 */

/**
 * SDK Application生命周期接入
 */
public class DJ_Application extends Application {
    /**
     * Shared tag for both log helpers, so every lifecycle trace from this class can be filtered
     * under one name.
     */
    private String TAG = "ShunChen_ChannelManager";

    /**
     * Joins location and message with "---"; for example ("DJ_Application", "init---end") logs
     * "DJ_Application---init---end" at error level.
     */
    private void DJ_Log_E(String where, String what) {
        Log.e(TAG, where + "---" + what);
    }

    private void DJ_Log_W(String where, String what) {
        Log.w(TAG, where + "---" + what);
    }

    @Override
    public void attachBaseContext(Context base) {
        // super runs first so the base context is attached before the SDK receives both this
        // application and the raw base context.
        super.attachBaseContext(base);
        DJ_Log_E("DJ_Application", "attachBaseContext---ShunChenVSDK.getInstance().onApplicationAttachBaseContext");
        ShunChenVSDK.getInstance().onApplicationAttachBaseContext(this, base);
    }

    public void init(Application application) {
        DJ_Log_E("DJ_Application", "init---DJ_GameInit.initGameInfo");
        // Reached only from onCreate, after the SDK's create callback, so game info is initialized
        // once the SDK has seen the application.
        DJ_GameInit.initGameInfo(application);
        DJ_Log.d("DV", "DJ_Application");
        DJ_Log_E("DJ_Application", "init---end");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DJ_Log_E("DJ_Application", "onConfigurationChanged---ShunChenVSDK.getInstance().onApplicationConfigurationChanged");
        ShunChenVSDK.getInstance().onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DJ_Log_E("DJ_Application", "onCreate---ShunChenVSDK.getInstance().onApplicationCreate");
        // The SDK create callback must come before init(this), which depends on the application
        // already being registered with the SDK.
        ShunChenVSDK.getInstance().onApplicationCreate(this);
        DJ_Log_E("DJ_Application", "onCreate---init");
        init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DJ_Log_E("DJ_Application", "onLowMemory---ShunChenVSDK.getInstance().onAppLowMemory");
        ShunChenVSDK.getInstance().onAppLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DJ_Log_E("DJ_Application", "onTerminate---ShunChenVSDK.getInstance().onAppTerminate");
        ShunChenVSDK.getInstance().onAppTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        DJ_Log_E("DJ_Application", "onTrimMemory---ShunChenVSDK.getInstance().onAppTrimMemory");
        // The trim level is passed through as received, so the SDK sees the same severity the
        // system reported.
        ShunChenVSDK.getInstance().onAppTrimMemory(level);
    }

}
