// Alias of kotlin.jvm.functions.Function1.
package app.history;

public interface ItemClickCallback<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
