// Alias of kotlin.jvm.functions.Function1.
package app.functions;

public interface Action1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
