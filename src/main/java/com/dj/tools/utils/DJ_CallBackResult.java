package com.dj.tools.utils;

/**
 * One request's record: tag 0 while running, -1 after an error; obj holds the parsed answer
 * (or the text when no parser was given), backString the answer text.
 */
public class DJ_CallBackResult {

	public int tag;
	public String url;
	public String param;
	public String backString;
	public Object obj;
}
