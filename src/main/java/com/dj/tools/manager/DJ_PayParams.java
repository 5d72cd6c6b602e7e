/*
 * Mutable holder for one payment request's fields, filled through setters and read through getters
 * with no checks or conversion. Each String field starts empty and amount starts at 0, so an unset
 * field reads as empty rather than null.
 */
package com.dj.tools.manager;

public class DJ_PayParams {
		
	/**
	 * Stored as given with no unit conversion; setAmount accepts any int, including zero or
	 * negative.
	 */
	private int amount = 0;//支付金额
	private String orderId = "";//订单ID
	private String appOrderId = "";//app自己存储的订单ID
	private String body = "";
	private String appExtInfo = "";
	private String productId = "";//商品id
	private String productName = "";//商品名称
	private String callBackUrl = "";//支付回调
	private String channelProductId = "";
		
	
	public int getAmount() {
		return amount;
	}
	public String getAppExtInfo() {
		return appExtInfo;
	}
	public String getAppOrderId() {
		return appOrderId;
	}
	public String getBody() {
		return body;
	}
	public String getCallBackUrl() {
		return callBackUrl;
	}
	public String getChannelProductId() {
		return channelProductId;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setAppExtInfo(String appExtInfo) {
		this.appExtInfo = appExtInfo;
	}
	public void setAppOrderId(String appOrderId) {
		this.appOrderId = appOrderId;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}
	public void setChannelProductId(String channelProductId) {
		this.channelProductId = channelProductId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	@Override
	public String toString() {
		// Covers amount, appOrderId, appExtInfo and callBackUrl; orderId, body and the product
		// fields are left out, and a field set to null prints as null.
		return "支付信息:[amount=" + amount + ", appOrderId=" + appOrderId + ", appExtInfo=" + appExtInfo + ", callBackUrl=" + callBackUrl + "]";
	}

	
}
