/*
 * Parses a version-check response. Absent keys give isUpdate 0 and gameVersion "", so a response
 * without isUpdate reads as no new version.
 */
package com.velvaro.sys.sdk.bean;

import org.json.JSONObject;

/**
 * 版本检查结果：isUpdate 1 表示有新版本，gameVersion 为服务端版本号
 */
public class SCVersionBeanSC {
    private int isUpdate;
    private String gameVersion = "";

    public static SCVersionBeanSC fromJson(JSONObject data) {
        SCVersionBeanSC bean = new SCVersionBeanSC();
        bean.isUpdate = data.optInt("isUpdate");
        bean.gameVersion = data.optString("gameVersion");
        return bean;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getGameVersion() {
        return gameVersion;
    }
}
