/*
 * Turns an order response JSON object into a read-only holder. optString and optInt give "" and 0
 * for absent keys, so a response without idStatus never reads as 1 and is treated as needing no
 * verification step.
 */
package com.velvaro.sys.sdk.bean;

import org.json.JSONObject;

/**
 * 下单结果：订单号、支付页地址；idStatus 为 1 时需先到 bindUrl 实名认证
 */
public class SCPayFKBean {
    private String orderId = "";
    private int idStatus;
    private String url = "";
    private String bindUrl = "";

    /**
     * data must not be null, because its opt methods are called directly.
     */
    public static SCPayFKBean fromJson(JSONObject data) {
        SCPayFKBean bean = new SCPayFKBean();
        bean.orderId = data.optString("orderId");
        bean.idStatus = data.optInt("idStatus");
        bean.url = data.optString("url");
        bean.bindUrl = data.optString("bindUrl");
        return bean;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public String getUrl() {
        return url;
    }

    public String getBindUrl() {
        return bindUrl;
    }
}
