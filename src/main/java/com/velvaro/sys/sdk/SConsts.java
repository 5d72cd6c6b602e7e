package com.velvaro.sys.sdk;

/**
 * 全局常量与当前登录状态
 */
public class SConsts {
    //----------------------当前用户----------------------
    public static String CUR_UID = "";
    public static String CUR_USERNAME = "";
    public static String CUR_TOKEN = "";
    public static int LOGIN_USEID = 0;

    //----------------------状态标记----------------------
    // 登录界面已拉起，未结束前不再拉起
    public static boolean IsQuickLogining = false;
    // 用户中心页面点了退出登录，下次 onResume 时注销
    public static boolean H5WebViewLoginout = false;

    //----------------------SharedPreferences----------------------
    // 文件名
    public static final String SCC_USER = "scc_user";
    // 键：登录过
    public static final String LoginED = "LoginED";
    // 键：主动隐藏悬浮球
    public static final String isActiveHideFloat = "isActiveHideFloat";
    // 键：保存的账号列表（JSON 数组）
    public static final String SCC_USER_LIST = "scc_user_list";
}
