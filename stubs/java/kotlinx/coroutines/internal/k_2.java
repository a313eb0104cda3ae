// Alias of the element type of kotlinx.coroutines.internal.InlineList (only named as a parameter type).
package kotlinx.coroutines.internal;

public interface k_2 {
}
