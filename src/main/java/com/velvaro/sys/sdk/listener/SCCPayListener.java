/*
 * Payment outcome with three no-argument methods: success, failure, and cancel or error.
 */
package com.velvaro.sys.sdk.listener;

/**
 * 支付结果回调
 */
public interface SCCPayListener {
    void onPaysSuccess();

    void onPaysFailure();

    void onPaysCancelOrError();
}
