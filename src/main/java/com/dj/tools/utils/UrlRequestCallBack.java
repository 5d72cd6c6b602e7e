package com.dj.tools.utils;

/**
 * Progress of one DJ_HttpUtils.doPost request.
 */
public interface UrlRequestCallBack {

	void urlRequestStart(DJ_CallBackResult result);

	void urlRequestEnd(DJ_CallBackResult result);

	void urlRequestException(DJ_CallBackResult result);
}
