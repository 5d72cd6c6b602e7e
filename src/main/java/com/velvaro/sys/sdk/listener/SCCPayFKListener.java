/*
 * Order outcome: success carries the parsed bean, while server refusal and transport errors each
 * have their own method.
 */
package com.velvaro.sys.sdk.listener;

import com.velvaro.sys.sdk.bean.SCPayFKBean;

/**
 * 下单回调
 */
public interface SCCPayFKListener {
    void onPaySuccess(SCPayFKBean bean);

    void onPayFailure();

    void onPayCancelOrError();
}
