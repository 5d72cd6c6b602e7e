/*
 * Version check outcome: SCCVersionSKTast passes the data, raw text and parsed bean on success,
 * the message on failure, and any exception from parsing or from onSuccess to onExcetion.
 */
package com.velvaro.sys.sdk.listener;

import com.velvaro.sys.sdk.bean.SCVersionBeanSC;

import org.json.JSONObject;

/**
 * 版本检查回调
 */
public interface SCCVersionAuthenListener {
    void onSuccess(JSONObject object, String data, SCVersionBeanSC mSCVersionBean);

    void onFailure(String msg);

    void onExcetion(Object e);
}
