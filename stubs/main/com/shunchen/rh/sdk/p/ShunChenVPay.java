// Stand-in for the ShunChen fusion SDK's pay call (outside code, not available here): pay as
// ShunChen_ChannelManager calls it. Hands on to the own ShunChenCenterSDK.doPay and reports the
// outcome through the IShunChenPayStateByGone registered with setGoPay.
package com.shunchen.rh.sdk.p;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;
import com.shunchen.rh.sdk.u.LogUtils;
import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.bean.SCPayInfoBean;
import com.velvaro.sys.sdk.listener.SCCPayListener;

public class ShunChenVPay {
    private static final ShunChenVPay instance = new ShunChenVPay();

    public static ShunChenVPay getInstance() {
        return instance;
    }

    public void pay(final ShunChenPayParamsBean params) {
        SCPayInfoBean bean = new SCPayInfoBean();
        bean.setCpOrderId(params.getOrderID());
        bean.setPrice(params.getPrice());
        bean.setProductId(params.getProductId());
        bean.setProductName(params.getProductName());
        bean.setProductDesc(params.getProductDesc());
        bean.setServerId(params.getServerId());
        bean.setServerName(params.getServerName());
        bean.setRoleId(params.getRoleId());
        bean.setRoleName(params.getRoleName());
        bean.setRoleLevel(params.getRoleLevel());
        bean.setExtension(params.getExtension());
        ShunChenCenterSDK.doPay(bean, new SCCPayListener() {
            @Override
            public void onPaysSuccess() {
                IShunChenPayStateByGone goPay = ShunChenVSDK.getInstance().getGoPay();
                if (goPay != null) {
                    goPay.getPayResultBySuc(params);
                }
            }

            @Override
            public void onPaysFailure() {
                IShunChenPayStateByGone goPay = ShunChenVSDK.getInstance().getGoPay();
                if (goPay != null) {
                    goPay.getPayResultByFailed(params);
                }
            }

            @Override
            public void onPaysCancelOrError() {
                LogUtils.getInstance().d("pay cancel or error");
                IShunChenPayStateByGone goPay = ShunChenVSDK.getInstance().getGoPay();
                if (goPay != null) {
                    goPay.getPayResultByErrCatch(new Exception("支付取消"));
                }
            }
        });
    }
}
