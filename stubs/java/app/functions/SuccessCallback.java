// Alias of kotlin.jvm.functions.Function1: the PayMe wallet SDK's success callback (the response data).
package app.functions;

public interface SuccessCallback extends kotlin.jvm.functions.Function1 {
}
