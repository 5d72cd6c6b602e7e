package com.dj.tools.volley;

/**
 * Indicates that there was an error with the response. The client did something wrong, be it
 * invalid session or bad request.
 */
@SuppressWarnings("serial")
public class ClientError extends ServerError {
    /**
     * Extends ServerError, so handlers catching ServerError also receive client errors.
     */
    public ClientError() {
    }

    public ClientError(NetworkResponse response) {
        super(response);
    }
}
