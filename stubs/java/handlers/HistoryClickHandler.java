// Alias of kotlin.jvm.functions.Function2.
package handlers;

public interface HistoryClickHandler<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
