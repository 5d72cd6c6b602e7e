package com.velvaro.sys.sdk.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求回调（主线程），默认不做事，按需覆盖
 */
public abstract class SCCHttpListener {
    /**
     * @param data 返回的 data 对象（没有时为空对象）
     * @param text 返回的原文
     */
    public void onSuccess(JSONObject data, String text) throws JSONException {
    }

    public void onFailure(String code, String msg) {
    }
}
