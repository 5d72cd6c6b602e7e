package com.velvaro.sys.sdk;

/**
 * SDK 构建信息
 */
public final class BuildConfig {
    public static final String versionName = "3.1.0";
}
