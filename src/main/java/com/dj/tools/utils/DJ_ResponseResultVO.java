package com.dj.tools.utils;

import org.json.JSONObject;

/**
 * The server's answer (JSON keys Code, Msg, TransType, UserId, Token, Notice, Ext, OrderId, Imei,
 * MobileId). Code 0 means success.
 */
public class DJ_ResponseResultVO extends DJ_ParseBaseVo {

	public int code = -1;
	public String msg = "";
	public String transType = "";
	public String userId = "";
	public String token = "";
	public String notice = "";
	public String ext = "";
	public String orderId = "";
	public String imei = "";
	public String mobileId = "";

	@Override
	public void parseJson(JSONObject jobj) {
		code = getInt(jobj, "Code");
		msg = getString(jobj, "Msg");
		transType = getString(jobj, "TransType");
		userId = getString(jobj, "UserId");
		token = getString(jobj, "Token");
		notice = getString(jobj, "Notice");
		ext = getString(jobj, "Ext");
		orderId = getString(jobj, "OrderId");
		imei = getString(jobj, "Imei");
		mobileId = getString(jobj, "MobileId");
	}

	@Override
	public String toString() {
		// The token is left out.
		return "DJ_ResponseResultVO {code=" + code + ", msg=" + msg + ", transType=" + transType
				+ ", userId=" + userId + ", notice=" + notice + ", ext=" + ext + ", orderId=" + orderId
				+ ", imei=" + imei + ", mobileId=" + mobileId + "}";
	}
}
