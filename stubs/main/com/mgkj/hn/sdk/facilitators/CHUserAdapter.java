// Stand-in for the HNMG aggregator host (outside code, not available here): the user plug-in the host loads by class
// name (constructor (Activity)); the host calls a method only when isSupportMethod names it.
package com.mgkj.hn.sdk.facilitators;

import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.utils.LogUtils;

public class CHUserAdapter {
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
        LogUtils.getInstance().d("CHUserAdapter login");
    }

    public void logout() {
        LogUtils.getInstance().d("CHUserAdapter logout");
    }

    public void switchLogin() {
        LogUtils.getInstance().d("CHUserAdapter switchLogin");
    }

    public void submitExtraData(UserExtraBean userExtraBean) {
        LogUtils.getInstance().d("CHUserAdapter submitExtraData");
    }

    public void exit() {
        LogUtils.getInstance().d("CHUserAdapter exit");
    }
}
