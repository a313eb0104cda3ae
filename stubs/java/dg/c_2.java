// Alias of kotlin.Lazy.
package dg;

public interface c_2<T> extends kotlin.Lazy<T> {
}
