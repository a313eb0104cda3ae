// Alias of kotlin.jvm.functions.Function0.
package callbacks;

public interface ConfirmAction<R> extends kotlin.jvm.functions.Function0<R> {
}
