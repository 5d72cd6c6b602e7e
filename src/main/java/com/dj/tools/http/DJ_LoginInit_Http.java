/*
 * Runs the initialization request and settles the device identifiers that the SDK reads from
 * DJ_SimResolve. startWork adds the request type plus SIM, MAC and model values to the common
 * parameters. It posts them with this object as the listener and a DJ_UserInfoParser to build the
 * reply. On a zero code, urlRequestEnd gathers an IMEI and a mobile id from three sources: the
 * reply, key-value storage and files. initDJDevice then picks one of each and copies it into the
 * stores it was missing from. isRunning is set by the start callback and cleared by the end and
 * exception callbacks, and startWork does nothing while it is true.
 */
package com.dj.tools.http;

import android.app.Activity;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_HttpCallback;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_SimResolve;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

public class DJ_LoginInit_Http implements UrlRequestCallBack
{
	private DJ_HttpUtils mHttpUtils;
	/**
	 * Becomes true only when urlRequestStart fires, not inside startWork itself.
	 */
	public boolean isRunning=false;
	private Activity mActivity;
	private DJ_HttpCallback httpCallback;
	/**
	 * Six candidate values, three per identifier, refilled in urlRequestEnd. A read that throws
	 * leaves the value from the previous run, which starts out empty.
	 */
	private String mobileFile = "";
	private String mobileStorage = "";
	private String mobileWeb = "";
	private String imeiFile = "";
	private String imeiStorage = "";
	private String imeiWeb = "";

	public DJ_LoginInit_Http()
	{
		super();
		mHttpUtils=new DJ_HttpUtils();
	}

	/**
	 * IMEI precedence is file, then storage, then the server reply. For example, with the file
	 * empty and storage holding "A", "A" is saved to the file and becomes DJ_SimResolve.imei. When
	 * all three are empty, the static field is left unchanged.
	 */
	private void initDJDevice() {
		if (!TextUtils.isEmpty(imeiFile)) {
			DJ_Utils.storageData(mActivity, "dj_imei", imeiFile);
			DJ_Utils.saveFile("dj_imei.txt", imeiFile);
			DJ_SimResolve.imei = imeiFile;
		} else if (!TextUtils.isEmpty(imeiStorage)) {
			DJ_Utils.saveFile("dj_imei.txt", imeiStorage);
			DJ_SimResolve.imei = imeiStorage;
		} else if (!TextUtils.isEmpty(imeiWeb)) {
			DJ_Utils.saveFile("dj_imei.txt", imeiWeb);
			DJ_Utils.storageData(mActivity, "dj_imei", imeiWeb);
			DJ_SimResolve.imei = imeiWeb;
		}
		// The mobile id uses the reverse order: the server reply first, then storage, then the
		// file. A reply value is written to both the file and storage.
		if (!TextUtils.isEmpty(mobileWeb)) {
			DJ_Utils.saveFile("dj_mobile.txt", mobileWeb);
			DJ_Utils.storageData(mActivity, "dj_mobile", mobileWeb);
			DJ_SimResolve.mobile_id = mobileWeb;
		} else if (!TextUtils.isEmpty(mobileStorage)) {
			DJ_Utils.saveFile("dj_mobile.txt", mobileStorage);
			DJ_SimResolve.mobile_id = mobileStorage;
		} else if (!TextUtils.isEmpty(mobileFile)) {
			DJ_Utils.storageData(mActivity, "dj_mobile", mobileFile);
			DJ_Utils.saveFile("dj_mobile.txt", mobileFile);
			DJ_SimResolve.mobile_id = mobileFile;
		}
	}

