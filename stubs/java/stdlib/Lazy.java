// Alias of kotlin.Lazy.
package stdlib;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
