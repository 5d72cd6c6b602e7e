/*
 * Checks a saved login with the server by posting the user's Token and UserId, then reports the
 * outcome to a DJ_CheckAfter<String>. checkLogin builds the parameters, logs them with the token
 * hidden, and passes an anonymous listener to DJ_HttpUtils.doPost. When a reply arrives, its raw
 * text is parsed as JSON, and only a Code equal to "0" counts as success. Every other outcome goes
 * to afterFailed together with the raw text. Both paths pass the raw response string, so the
 * caller parses any further fields itself.
 */
package com.dj.tools.http;

import android.app.Activity;

import com.dj.tools.manager.DJ_User;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DJ_CheckReLogin_Http {

    private Activity mActivity;
    private DJ_HttpUtils mHttpUtils;

    public DJ_CheckReLogin_Http(Activity activity) {
        this.mActivity = activity;
        this.mHttpUtils = new DJ_HttpUtils();
    }

    // 验证用户登录
    public void checkLogin(DJ_User usr, final DJ_CheckAfter<String> doAfter){

        // Raw-typed map. Both values come straight from the user object with no check for null or
        // empty.
        Map loginInfo = new HashMap<String, String>();
        loginInfo.put("Token", usr.getToken());
        loginInfo.put("UserId", usr.getUserId());

        // 日志中不输出Token的值
        DJ_Log.d("验证登录参数:"+ loginInfo.keySet());

        DJ_Log.d("登录验证地址: "+ DJ_Constants.URL_LOGIN_CHECK+"?Token=***"+"&UserId="+usr.getUserId());
        mHttpUtils.doPost(mActivity, DJ_Constants.URL_LOGIN_CHECK,
                loginInfo, new UrlRequestCallBack() {

                    @Override
                    public void urlRequestStart(DJ_CallBackResult callBackResult) {
                        DJ_Log.d("DJ_CheckReLogin-->urlRequestStart");
                    }

                    @Override
                    public void urlRequestEnd(DJ_CallBackResult callBackResult) {
                        DJ_Log.d("DJ_CheckReLogin-->result.obj:"+callBackResult.obj);
                        DJ_Log.d("DJ_CheckReLogin-->afterSuccess："+ callBackResult.backString);
                        try {
                            // Parses backString, the reply text, whereas DJ_CheckPay parses obj.
                            JSONObject jsonRet = new JSONObject(callBackResult.backString);
                            if (jsonRet.has("Code")) {
                                DJ_Log.d("DJ_CheckReLogin-->afterSuccess："+"jsonRet.has code");
                                // getString turns a numeric Code into its text, so both 0 and "0"
                                // pass, but "00" or 0.0 do not.
                                if (jsonRet.getString("Code").equals("0")) {
                                    DJ_Log.d("DJ_CheckReLogin-->afterSuccess:Code is 0.");
                                    doAfter.afterSuccess(callBackResult.backString);
                                } else {
                                    DJ_Log.d("DJ_CheckReLogin-->afterFailed:Code is not 0.");
                                    doAfter.afterFailed(callBackResult.backString, null);
                                }
                            } else {
                                DJ_Log.d("DJ_CheckReLogin-->afterFailed:not has Code.");
                                // A reply with no Code is treated like a non-zero Code:
                                // afterFailed receives the raw text and a null error.
                                doAfter.afterFailed(callBackResult.backString, null);
                            }
                        } catch (JSONException e) {
                            DJ_Log.d("DJ_CheckReLogin-->afterFailed："+"get Code failed.");
                            // Only JSONException is caught here. Passing the exception lets the
                            // caller tell a parse error apart from a server refusal.
                            doAfter.afterFailed(callBackResult.backString, e);
                        }
                    }

                    @Override
                    public void urlRequestException(
                            DJ_CallBackResult callBackResult) {
                        DJ_Log.d("DJ_CheckReLogin-->urlRequestException");
                        // The error argument is null here as well, so that argument alone does not
                        // separate a request failure from a non-zero Code.
                        doAfter.afterFailed(callBackResult.backString, null);
                    }}, null);
    }


}
