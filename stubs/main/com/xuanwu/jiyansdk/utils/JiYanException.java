// Stand-in for the JiYan one-click carrier sign-in SDK's error (outside code, not available here):
// code, message and detail, as ShunChenCenterSDK reads them.
package com.xuanwu.jiyansdk.utils;

public class JiYanException extends Exception {
    /** The user left the sign-in page. */
    public static final String CANCEL = "10002";

    private final String code;
    private final String msg;
    private final String detail;

    public JiYanException(String code, String msg, String detail) {
        super(code + ":" + msg);
        this.code = code;
        this.msg = msg;
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetail() {
        return detail;
    }
}
