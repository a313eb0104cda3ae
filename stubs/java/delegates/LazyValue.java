// Alias of kotlin.Lazy (renamed delegates.LazyValue).
package delegates;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
