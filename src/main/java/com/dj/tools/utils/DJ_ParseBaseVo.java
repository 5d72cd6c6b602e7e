/*
 * Base for value objects that fill themselves from a JSONObject in parseJson. Its helpers each
 * read one key and return a default instead of throwing.
 */
package com.dj.tools.utils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DJ_ParseBaseVo {
	
	public abstract void parseJson(JSONObject jobj);
	
	public boolean getBoolean(JSONObject jobj,String key){
		boolean b = false;
		// An absent key and a JSON null both skip the read. A value that cannot be coerced throws,
		// is printed, and the default is returned.
		if(!jobj.isNull(key)){
			try {
				b = jobj.getBoolean(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return b;
	}
	
	public String getString(JSONObject jobj,String key){
		String s = "";
		if(!jobj.isNull(key)){
			try {
				s = jobj.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	
	public long getLong(JSONObject jobj,String key){
		long s = 0;
		if(!jobj.isNull(key)){
			try {
				s = jobj.getLong(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	
	public int getInt(JSONObject jobj,String key){
		// Unlike getLong's 0, the default here is -1, which a real -1 in the data also returns.
		int i = -1;
		if(!jobj.isNull(key)){
			try {
				i = jobj.getInt(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return i;
	}
}
