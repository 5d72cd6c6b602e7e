/*
 * Role upload outcome: success carries no data; failure carries the message.
 */
package com.velvaro.sys.sdk.listener;

/**
 * 上传角色信息回调
 */
public interface SCCUploadPlayInfoListener {
    void onSuccess();

    void onFailure(String msg);
}
