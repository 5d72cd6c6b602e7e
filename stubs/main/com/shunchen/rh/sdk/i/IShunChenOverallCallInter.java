// Stand-in for the ShunChen fusion SDK's overall callback (outside code, not available here):
// exactly the methods ShunChen_ChannelManager's anonymous class overrides.
package com.shunchen.rh.sdk.i;

import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;

public interface IShunChenOverallCallInter {
    void onAffirmQuit();

    /** 1 init ok, 2 init failed, 4 login ok, 5 login failed, 8 logged out, 23/24 share ok/failed */
    void onCallResult(int code, String message);

    void onCancelQuit();

    void onKeyDowns(int keyCode, KeyEvent event);

    void onLoginCallResult(String str);

    void onLogout();

    void onPayResult(ShunChenChPayBean shunChenChPayBean);

    void onSwitchoverAccount();

    void onSwitchoverAccount(String str);

    void onTruthResult(ShunChenLoginBean bean);
}
