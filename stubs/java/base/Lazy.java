// Alias of kotlin.Lazy.
package base;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
