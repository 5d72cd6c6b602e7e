/*
 * Registers the DJ channel's Application with HNMGSDK's application hook config and logs the
 * lifecycle calls it passes on to ApplicationAdapter.
 */
package com.cysalio.fuses.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.dj.game.handle.DJ_Application;
import com.mgkj.hn.sdk.application.hookapp.AppConfig;
import com.mgkj.hn.sdk.facilitators.ApplicationAdapter;

public class HNMGZZZApplication extends ApplicationAdapter {
    @Override
    public void addApplications(AppConfig config) {
        Log.i("test","addApplications application的出现1");
        // A failure to create or add DJ_Application is only printed, so the app keeps starting
        // without the channel application.
        try{
            // 注册渠道 application
            config.add(new DJ_Application());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        Log.i("test","addApplications application的出现2");
    }
    @Override
    public void onAppAttachBaseContext(Context context) {
        // The numbered test logs trace the order in which the base class delivers attach and
        // create.
        Log.i("test","onAppAttachBaseContext() 1");
        super.onAppAttachBaseContext(context);
    }
    @Override
    public void onAppCreate() {
        Log.i("test","onAppCreate() 3");
        super.onAppCreate();
        Log.i("test","onAppCreate() 4");
    }
    @Override
    public void onAppConfigurationChanged(Configuration newConfig) {
        super.onAppConfigurationChanged(newConfig);
    }

}
