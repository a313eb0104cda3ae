// Alias of kotlin.Lazy.
package core;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
