// Stand-in for the JiYan one-click carrier sign-in SDK's page settings (outside code, not available
// here): every static field JiYanConfigUI assigns, with reset() restoring the defaults. The stand-in
// page (JiYanAuthActivity) shows only the logo, clause text and custom widget; the rest is kept.
package com.xuanwu.jiyansdk.ui;

import android.graphics.Color;

import java.util.LinkedHashMap;

public class CustomUIConfig {

    public enum LandScapeLayoutType {
        LEFT, CENTER, RIGHT
    }

    public enum GravityType {
        TOP, CENTER, BOTTOM
    }

    // 页面方式
    public static boolean isLandspace;
    public static LandScapeLayoutType landScapeLayoutType;
    public static boolean isPopupStyle;
    public static int popupStyle;
    public static int popupViewWidth;
    public static int backgroundImgID;

    // 状态栏、系统导航栏
    public static int statusBarColor;
    public static int statusBarStyle;
    public static boolean statusBarTranslucent;
    public static boolean statusBarHidden;
    public static boolean systemNavBarHidden;
    public static boolean systemNavBarTranslucent;

    // 导航栏
    public static boolean navHidden;
    public static int navReturnImgID;
    public static boolean navReturnImgAlignParentLeft;
    public static int navColor;
    public static String navText;
    public static int navTextColor;

    // logo
    public static int logoImgID;
    public static int logoWidth;
    public static int logoHeight;
    public static int logoOffsetY;

    // 号码
    public static boolean numberBold;
    public static int numberColor;
    public static int numberSize;
    public static int numberOffsetY;

    // slogan
    public static boolean sloganHidden;
    public static String sloganText;
    public static boolean sloganFontBold;
    public static int sloganOffsetY;

    // 登录按钮
    public static int loginBtnWidth;
    public static int loginBtnHeight;
    public static int loginBtnImgID;
    public static int loginBtnTextSize;
    public static int loginBtnTextColor;
    public static boolean loginBtnTextBold;
    public static int loginBtnOffsetY;
    public static int loginCountLimit;

    // 切换账号
    public static boolean switchAccHidden;
    public static String switchAccText;
    public static boolean switchAccTextBold;
    public static int switchAccTextColor;
    public static int switchAccOffsetY;

    // 条款：clauseString 中每个 {*} 按顺序换成 clauseArray 的下一个协议名
    public static String clauseString;
    public static LinkedHashMap<String, String> clauseArray;
    public static String branchName;
    public static boolean clauseCheckHidden;
    public static boolean clauseCheckState;
    public static int clauseCheckedImgID;
    public static int clauseUncheckedImgID;
    public static int clauseCheckRSpace;
    public static GravityType clauseCheckBoxGravity;
    public static int clauseBaseColor;
    public static int clauseColor;
    public static boolean clauseTextBold;
    public static int clauseTextSize;
    public static boolean clauseUnderLine;
    public static boolean clauseLeftAlign;
    public static int clauseOffsetY;
    public static int clauseOffsetBY;
    public static String agreeServiceItems;

    // 提示
    public static boolean showTipInfo;
    public static String tipInfo;
    public static String progressTip;

    // 自定义控件
    public static CustomViewCallback customeWidgetCallback;
    public static int customeWidgetOffsetX;
    public static int customeWidgetOffsetY;

    static {
        reset();
    }

    public static void reset() {
        isLandspace = false;
        landScapeLayoutType = LandScapeLayoutType.CENTER;
        isPopupStyle = false;
        popupStyle = 0;
        popupViewWidth = 300;
        backgroundImgID = 0;

        statusBarColor = Color.WHITE;
        statusBarStyle = 0;
        statusBarTranslucent = false;
        statusBarHidden = false;
        systemNavBarHidden = false;
        systemNavBarTranslucent = false;

        navHidden = false;
        navReturnImgID = 0;
        navReturnImgAlignParentLeft = true;
        navColor = Color.WHITE;
        navText = "";
        navTextColor = Color.BLACK;

        logoImgID = 0;
        logoWidth = 80;
        logoHeight = 80;
        logoOffsetY = 0;

        numberBold = false;
        numberColor = Color.BLACK;
        numberSize = 20;
        numberOffsetY = 0;

        sloganHidden = false;
        sloganText = "";
        sloganFontBold = false;
        sloganOffsetY = 0;

        loginBtnWidth = 280;
        loginBtnHeight = 45;
        loginBtnImgID = 0;
        loginBtnTextSize = 16;
        loginBtnTextColor = Color.WHITE;
        loginBtnTextBold = false;
        loginBtnOffsetY = 0;
        loginCountLimit = 0;

        switchAccHidden = false;
        switchAccText = "切换账号";
        switchAccTextBold = false;
        switchAccTextColor = Color.BLACK;
        switchAccOffsetY = 0;

        clauseString = "";
        clauseArray = new LinkedHashMap<String, String>();
        branchName = "";
        clauseCheckHidden = false;
        clauseCheckState = false;
        clauseCheckedImgID = 0;
        clauseUncheckedImgID = 0;
        clauseCheckRSpace = 0;
        clauseCheckBoxGravity = GravityType.CENTER;
        clauseBaseColor = Color.GRAY;
        clauseColor = Color.BLUE;
        clauseTextBold = false;
        clauseTextSize = 12;
        clauseUnderLine = false;
        clauseLeftAlign = false;
        clauseOffsetY = 0;
        clauseOffsetBY = 0;
        agreeServiceItems = "";

        showTipInfo = false;
        tipInfo = "";
        progressTip = "";

        customeWidgetCallback = null;
        customeWidgetOffsetX = 0;
        customeWidgetOffsetY = 0;
    }
}
