/*
 * Asks the server whether an order has been paid and reports the answer once to a caller-supplied
 * DJ_CheckPayCallback. checkPayInfo posts the order id through DJ_HttpUtils.doPost with an
 * anonymous listener. The listener reads Code and Msg from the reply. It calls onSuccess(msg) when
 * Code is 0 and onFail otherwise. Two local codes mark failures that never reach a server answer:
 * -998 when the reply cannot be read, and -999 when the request itself fails.
 */
package com.dj.tools.http;

import android.app.Activity;

import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DJ_CheckPay {

    protected static final String TAG = "DJ";

    /**
     * Handed to each doPost call and held for the life of the object.
     */
    private Activity mActivity;

    private DJ_HttpUtils mHttpUtils;

    public DJ_CheckPay(Activity activity) {
        this.mActivity = activity;
        this.mHttpUtils = new DJ_HttpUtils();
    }


    public void checkPayInfo(final String oid,
                             final DJ_CheckPayCallback payCallback) {
        String url = DJ_Constants.URL_PAY_CHECK;
        Map<String, String> params = new HashMap<String, String>();
        // OrderId is the only request parameter, and oid goes into the map unchecked, even when
        // null.
        params.put("OrderId", oid);
        DJ_Log.d(TAG,"支付结果地址: "+url);

        mHttpUtils.doPost(mActivity, url, params, new UrlRequestCallBack() {
            @Override
            public void urlRequestStart(DJ_CallBackResult callBackResult) {
                 DJ_Log.d(TAG,"DJ_CheckRePay-->urlRequestStart:"+callBackResult);
            }

            @Override
            public void urlRequestEnd(DJ_CallBackResult callBackResult) {
                DJ_Log.d(TAG,"--------DJ_CheckRePay-->result.obj:"+callBackResult.obj);
                DJ_Log.d(TAG,"--------成功"+":"+callBackResult.backString);
                try {
                    // The reply's obj is turned into text and parsed. A null obj, non-JSON text,
                    // or a missing Code or Msg key throws here or below, lands in the catch, and
                    // yields -998.
                    JSONObject response = new JSONObject(callBackResult.obj.toString());
                    int resCode;
                    String msg;
                    DJ_Log.d(TAG,"成功"+":"+callBackResult.backString);
                    resCode = response.getInt("Code");
                    DJ_Log.d(TAG,"resCode:"+resCode);
                    msg = response.getString("Msg");
                    DJ_Log.d(TAG,"msg:"+msg);
                    // Only 0 counts as paid. For example, Code 3 with Msg "x" reaches onFail(3,
                    // "x") with the server's own code and message.
                    if (resCode == 0) {
                        DJ_Log.d(TAG,"成功:"+callBackResult.backString);
                        payCallback.onSuccess(msg);
                    }else{
                        DJ_Log.d(TAG,"失败:"+callBackResult.backString+",result:"+callBackResult.obj);
                        payCallback.onFail(resCode, msg);
                    }
                } catch (Exception e) {
                    payCallback.onFail(-998,"解析异常");
                    DJ_Log.d(TAG,"Exception-->afterFailed："+callBackResult.backString);
                }
            }

            @Override
            public void urlRequestException(DJ_CallBackResult callBackResult) {
                // Request failures never reach the JSON step, so -999 always means the reply was
                // not received as an end event.
                payCallback.onFail(-999,"请求异常");
                DJ_Log.d(TAG,"DJ_CheckRePay-->urlRequestException:"+callBackResult);
            }
        }, null);
    }
}
