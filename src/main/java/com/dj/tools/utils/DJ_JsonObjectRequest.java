/*
 * The two constructors exclude each other. The form constructor leaves the header map empty, and
 * the header constructor leaves the body null, so RequestQueue sends either encoded fields or
 * headers with an empty POST body. The answer is always delivered as text, with no JSON parsing
 * here.
 */
package com.dj.tools.utils;

import android.text.TextUtils;

import com.dj.tools.volley.NetworkResponse;
import com.dj.tools.volley.Request;
import com.dj.tools.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose answer is delivered as text. Either posts form fields
 * (application/x-www-form-urlencoded) or sends oauth and signature as headers.
 */
public class DJ_JsonObjectRequest extends Request<String> {

	private static final String CHARSET = "UTF-8";

	private final Response.Listener<String> mListener;
	private final String mFormBody;
	/**
	 * RequestQueue copies each entry into a request header. The map stays empty for the form
	 * constructor.
	 */
	private final Map<String, String> mHeaders = new HashMap<String, String>();

	/**
	 * @param formBody the fields as key=value pairs joined by '&amp;' (unencoded text, as
	 *                 Uri.getQuery gives it); they are encoded here
	 */
	public DJ_JsonObjectRequest(int method, String url, String formBody,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
		mFormBody = formBody;
	}

	public DJ_JsonObjectRequest(int method, String url, String oauth, String signature,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
		mFormBody = null;
		// Empty or null values are left out rather than sent as blank headers.
		if (!TextUtils.isEmpty(oauth)) {
			mHeaders.put("oauth", oauth);
		}
		if (!TextUtils.isEmpty(signature)) {
			mHeaders.put("signature", signature);
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		return mHeaders;
	}

	@Override
	public byte[] getBody() {
		if (mFormBody == null) {
			return null;
		}
		try {
			StringBuilder encoded = new StringBuilder();
			// Pairs split on '&' and then on the first '=', so a value may contain '=' but not
			// '&': "a=1&b=x=y" encodes to "a=1&b=x%3Dy".
			for (String pair : mFormBody.split("&")) {
				// Empty pieces from "&&" or a trailing '&' are dropped.
				if (pair.length() == 0) {
					continue;
				}
				int eq = pair.indexOf('=');
				// A piece without '=' becomes a key with an empty value, so "flag" encodes as
				// "flag=".
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				if (encoded.length() > 0) {
					encoded.append('&');
				}
				// URLEncoder uses form encoding, so a space becomes '+' ("a b" gives "a+b").
				encoded.append(URLEncoder.encode(key, CHARSET)).append('=')
						.append(URLEncoder.encode(value, CHARSET));
			}
			return encoded.toString().getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			return mFormBody.getBytes();
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String text;
		try {
			// The answer is decoded as UTF-8 whatever charset the response declares.
			text = new String(response.data, CHARSET);
		} catch (UnsupportedEncodingException e) {
			text = new String(response.data);
		}
		return Response.success(text, null);
	}

	@Override
	protected void deliverResponse(String response) {
		// With a null listener the answer is dropped, while errors still reach the error listener
		// through Request.deliverError.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
