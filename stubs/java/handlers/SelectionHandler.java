// Alias of kotlin.jvm.functions.Function1.
package handlers;

public interface SelectionHandler<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
