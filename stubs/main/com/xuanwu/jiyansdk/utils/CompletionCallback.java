// Stand-in for the JiYan one-click carrier sign-in SDK's result callback (outside code, not available
// here): the one method ShunChenCenterSDK's anonymous callback overrides.
package com.xuanwu.jiyansdk.utils;

public interface CompletionCallback {
    <T> void handler(T object, JiYanException e);
}
