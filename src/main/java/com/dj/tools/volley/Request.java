package com.dj.tools.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Base of every request run by RequestQueue.
 *
 * @param <T> the type of the parsed answer
 */
public abstract class Request<T> {

	/** HTTP methods */
	public interface Method {
		int GET = 0;
		int POST = 1;
	}

	private static final int TIMEOUT_MS = 5000;

	private final int mMethod;
	private final String mUrl;
	private final Response.ErrorListener mErrorListener;
	private Object mTag;
	private volatile boolean mCanceled = false;

	public Request(int method, String url, Response.ErrorListener listener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = listener;
	}

	public int getMethod() {
		return mMethod;
	}

	public String getUrl() {
		return mUrl;
	}

	public Object getTag() {
		return mTag;
	}

	/** Kept for callers; this queue keeps no cache. */
	public final Request<?> setShouldCache(boolean shouldCache) {
		return this;
	}

	/** A cancelled request delivers nothing. */
	public void cancel() {
		mCanceled = true;
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	public int getTimeoutMs() {
		return TIMEOUT_MS;
	}

	public Map<String, String> getHeaders() {
		return Collections.emptyMap();
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** The POST body, or null for none. */
	public byte[] getBody() {
		return null;
	}

	/** Parses the answer on the worker thread. */
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/** Delivers a parsed answer on the main thread. */
	protected abstract void deliverResponse(T response);

	/** Delivers an error on the main thread. */
	public void deliverError(VolleyError error) {
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}
}
