/*
 * Builds an order request from the pay info bean plus the current uid and token, and posts it to
 * PAY_ORDER through SCCHttpUtils. The reply reaches SCCPayFKListener on the main thread. A success
 * is parsed into an SCPayFKBean. A failure is split by code into transport or parse problems and
 * server refusals, and only refusals show a toast. Each call to start sends a new request.
 */
package com.velvaro.sys.sdk.task;

import android.content.Context;
import android.widget.Toast;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.bean.SCPayFKBean;
import com.velvaro.sys.sdk.bean.SCPayInfoBean;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.listener.SCCPayFKListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 向 SCC 服务端下单
 */
public class SCCPayFKTast {
    private final Context context;
    private final SCPayInfoBean payInfo;
    private final SCCPayFKListener listener;

    public SCCPayFKTast(Context context, SCPayInfoBean payInfo, SCCPayFKListener listener) {
        this.context = context;
        this.payInfo = payInfo;
        this.listener = listener;
    }

    public void start() {
        Map<String, String> params = new HashMap<>();
        // uid and token are read when start runs, not in the constructor, so they match the login
        // that is current at send time.
        params.put("uid", SConsts.CUR_UID);
        params.put("token", SConsts.CUR_TOKEN);
        params.put("cpOrderId", payInfo.getCpOrderId());
        // Price and role level become text through String.valueOf. String fields that are null are
        // sent as empty values by SCCHttpUtils.
        params.put("price", String.valueOf(payInfo.getPrice()));
        params.put("productId", payInfo.getProductId());
        params.put("productName", payInfo.getProductName());
        params.put("productDesc", payInfo.getProductDesc());
        params.put("serverId", payInfo.getServerId());
        params.put("serverName", payInfo.getServerName());
        params.put("roleId", payInfo.getRoleId());
        params.put("roleName", payInfo.getRoleName());
        params.put("roleLevel", String.valueOf(payInfo.getRoleLevel()));
        params.put("extension", payInfo.getExtension());
        SCCHttpUtils.post(SCCApi.PAY_ORDER, params, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject data, String text) {
                // The listener is called with no null check, so this class needs a non-null
                // listener.
                listener.onPaySuccess(SCPayFKBean.fromJson(data));
            }

            @Override
            public void onFailure(String code, String msg) {
                // 网络或解析出错算取消/异常，服务端拒绝下单算失败
                if (SCCHttpUtils.CODE_NETWORK.equals(code) || SCCHttpUtils.CODE_PARSE.equals(code)) {
                    // For example, code "-1" or "-2" ends here, while a server code such as "1001"
                    // takes the else branch.
                    listener.onPayCancelOrError();
                } else {
                    // Runs on the main thread because SCCHttpUtils delivers there, so showing a
                    // Toast with the constructor's context is allowed.
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    listener.onPayFailure();
                }
            }
        });
    }
}
