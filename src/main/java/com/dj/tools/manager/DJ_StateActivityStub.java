/*
 * Forwards each activity lifecycle, permission and result callback of the DJ_ActivityStub contract
 * to the shared DJ_StatSDK instance, passing its arguments through unchanged. The class holds no
 * state of its own, and every method fetches the instance through getInstance() on each call.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dj.tools.start.DJ_StatSDK;

/**
 *
 * @描述:DJ_ActivityStub的实现
 *
 */
public class DJ_StateActivityStub implements DJ_ActivityStub {

    /**
     * The deprecated two-argument form passes a null callback, so callers using it get no init
     * notification from this class.
     */
    @Override
    @Deprecated
    public void appInit(Activity activity, boolean landscape) {
        DJ_StatSDK.getInstance().appInit(activity, landscape, null);
    }

    @Override
    public void appInit(Activity activity, boolean landscape, DJ_InitCallback callback) {
        // Same forwarding as the deprecated overload, but the caller's callback reaches the SDK.
        DJ_StatSDK.getInstance().appInit(activity, landscape, callback);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DJ_StatSDK.getInstance().onActivityResult(activity, requestCode, resultCode,data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DJ_StatSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DJ_StatSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy(Activity activity) {
        DJ_StatSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        DJ_StatSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        // Any Exception from the SDK's onPause is caught and dropped, so the host activity's pause
        // goes on; onRestart and onResume do the same, while the other callbacks let exceptions
        // reach the caller.
        try {
            DJ_StatSDK.getInstance().onPause(activity);
        }catch (Exception e){
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        DJ_StatSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        try {
            DJ_StatSDK.getInstance().onRestart(activity);
        }catch (Exception e){
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        DJ_StatSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume(Activity activity) {
        try {
            DJ_StatSDK.getInstance().onResume(activity);
        }catch (Exception e){
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DJ_StatSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onStart(Activity activity) {
        DJ_StatSDK.getInstance().onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        DJ_StatSDK.getInstance().onStop(activity);
    }
}