	public void startWork(Activity activity, String url, DJ_HttpCallback httpCallback)
	{
		if(!isRunning)
		{
			this.httpCallback=httpCallback;
			// 储存Activity
			this.mActivity = activity;
			DJ_UserInfoParser parser=new DJ_UserInfoParser();

			// Common parameters from getHtppInfo. The put calls below add keys and replace any of
			// the same name.
			Map<String, String> params=DJ_HttpUtils.getHtppInfo();
			params.put("Type","0");
			params.put("SimOperatorName",DJ_SimResolve.spType);
			params.put("Mac",DJ_SimResolve.macAddress);
			params.put("Model",DJ_SimResolve.model);

			// The parser is expected to make callBackResult.obj a DJ_ResponseResultVO, which
			// urlRequestEnd casts to.
			mHttpUtils.doPost(activity, url, params, this, parser);
		}
	}
	@Override
	public void urlRequestEnd(DJ_CallBackResult callBackResult)
	{
		DJ_Log.d("result:"+callBackResult);
		this.isRunning=false;
		// With a null result or a null obj, no callback is called at all.
		if(callBackResult!=null)
		{
			try
			{
				if(callBackResult.obj!=null)
				{
					// Any other type in obj throws ClassCastException, which the outer catch turns
					// into -1.
					DJ_ResponseResultVO response=(DJ_ResponseResultVO)callBackResult.obj;
					if(response.code!=0)
					{
						this.httpCallback.onFailed(response.code, response.msg);
					}
					else
					{
						try {
							imeiWeb = response.imei;
						} catch (Exception e) {
							DJ_Log.e("imei号返回异常:"+e.toString());
						}
						try {
							mobileWeb = response.mobileId;
						} catch (Exception e) {
							DJ_Log.e("mobile:返回异常:"+e.toString());
						}
						try {
							// Local copies are read only after a successful reply, so a failed
							// init never touches storage or files.
							mobileStorage = DJ_Utils.getData(mActivity, "dj_mobile", "");
							imeiStorage = DJ_Utils.getData(mActivity, "dj_imei", "");
						} catch (Exception e) {
							e.printStackTrace();
							DJ_Log.e("dj设备信息(存储)获取失败:"+e.toString());
						}
						try {
							mobileFile = DJ_Utils.getFile("dj_mobile.txt");
						} catch (Exception e) {
							e.printStackTrace();
							DJ_Log.e("Device--->dj_mobile文件读取失败:"+e.toString());
						}
						try {
							imeiFile = DJ_Utils.getFile("dj_imei.txt");
						} catch (Exception e) {
							e.printStackTrace();
							DJ_Log.e("Device--->dj_imei文件读取失败:"+e.toString());
						}
						// Must run after all six values are loaded, because the choice depends on
						// every source.
						initDJDevice();
						DJ_Log.d("dj_imeiWeb:"+imeiWeb+"#dj_mobileWeb:"+mobileWeb);
						DJ_Log.d("dj_imeiStorage:"+imeiStorage+"#dj_mobileStorage:"+mobileStorage);
						DJ_Log.d("dj_imeiFile:"+imeiFile+"#dj_mobileFile:"+mobileFile);

						// This call is inside the outer try, so if onSuccess throws, onFailed(-1,
						// ...) follows it.
						this.httpCallback.onSuccess(callBackResult.obj.toString());
					}
					DJ_Log.d("result:"+callBackResult.obj.toString());
				}
			}
			catch (Exception e)
			{
				DJ_Log.e("网络异常，请稍后再试"+e.toString());
				this.httpCallback.onFailed(-1, "初始化解析异常");
			}
		}
	}
	@Override
	public void urlRequestException(DJ_CallBackResult callBackResult)
	{
		this.isRunning=false;
		DJ_Log.e("urlRequestException:" + callBackResult.url + ","+callBackResult.param + ","
				+ callBackResult.backString);
		// -2 separates a failed request from the -1 of an unreadable reply.
		this.httpCallback.onFailed(-2, "初始化请求异常");
	}
	@Override
	public void urlRequestStart(DJ_CallBackResult callBackResult)
	{
		this.isRunning=true;
	}
}
