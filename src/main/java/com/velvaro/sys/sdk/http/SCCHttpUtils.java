/*
 * Sends a form-encoded POST on a fresh daemon thread and hands the outcome to a listener on the
 * main looper. post merges the common appId, channelId and sdkVersion fields with the caller's
 * params. doPost writes the body and reads the reply on the worker thread, and deliver turns the
 * reply, or the error, into one onSuccess or onFailure call. Each request runs on its own thread
 * and shares no state with other requests.
 */
package com.velvaro.sys.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.utils.SCCLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 表单 POST：在工作线程请求，在主线程回调。
 * 返回 {"code":0,"msg":..,"data":{..}} 时 onSuccess(data, 原文)，否则 onFailure(code, msg)；
 * 网络出错为 code "-1"，返回不是 JSON 或解析出错为 code "-2"。
 */
public class SCCHttpUtils {
    /**
     * Local failure codes passed to onFailure. SCCPayFKTast compares against them to tell
     * transport or parse problems apart from codes the server sent.
     */
    public static final String CODE_NETWORK = "-1";
    public static final String CODE_PARSE = "-2";


    public static void post(final String url, Map<String, String> params, final SCCHttpListener listener) {
        // 公共参数
        final Map<String, String> form = new HashMap<>();
        // The common fields go in first, so a caller param with the same key replaces them through
        // putAll.
        form.put("appId", String.valueOf(ShunChenCenterSDK.getAppId()));
        form.put("channelId", String.valueOf(ShunChenCenterSDK.getChannelId()));
        form.put("sdkVersion", ShunChenCenterSDK.SDK_VERSION);
        if (params != null) {
            form.putAll(params);
        }
        // Network I/O stays off the main thread. The daemon flag keeps a hanging request from
        // holding the process open.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                String error = null;
                try {
                    text = doPost(url, form);
                } catch (Exception e) {
                    // Any exception, including timeouts and the IOException doPost throws for HTTP
                    // status 400 and up, is kept as text and leaves result null.
                    error = e.toString();
                }
                final String result = text;
                final String err = error;
                // Because of this hop, deliver and the listener run on the main thread on every
                // path, success or failure.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(url, result, err, listener);
                    }
                });
            }
        }, "scc-http");
        worker.setDaemon(true);
        worker.start();
    }

    private static void deliver(String url, String text, String error, SCCHttpListener listener) {
        // With no listener the request is still sent and its result is dropped.
        if (listener == null) {
            return;
        }
        if (text == null) {
            SCCLogger.e("http " + url + " failed: " + error);
            listener.onFailure(CODE_NETWORK, "网络连接失败，请稍后再试");
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            // optString turns a numeric 0 into "0", so both 0 and "0" count as success. A reply
            // without "code" becomes CODE_PARSE and goes to onFailure with the server's msg.
            String code = json.optString("code", CODE_PARSE);
            if ("0".equals(code)) {
                JSONObject data = json.optJSONObject("data");
                // A reply with no data object gives an empty JSONObject, so onSuccess never
                // receives null.
                listener.onSuccess(data == null ? new JSONObject() : data, text);
            } else {
                listener.onFailure(code, json.optString("msg"));
            }
        } catch (JSONException e) {
            // A JSONException thrown inside the listener's onSuccess also lands here and is
            // reported as a parse failure.
            SCCLogger.e("http " + url + " bad answer: " + e.getMessage());
            listener.onFailure(CODE_PARSE, "数据解析错误");
        }
    }

    private static String doPost(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // '&' goes only between pairs. For example, {a=1, b="x y"} becomes a=1&b=x+y. Pair
            // order follows HashMap iteration, not insertion order.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            // Connecting and reading each get their own 10-second limit; exceeding either throws
            // and ends in CODE_NETWORK.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            int status = conn.getResponseCode();
            // For status 400 and up, the error stream is read only to drain it. The body is then
            // thrown away and an IOException is raised, so deliver reports a network failure. A
            // null stream throws at once.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new java.io.IOException("HTTP " + status);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            if (status >= 400) {
                throw new java.io.IOException("HTTP " + status);
            }
            return buf.toString("UTF-8");
        } finally {
            // Runs on every path, including the thrown ones.
            conn.disconnect();
        }
    }
}
