/*
 * Reports entering or leaving the game by posting the current uid and token to ENTER_GAME or
 * LEAVE_GAME. Only failures are handled, by logging the label, code and message. Success does
 * nothing because the listener keeps the default empty onSuccess.
 */
package com.velvaro.sys.sdk.viewlibs;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.utils.SCCLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 进入 / 离开游戏上报
 */
public class SCCDataUpdateUtils {

    public static void updateGoEnterGame() {
        report(SCCApi.ENTER_GAME, "enter");
    }

    public static void updateGoEND() {
        report(SCCApi.LEAVE_GAME, "leave");
    }

    /**
     * what is used only in the failure log line.
     */
    private static void report(String url, final String what) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", SConsts.CUR_UID);
        params.put("token", SConsts.CUR_TOKEN);
        SCCHttpUtils.post(url, params, new SCCHttpListener() {
            @Override
            public void onFailure(String code, String msg) {
                SCCLogger.e(what + " report failed: " + code + " " + msg);
            }
        });
    }
}
