package com.dj.tools.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the server's JSON answer. An answer that is not JSON gives Code -1, Msg "解析异常".
 */
public class DJ_UserInfoParser implements DJ_ResultJsonParse {

	@Override
	public DJ_ResponseResultVO parseJesonByUrl(String ret) {
		DJ_ResponseResultVO vo = new DJ_ResponseResultVO();
		try {
			vo.parseJson(new JSONObject(ret));
		} catch (JSONException | NullPointerException e) {
			DJ_Log.e("parseJesonByUrl:" + e.toString());
			vo.code = -1;
			vo.msg = "解析异常";
		}
		return vo;
	}
}
