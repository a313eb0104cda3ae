// Alias of kotlin.jvm.functions.Function1 (renamed functions.ValueCallback).
package functions;

public interface ValueCallback<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
