/*
 * Uploads a game role's details and stores the server-issued UrId back on the role object.
 * startWork copies the fields of the DJ_GameRoleInfo given at construction into the common
 * parameters. It posts them with this object as the listener. On a zero code, the caller's
 * onSuccess fires first. Only after that is UrId read from the raw reply and set on the role.
 */
package com.dj.tools.http;

import android.app.Activity;

import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_HttpCallback;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

import org.json.JSONObject;

public class DJ_RoleReport_Http implements UrlRequestCallBack
{
	/**
	 * The same instance is read when the parameters are built and written when the reply arrives.
	 */
	private DJ_GameRoleInfo gameRoleInfo;

	private DJ_HttpUtils mHttpUtils;
	/**
	 * As in DJ_LoginInit_Http, set true only by urlRequestStart and cleared by both end callbacks.
	 */
	public boolean isRunning=false;
	private DJ_HttpCallback httpCallback;
	
	public DJ_RoleReport_Http(DJ_GameRoleInfo gameRoleInfo)
	{
		super();
		this.gameRoleInfo = gameRoleInfo;
		mHttpUtils=new DJ_HttpUtils();
	}
	public void startWork(Activity activity,DJ_HttpCallback httpCallback)
	{
		if(!isRunning)
		{
			this.httpCallback=httpCallback;
			DJ_UserInfoParser parser=new DJ_UserInfoParser();
			Map params=DJ_HttpUtils.getHtppInfo();
			params.put("RoleId", gameRoleInfo.getRoleId());
			params.put("RoleName", gameRoleInfo.getRoleName());
			params.put("RoleLevel", gameRoleInfo.getRoleLevel());
			params.put("ZoneId", gameRoleInfo.getZoneId());
			params.put("ZoneName", gameRoleInfo.getZoneName());
			// Balance is appended to "" so it is sent as text; the other getters are passed as
			// they return.
			params.put("Balance", gameRoleInfo.getBalance() + "");
			params.put("Vip", gameRoleInfo.getVip());
			params.put("PartyId", gameRoleInfo.getPartyId());
			params.put("PartyName",gameRoleInfo.getPartyName());
			params.put("CreateTime", gameRoleInfo.getCreateTime());
			mHttpUtils.doPost(
					activity,
					DJ_Constants.URL_ROLE_REPORT,
					params, this, parser);
		}
	}
	@Override
	public void urlRequestEnd(DJ_CallBackResult callBackResult)
	{
		DJ_Log.d("result:"+callBackResult);
		this.isRunning=false;
		if(callBackResult!=null)
		{
			try
			{
				if(callBackResult.obj!=null)
				{
					DJ_ResponseResultVO response=(DJ_ResponseResultVO)callBackResult.obj;
					if(response.code!=0)
					{
						this.httpCallback.onFailed(response.code, response.msg);
					}
					else
					{

						// Runs before setUrId, so the callback still sees the previous UrId. If
						// onSuccess throws, the UrId step is skipped and onFailed(-1) follows.
						this.httpCallback.onSuccess(callBackResult.obj.toString());

						try {
							// UrId comes from backString, not from the parsed obj. A missing or
							// non-integer UrId is only logged, after success has already been
							// reported.
							JSONObject jsonRet = new JSONObject(callBackResult.backString);
							gameRoleInfo.setUrId(jsonRet.getInt("UrId"));
						} catch (Exception e) {
							DJ_Log.e("error:"+e.toString());
						}
					}
					DJ_Log.d("result:"+callBackResult.obj.toString());
				}
			}
			catch (Exception e)
			{
				DJ_Log.e("网络异常，请稍后再试"+e.toString());
				this.httpCallback.onFailed(-1, "上传异常");
			}
		}
	}
	@Override
	public void urlRequestException(DJ_CallBackResult callBackResult)
	{
		this.isRunning=false;
		DJ_Log.e("urlRequestException:" + callBackResult.url + ","+callBackResult.param + ","
				+ callBackResult.backString);
		// Uses the same -1 and message as an unreadable reply, so the caller cannot tell the two
		// apart by code.
		this.httpCallback.onFailed(-1, "上传异常");
	}
	@Override
	public void urlRequestStart(DJ_CallBackResult callBackResult)
	{
		this.isRunning=true;
	}
}
