// Alias of kotlin.sequences.Sequence.
package wg;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
