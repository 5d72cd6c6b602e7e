// Stand-in for the HNMG aggregator host (outside code, not available here): the host Application. It loads the
// plug-in ApplicationAdapter named in the params (HNMG_APPLICATION_ADAPTER), lets it register its Applications, and
// "hooks" each one: attaches it to the base context and runs its onCreate / onConfigurationChanged with the host's.
package com.mgkj.hn.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.facilitators.ApplicationAdapter;
import com.mgkj.hn.sdk.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class HNMGApplication extends Application {
    private static HNMGApplication current;

    private final AppConfig appConfig = new AppConfig();
    private ApplicationAdapter adapter;

    /** The first Application the plug-in registered (the one the host hooks in as the app), or null. */
    public static Application getHookedApplication() {
        if (current == null) {
            return null;
        }
        List<Application> apps = current.appConfig.getApplications();
        return apps.isEmpty() ? null : apps.get(0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        current = this;
        HNMGSDK.getInstance().loadParams(base);
        String name = HNMGSDK.getInstance().getCHSYSParams().getString("HNMG_APPLICATION_ADAPTER");
        try {
            adapter = (ApplicationAdapter) Class.forName(name).newInstance();
        } catch (Exception e) {
            LogUtils.getInstance().e("load application adapter '" + name + "' failed: " + e);
            return;
        }
        adapter.onAppAttachBaseContext(base);
        adapter.addApplications(appConfig);
        for (Application app : appConfig.getApplications()) {
            try {
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, base);
            } catch (InvocationTargetException e) {
                LogUtils.getInstance().e("hook " + app.getClass().getName() + " failed: " + e.getCause());
            } catch (Exception e) {
                LogUtils.getInstance().e("hook " + app.getClass().getName() + " failed: " + e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (adapter != null) {
            adapter.onAppCreate();
        }
        for (Application app : appConfig.getApplications()) {
            app.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            adapter.onAppConfigurationChanged(newConfig);
        }
        for (Application app : appConfig.getApplications()) {
            app.onConfigurationChanged(newConfig);
        }
    }
}
