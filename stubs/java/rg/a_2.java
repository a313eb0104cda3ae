// Alias of kotlin.properties.NotNullVar (the holder behind Delegates.notNull()), which the Kotlin
// standard library keeps private: the value lives in field a, and reading it unset fails as there.
package rg;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class a_2 implements ReadWriteProperty<Object, Object> {
    public Object a;

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        if (a == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return a;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        a = value;
    }
}
