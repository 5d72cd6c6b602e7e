/*
 * Holds the result of an identity-card check and turns it into JSON for requests. Fields start at
 * 0 or an empty string and are set one at a time. toJsonString writes them as one JSON object
 * whose keys match the field names.
 */
package com.dj.tools.utils;

import org.json.JSONObject;

public class DJ_IdcardAuthInfo {
	/**
	 * IsCertified  是否已认证
	 * IsAdult      是否成年
	 * Age          年龄
	 * Birthday     出生年月日字符串
	 * Gender       性别
	 * Oversea      是否国外
	 * IdType       证件类型
	 * IdNumber     证件号码
	 * IdCiphertext 证件号码的密文
	 * IdStatus     认证状态
	 * Authdate     认证日期字符串
	 * ExtInfo      扩展信息
	 */
	private int IsCertified = 0;
	private int IsAdult = 0;
	private int Age = 0;
	private String Birthday = "";
	private int Gender = 0;
	private int Oversea = 0;
	private int IdType = 0;
	private String IdNumber = "";
	private String IdCiphertext = "";
	private int IdStatus = 0;
	private String Authdate = "";
	private String ExtInfo = "";
	public int getIsCertified() {
		return IsCertified;
	}
	public int getIsAdult() {
		return IsAdult;
	}
	public int getAge() {
		return Age;
	}
	public String getBirthday() {
		return Birthday;
	}
	public int getGender() {
		return Gender;
	}
	public int getOversea() {
		return Oversea;
	}
	public int getIdType() {
		return IdType;
	}
	public String getIdNumber() {
		return IdNumber;
	}
	public String getIdCiphertext() {
		return IdCiphertext;
	}
	public int getIdStatus() {
		return IdStatus;
	}
	public String getAuthdate() {
		return Authdate;
	}
	public String getExtInfo() {
		return ExtInfo;
	}
	
	/**
	 * Setters store values as given, with no range checks; a negative Age, for example, is kept.
	 */
	public void setIsCertified(int isCertified) {
		IsCertified = isCertified;
	}
	public void setIsAdult(int isAdult) {
		IsAdult = isAdult;
	}
	public void setAge(int age) {
		Age = age;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public void setGender(int gender) {
		Gender = gender;
	}
	public void setOversea(int oversea) {
		Oversea = oversea;
	}
	public void setIdType(int idType) {
		IdType = idType;
	}
	public void setIdNumber(String idNumber) {
		IdNumber = idNumber;
	}
	public void setIdCiphertext(String idCiphertext) {
		IdCiphertext = idCiphertext;
	}
	public void setIdStatus(int idStatus) {
		IdStatus = idStatus;
	}
	public void setAuthdate(String authdate) {
		Authdate = authdate;
	}
	public void setExtInfo(String extInfo) {
		ExtInfo = extInfo;
	}
	@Override
	public String toString() {
		return "IdcardAuthInfo [IsCertified=" + IsCertified + ", IsAdult=" + IsAdult + ", Age=" + Age + ", Birthday="
				+ Birthday + ", Gender=" + Gender + ", Oversea=" + Oversea + ", IdType=" + IdType + ", IdNumber="
				+ IdNumber + ", IdCiphertext=" + IdCiphertext + ", IdStatus=" + IdStatus + ", Authdate=" + Authdate
				+ ", ExtInfo=" + ExtInfo + "]";
	}
	
	public String toJsonString() {
		// Numbers are written bare, and strings go through JSONObject.quote so quotes and
		// backslashes are escaped. Key order is fixed by the concatenation; for example,
		// IsCertified 1, Age 20 and an empty IdNumber give
		// {"IsCertified":1,"IsAdult":0,"Age":20,...,"IdNumber":"",...}.
		return "{\"IsCertified\":" + IsCertified + ",\"IsAdult\":" + IsAdult + ",\"Age\":" + Age + ",\"Gender\":" + Gender + ",\"Oversea\":"
				+ Oversea + ",\"IdType\":" + IdType + ",\"IdNumber\":" + JSONObject.quote(IdNumber) + ",\"IdCiphertext\":"
				+ JSONObject.quote(IdCiphertext) + ",\"Birthday\":" + JSONObject.quote(Birthday) + ",\"IdStatus\":" + IdStatus + ",\"Authdate\":" + JSONObject.quote(Authdate)
				+ ",\"ExtInfo\":" + JSONObject.quote(ExtInfo) + "}";
	}
	
	
}
