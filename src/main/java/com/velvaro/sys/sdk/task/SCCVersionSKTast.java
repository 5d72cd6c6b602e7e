/*
 * Asks the server about the game version by posting the app's version name and code to VERSION. On
 * success it parses the data into SCVersionBeanSC and passes the data, the raw text and the bean
 * to the listener. Any exception thrown while parsing or inside the listener's onSuccess goes to
 * onExcetion instead, and failures pass only their message.
 */
package com.velvaro.sys.sdk.task;

import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.bean.SCVersionBeanSC;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.listener.SCCVersionAuthenListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 向服务端查询游戏版本
 */
public class SCCVersionSKTast {
    private final SCCVersionAuthenListener listener;

    public SCCVersionSKTast(SCCVersionAuthenListener listener) {
        this.listener = listener;
    }

    public void requestVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("versionName", ShunChenCenterSDK.getAppVersion());
        params.put("versionCode", String.valueOf(ShunChenCenterSDK.getAppVersionCode()));
        SCCHttpUtils.post(SCCApi.VERSION, params, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject data, String text) {
                try {
                    // fromJson runs before onSuccess is called, so a parse exception skips
                    // onSuccess entirely and only onExcetion is called.
                    listener.onSuccess(data, text, SCVersionBeanSC.fromJson(data));
                } catch (Exception e) {
                    listener.onExcetion(e);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure code is dropped, so network, parse and server refusals look the same
                // to the listener.
                listener.onFailure(msg);
            }
        });
    }
}
