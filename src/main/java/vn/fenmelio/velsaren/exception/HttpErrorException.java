package vn.fenmelio.velsaren.exception;

import fh.l0_2;

/**
 * Pairs a request with the raw response text; it is not a Throwable, so it is passed as a value,
 * never thrown.
 */
public final class HttpErrorException {
    private final l0_2 request;
    private final String response;

    public HttpErrorException(l0_2 request, String response) {
        this.request = request;
        this.response = response;
    }

    public final l0_2 getRequest() {
        return this.request;
    }

    public final String getResponse() {
        return this.response;
    }
}
