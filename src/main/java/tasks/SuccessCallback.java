/*
 * Receives the request's result as a plain Object, for the caller to cast.
 */
package tasks;

/** Called with the result of a successful request. */
public interface SuccessCallback {
    void onSuccess(Object result);
}
