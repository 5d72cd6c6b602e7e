// Stand-in for the HNMG aggregator host (outside code, not available here): the plug-in's hooks into the host
// Application, loaded by class name; addApplications registers Applications for the host to hook.
package com.mgkj.hn.sdk.facilitators;

import android.content.Context;
import android.content.res.Configuration;

import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.utils.LogUtils;

public class ApplicationAdapter {
    public void onAppAttachBaseContext(Context context) {
        LogUtils.getInstance().d("ApplicationAdapter onAppAttachBaseContext");
    }

    public void onAppCreate() {
        LogUtils.getInstance().d("ApplicationAdapter onAppCreate");
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
        LogUtils.getInstance().d("ApplicationAdapter onAppConfigurationChanged");
    }

    public void addApplications(AppConfig config) {
    }
}
