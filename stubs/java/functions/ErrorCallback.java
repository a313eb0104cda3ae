// Stands in for the PayMe wallet SDK's error callback (not served by any registry), the same as og.ErrorCallback:
// data, code, message.
package functions;

public interface ErrorCallback extends og.ErrorCallback {
}
