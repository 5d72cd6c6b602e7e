package com.dj.tools.volley;

import java.util.Collections;
import java.util.Map;

/**
 * An answer as it came from the network.
 */
public class NetworkResponse {

	public final int statusCode;
	public final byte[] data;
	public final Map<String, String> headers;
	public final long networkTimeMs;

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, long networkTimeMs) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
		this.networkTimeMs = networkTimeMs;
	}
}
