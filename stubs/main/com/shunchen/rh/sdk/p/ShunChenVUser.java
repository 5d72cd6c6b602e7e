// Stand-in for the ShunChen fusion SDK's user calls (outside code, not available here): login, exit,
// switchLogin and submitExtraData as ShunChen_ChannelManager calls them. Login, logout and role data
// hand on to the own ShunChenCenterSDK; exit asks with a plain confirm dialog.
package com.shunchen.rh.sdk.p;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.u.LogUtils;
import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.bean.SCRoleInfo;
import com.velvaro.sys.sdk.listener.SCCLoginListener;
import com.velvaro.sys.sdk.listener.SCCUploadPlayInfoListener;

public class ShunChenVUser {
    private static final ShunChenVUser instance = new ShunChenVUser();

    public static ShunChenVUser getInstance() {
        return instance;
    }

    public void login() {
        ShunChenCenterSDK.doLogin(new SCCLoginListener() {
            @Override
            public void onLoginSuccess(String suid, String username, String token) {
                IShunChenOverallCallInter overall = ShunChenVSDK.getInstance().getOverallCall();
                if (overall != null) {
                    overall.onTruthResult(new ShunChenLoginBean(true, suid, token, username));
                }
            }

            @Override
            public void onLoginFailure(String msg) {
                IShunChenOverallCallInter overall = ShunChenVSDK.getInstance().getOverallCall();
                if (overall != null) {
                    overall.onCallResult(5, msg);
                }
            }
        }, false);
    }

    /** Logs out of the ShunChen account, then opens the login screen again. */
    public void switchLogin() {
        ShunChenCenterSDK.doLogout();
        login();
    }

    public void exit() {
        Activity activity = ShunChenVSDK.getInstance().getActivity();
        final IShunChenOverallCallInter overall = ShunChenVSDK.getInstance().getOverallCall();
        if (activity == null || activity.isFinishing() || overall == null) {
            LogUtils.getInstance().d("exit: not initialised");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        overall.onAffirmQuit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        overall.onCancelQuit();
                    }
                })
                .show();
    }

    public void submitExtraData(ShunChenUserExtraBean extraData) {
        LogUtils.getInstance().d("submitExtraData " + extraData);
        SCRoleInfo info = new SCRoleInfo();
        info.setDataType(extraData.getDataType());
        info.setServerId(String.valueOf(extraData.getServerID()));
        info.setServerName(extraData.getServerName());
        info.setRoleId(extraData.getRoleID());
        info.setRoleName(extraData.getRoleName());
        info.setRoleLevel(extraData.getRoleLevel());
        info.setBalance(extraData.getMoneyNum());
        info.setVip(extraData.getOthers());
        info.setCreateTime(extraData.getMroleCTime());
        ShunChenCenterSDK.uploadPlayInfo(info, new SCCUploadPlayInfoListener() {
            @Override
            public void onSuccess() {
                LogUtils.getInstance().d("uploadPlayInfo success");
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.getInstance().d("uploadPlayInfo failure:" + msg);
            }
        });
    }
}
