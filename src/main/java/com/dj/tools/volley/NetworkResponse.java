package com.dj.tools.volley;

/**
 * An answer as it came from the network.
 */
public class NetworkResponse {

	public final int statusCode;
	public final byte[] data;

	public NetworkResponse(int statusCode, byte[] data) {
		this.statusCode = statusCode;
		this.data = data;
	}
}
