package com.dj.tools.volley;

/**
 * Indicates that there was a network error when performing a Volley request.
 */
@SuppressWarnings("serial")
public class NetworkError extends VolleyError {
    /**
     * Only the NetworkResponse constructor sets networkResponse; the others leave it null.
     */
    public NetworkError() {
    }

    public NetworkError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
