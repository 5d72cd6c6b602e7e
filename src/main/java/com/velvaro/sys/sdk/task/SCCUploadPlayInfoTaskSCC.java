/*
 * Sends the role details from an SCRoleInfo, together with the current uid and token from SConsts,
 * to ROLE_INFO. Only success or the failure message reaches the optional listener. The server's
 * data object and the failure code are both dropped, so the listener cannot tell a server refusal
 * from a local "-1" or "-2".
 */
package com.velvaro.sys.sdk.task;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.bean.SCRoleInfo;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.listener.SCCUploadPlayInfoListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传角色信息
 */
public class SCCUploadPlayInfoTaskSCC {
    private final SCRoleInfo roleInfo;
    private final SCCUploadPlayInfoListener listener;

    public SCCUploadPlayInfoTaskSCC(SCRoleInfo roleInfo, SCCUploadPlayInfoListener listener) {
        this.roleInfo = roleInfo;
        this.listener = listener;
    }

    public void start() {
        Map<String, String> params = new HashMap<>();
        // uid and token are read when start runs, so they match the login current at that moment.
        params.put("uid", SConsts.CUR_UID);
        params.put("token", SConsts.CUR_TOKEN);
        // Only dataType is converted with String.valueOf. The other role fields are sent as they
        // are, and null ones go out as empty values.
        params.put("dataType", String.valueOf(roleInfo.getDataType()));
        params.put("serverId", roleInfo.getServerId());
        params.put("serverName", roleInfo.getServerName());
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("roleLevel", roleInfo.getRoleLevel());
        params.put("balance", roleInfo.getBalance());
        params.put("vip", roleInfo.getVip());
        params.put("createTime", roleInfo.getCreateTime());
        SCCHttpUtils.post(SCCApi.ROLE_INFO, params, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject data, String text) {
                // A null listener is allowed; the upload is still sent and its result ignored.
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (listener != null) {
                    // Server refusals and the local network or parse codes all arrive here with
                    // only their message forwarded.
                    listener.onFailure(msg);
                }
            }
        });
    }
}
