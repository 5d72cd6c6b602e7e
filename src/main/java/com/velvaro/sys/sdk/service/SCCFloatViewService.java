/*
 * A bound service whose binder hands back the service object itself. A client in the same process
 * can then call hideFloat directly, which forwards to ShunChenManage's hideFloat.
 */
package com.velvaro.sys.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.velvaro.sys.sdk.ShunChenManage;

/**
 * 悬浮球服务：绑定后 SDK 通过它收起悬浮球
 */
public class SCCFloatViewService extends Service {
    private final FloatViewServiceBinder mBinder = new FloatViewServiceBinder();

    /**
     * getService returns the live object, not a proxy, so it is only usable by clients in the same
     * process.
     */
    public class FloatViewServiceBinder extends Binder {
        public SCCFloatViewService getService() {
            return SCCFloatViewService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void hideFloat() {
        ShunChenManage.getInstance().hideFloat();
    }
}
