// Alias of kotlin.Lazy.
package dg;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
