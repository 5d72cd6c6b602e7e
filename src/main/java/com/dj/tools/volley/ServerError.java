package com.dj.tools.volley;

/**
 * Indicates that the server responded with an error response.
 */
@SuppressWarnings("serial")
public class ServerError extends VolleyError {
    /**
     * ClientError extends this, so catching ServerError also catches client errors.
     */
    public ServerError() {
    }

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
