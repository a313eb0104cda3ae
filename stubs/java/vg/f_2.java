// Alias of kotlin.reflect.KProperty.
package vg;

public interface f_2<V> extends kotlin.reflect.KProperty<V> {
}
