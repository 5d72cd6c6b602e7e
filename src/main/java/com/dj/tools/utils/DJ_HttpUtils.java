/*
 * Sends form-encoded HTTP requests through a Volley queue and builds the standard parameter maps
 * for login and payment. One RequestQueue is created lazily from the first Context that needs it,
 * then shared by every instance and static call. doPost reports through UrlRequestCallBack using a
 * DJ_CallBackResult held in a field, and can parse the body with DJ_ResultJsonParse. doNetWork
 * reports through DJ_NetCallback instead. getHtppInfo collects device, user and app identifiers
 * from static fields, and the login and pay builders add their own keys to that map.
 */
package com.dj.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.utils.message.DJ_ToastUtils;
import com.dj.tools.volley.Request.Method;
import com.dj.tools.volley.RequestQueue;
import com.dj.tools.volley.Response;
import com.dj.tools.volley.VolleyError;
import com.dj.tools.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DJ_HttpUtils {
	private Context mContext;
	private DJ_ResultJsonParse parse;
	private DJ_CallBackResult result;
	/**
	 * Shared queue, created by whichever of doPost, doNetWork or getmQueue runs first.
	 */
	private static RequestQueue mQueue; 

	private UrlRequestCallBack urlRequestCallBack = null;
	/**
	 * Fills the current result: obj holds the parsed object when a parser was given, otherwise the
	 * raw body, and backString always holds the raw body. Without a callback only a toast is
	 * shown.
	 */
	Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String ret) {
			if (urlRequestCallBack != null) {
				DJ_Log.d("onResponse-->url:" + result.url + "-->ret:"+ ret);
				if (parse != null) {
					result.obj = parse.parseJesonByUrl(ret);
				} else {
					result.obj = ret;
				}
				result.backString = ret;
				DJ_Log.d("onResponse-->result.backString="
						+ result.backString);
				urlRequestCallBack.urlRequestEnd(result);
			}else{
				DJ_ToastUtils.show(mContext, "网络请求回调为空");
			}
			
		}
	};

	/**
	 * Marks the result with tag -1 and the error message; with no callback the error is dropped.
	 */
	Response.ErrorListener errorlistener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (urlRequestCallBack != null) {
				result.tag = -1;
				result.backString = error.getMessage();
				DJ_Log.e("onErrorResponse-->result.backString="
						+ result.backString);
				urlRequestCallBack.urlRequestException(result);
			}
		}
	};

	/**
	 * An empty URL returns before the callback is stored or anything is sent, so no start or end
	 * is reported. postData must not be null, since appendParameter and the logging read it.
	 */
	public void doPost(Context context, String url,
			Map<String, String> postData,
			UrlRequestCallBack urlRequestCallBack, DJ_ResultJsonParse parse) {
		mContext = context;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		this.urlRequestCallBack = urlRequestCallBack;
		this.parse = parse;
		// The request body is only the encoded query string; for example, {"a":"1","b":"x y"}
		// becomes "a=1&b=x%20y", in the map's iteration order.
		String data = appendParameter(url, postData);
		// A new result with tag 0 is created only when a callback exists, and urlRequestStart
		// fires before the request is queued.
		if (this.urlRequestCallBack != null) {
			result = new DJ_CallBackResult();
			result.tag = 0;
			result.url = url;
			result.param = postData.toString();
			this.urlRequestCallBack.urlRequestStart(result);
			
			DJ_Log.d("请求url:" + url);
			DJ_Log.d("请求数据:" + postData.keySet());
		}
		DJ_Log.d("请求数据--------1:" + postData.keySet());
		DJ_JsonObjectRequest jsonObjectRequest = new DJ_JsonObjectRequest(
				Method.POST, url, data, listener, errorlistener);
		jsonObjectRequest.setShouldCache(false);
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(context);  
			DJ_Log.w("mQueue-->1");
		}else{
			DJ_Log.w("mQueue-->2");
		}
		mQueue.add(jsonObjectRequest);
	}

	private String appendParameter(String uri, Map<String, String> params) {
		Uri.Builder builder = Uri.parse(uri).buildUpon();
		Set<Entry<String, String>> entrySet = params.entrySet();
		for (Entry<String, String> entry : entrySet) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		// Parameters already in the URL's own query string stay ahead of the appended ones.
		return builder.build().getQuery();
	}
	
	/**
	 * Unlike doPost, an empty URL is reported through onFailed. onStart fires after the request is
	 * built, just before it is queued, and oauth and signature go to DJ_JsonObjectRequest
	 * unchanged.
	 */
	public static void doNetWork(Context context,final String url, final String oauth, final String signature, 
			final boolean isPost,final DJ_NetCallback netCallback){
		if (TextUtils.isEmpty(url)) {
			netCallback.onFailed("url is null.");
			return;
		}
		DJ_JsonObjectRequest jsonObjectRequest = new DJ_JsonObjectRequest(isPost ? Method.POST : Method.GET , url,oauth, signature,
				new Response.Listener<String>() {
			@Override
			public void onResponse(String ret) {
				netCallback.onSuccess(ret);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				netCallback.onFailed(error.getMessage());
			}
		});
		
		netCallback.onStart();
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(context);  
			DJ_Log.w("mQueue-->1");
		}else{
			DJ_Log.w("mQueue-->2");
		}
		mQueue.add(jsonObjectRequest);
	}

	/**
	 * 登录接口表单 
	 */
	public static Map<String, String> getLoginInfoRequest(DJ_UserInfoVo vo) {
		DJ_Log.d("登录mobile_id: " + DJ_SimResolve.mobile_id);
		Map<String, String> map = getHtppInfo();
		map.put("ChannelToken", vo.getChannelToken());
		map.put("ChannelUserId", vo.getChannelUserId());
		map.put("ChannelUserName", vo.getChannelUserName());
		DJ_Log.d("登录请求信息: " + map.keySet());
		return map;
	}

	public static Map<String, String> getHtppInfo(){
		Map<String, String> map = new HashMap<String, String>();
		// Optional identifiers are added only when non-empty, so missing values are left out
		// rather than sent empty.
		if (!TextUtils.isEmpty(DJ_SimResolve.mobile_id)) {
			map.put("MobileId", DJ_SimResolve.mobile_id);
		}
		if (!TextUtils.isEmpty(DJ_UserInfoVo.userId)) {
			map.put("UserId", DJ_UserInfoVo.userId+"");
		}
		if (!TextUtils.isEmpty(DJ_UserInfoVo.token)) {
			map.put("Token", DJ_UserInfoVo.token);
		}
		if (!TextUtils.isEmpty(DJ_UserInfoVo.channelAdid)) {
			map.put("ChannelAdid", DJ_UserInfoVo.channelAdid);
		}
		// Any non-zero channelUserType becomes "1"; for example, 2 is sent as "1".
		if(DJ_UserInfoVo.channelUserType != 0){
			map.put("ChannelUserType", "1");
		}else{
			map.put("ChannelUserType", "0");
		}
		if(!TextUtils.isEmpty(DJ_UserInfoVo.appInstallTime)){
			map.put("ChannelIT", DJ_UserInfoVo.appInstallTime);
		}
		// These five keys are always put, whatever their values.
		map.put("PlanId", DJ_Constants.PLAN_ID);
		map.put("Imei", DJ_SimResolve.imei);
		map.put("ChannelId", DJ_Constants.CHANNEL_ID);
		map.put("AppId", DJ_Constants.APP_ID);
		map.put("SdkVersion", DJ_Constants.DJ_SDK_VERSION);
		if(!TextUtils.isEmpty(DJ_UserInfoVo.IdcardAuthInfo)){
			map.put("IdcardInfoStr", DJ_UserInfoVo.IdcardAuthInfo);
		}
		if(!TextUtils.isEmpty(DJ_SimResolve.androidId)){
			map.put("AndroidId", DJ_SimResolve.androidId);
		}
		if(!TextUtils.isEmpty(DJ_SimResolve.serialNum)){
			map.put("SerialNumber", DJ_SimResolve.serialNum);
		}
		if(!TextUtils.isEmpty(DJ_SimResolve.oaid)){
			map.put("Oaid", DJ_SimResolve.oaid);
		}
		
		return map;
	}
	
	/**
	 * 支付接口表单 
	 */
	public static Map<String, String> getPayInfoRequest(DJ_PayParams params
			, DJ_UserInfoVo vo) {
		DJ_Log.d("支付mobile_id: " + DJ_SimResolve.mobile_id);
		Map<String, String> map = getHtppInfo();
		// Replaces any UserId that getHtppInfo took from the static user info with the one from
		// vo.
		map.put("UserId", vo.getUserId());
		map.put("AppOrderId", params.getAppOrderId());
		map.put("Amount", params.getAmount()+"");
		map.put("ProductId", params.getProductId());
		map.put("ProductName", params.getProductName());
		map.put("CallbackUrl", params.getCallBackUrl());
		map.put("UrId", DJ_GameRoleInfo.urId+"");
		map.put("AppExt", params.getAppExtInfo());
		DJ_Log.d("支付请求信息: " + map.keySet());
		return map;
	}
	
	
	/**
	 * 把参数集合转化成拼接型字符串，供请求使用
	 */
	public static String getMap2Form(Map<String, String> map_Header) {
		// Builds only the encoded query; for example, {"k":"v 1"} becomes "k=v%201".
		Uri.Builder b = new Uri.Builder();
		Set<Entry<String, String>> entrySet = map_Header.entrySet();
		for (Entry<String, String> entry : entrySet) {
			b.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return b.build().getQuery();
	}
	
	public static RequestQueue getmQueue(Context context){
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(context);  
		}
		return mQueue;
	}
	
	
	/**
	 * 网络判断
	 * 
	 * @param ctx
	 * @return
	 */
	public static boolean isNetworkAvaiable(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network, or one that is not connected, counts as unavailable.
		return info != null && info.isConnected();
	}
	
	public static void onDestroy(Activity context) {
		if(mQueue!=null){
			// Cancels only the queued requests whose tag is this Activity.
			mQueue.cancelAll(context);
		}
	}
}
