// Alias of kotlin.jvm.functions.Function0.
package app.functions;

public interface ConfirmAction<R> extends kotlin.jvm.functions.Function0<R> {
}
