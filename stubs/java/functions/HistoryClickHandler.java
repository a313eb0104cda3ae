// Alias of kotlin.jvm.functions.Function2 (renamed functions.HistoryClickHandler; one with handlers.HistoryClickHandler).
package functions;

public interface HistoryClickHandler<P1, P2, R> extends handlers.HistoryClickHandler<P1, P2, R> {
}
