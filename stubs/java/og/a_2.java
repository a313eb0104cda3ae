// Alias of kotlin.jvm.functions.Function0.
package og;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, callbacks.ConfirmAction<R> {
}
