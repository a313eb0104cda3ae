/*
 * Holds an OkHttp request together with the response text returned for it; both are fixed at
 * construction and exposed read-only.
 */
package vn.fenmelio.velsaren.exception;

import okhttp3.Request;

public final class HttpErrorException {
    private final Request request;
    private final String response;

    public HttpErrorException(Request request, String response) {
        this.request = request;
        this.response = response;
    }

    public final Request getRequest() {
        return this.request;
    }

    public final String getResponse() {
        return this.response;
    }
}
