/*
 * Holds the server endpoint strings and one mutable flag. Each endpoint is BASE plus a path,
 * joined once when the class initializes, so assigning a new BASE later leaves the other fields
 * unchanged. The fields are non-final statics, so any code can replace a single endpoint at
 * runtime.
 */
package com.velvaro.sys.sdk.http;

/**
 * SCC 服务端地址
 */
public class SCCApi {
    // 服务端根地址（这里指向本机的 SCC 服务）
    public static String BASE = "http://127.0.0.1:18731";

    //----------------------账号----------------------
    public static String LOGIN = BASE + "/api/user/login";
    public static String PHONE_CODE = BASE + "/api/user/phone_code";
    public static String PHONE_LOGIN = BASE + "/api/user/phone_login";
    /**
     * Used by the quick-login dialog, which posts the saved username and token here.
     */
    public static String TOKEN_LOGIN = BASE + "/api/user/token_login";
    // 一键登录：运营商 token 换本机号码的账号
    public static String ONEKEY_LOGIN = BASE + "/api/user/onekey_login";
    // 一键登录开关：code 0 为开启
    public static String YIJIAN_SWOPEN_FLAG = BASE + "/api/user/yijian_flag";

    //----------------------支付----------------------
    public static String PAY_ORDER = BASE + "/api/pay/order";
    /**
     * Path for querying an order's payment status.
     */
    public static String PAY_STATUS = BASE + "/api/pay/status";

    //----------------------游戏----------------------
    public static String OPEN_GAME = BASE + "/api/game/open";
    /**
     * Receives role uploads from SCCUploadPlayInfoTaskSCC.
     */
    public static String ROLE_INFO = BASE + "/api/game/role";
    /**
     * Queried by SCCVersionSKTast with the app's version name and code.
     */
    public static String VERSION = BASE + "/api/game/version";
    public static String KEFU = BASE + "/api/game/kefu";
    /**
     * ENTER_GAME and LEAVE_GAME are the two endpoints that SCCDataUpdateUtils reports to.
     */
    public static String ENTER_GAME = BASE + "/api/game/enter";
    public static String LEAVE_GAME = BASE + "/api/game/leave";

    //----------------------H5----------------------
    public static String UCENTER_URL = BASE + "/h5/ucenter";

    // 未成年标记，每次拉起登录时重置
    public static boolean UN18_FLAG = false;
}
