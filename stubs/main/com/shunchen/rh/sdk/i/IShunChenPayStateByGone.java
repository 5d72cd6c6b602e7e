// Stand-in for the ShunChen fusion SDK's pay outcome callback (outside code, not available here):
// the three methods ShunChen_ChannelManager's setGoPay listener overrides.
package com.shunchen.rh.sdk.i;

import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public interface IShunChenPayStateByGone {
    void getPayResultByErrCatch(Exception e);

    void getPayResultByFailed(Object failedBean);

    void getPayResultBySuc(ShunChenPayParamsBean shunChenBean);
}
