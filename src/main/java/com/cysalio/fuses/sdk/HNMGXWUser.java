/*
 * Adapts HNMGSDK's user interface to the HNMGXWSDK singleton. Constructing it starts SDK init, and
 * each overridden call runs the CHUserAdapter base version first, then the matching HNMGXWSDK
 * method.
 */
package com.cysalio.fuses.sdk;

import android.app.Activity;

import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.facilitators.CHUserAdapter;
import com.mgkj.hn.sdk.utils.Arrays;

public class HNMGXWUser extends CHUserAdapter {
    /**
     * Names answered by isSupportMethod; pay is not among them.
     */
    private String[] supportedMethods = {
            "login",
            "switchLogin",
            "submitExtraData",
            "exit",
            "logout"
    };

    /**
     * Init uses the parameters HNMGSDK holds, so they must be loaded before this adapter is built.
     */
    public HNMGXWUser(Activity act) {
        HNMGXWSDK.getInstance().initSDK(HNMGSDK.getInstance().getCHSYSParams());
    }
    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
    @Override
    public void login() {
        super.login();
        HNMGXWSDK.getInstance().login();
    }
    @Override
    public void logout() {
        super.logout();
        HNMGXWSDK.getInstance().logout();
    }
    @Override
    public void switchLogin() {
        super.switchLogin();
        HNMGXWSDK.getInstance().switchLogin();
    }
    @Override
    public void submitExtraData(UserExtraBean userExtraBean) {
        super.submitExtraData(userExtraBean);
        HNMGXWSDK.getInstance().submitExtraData(userExtraBean);
    }
    @Override
    public void exit() {
        super.exit();
        HNMGXWSDK.getInstance().exit();
    }
}
