/*
 * Both helpers walk from the object's runtime class up through its superclasses, open the first
 * member found with the given name and read it. A missing member ends in IllegalArgumentException,
 * and a failed access ends in IllegalStateException.
 */
package app.media;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads fields and calls methods that a library keeps to its own package, by reflection. */
final class LibraryFields {
    private LibraryFields() {
    }

    static int intField(Object owner, String name) {
        // The walk stops at the first match, so a field redeclared in a subclass shadows the
        // parent's one.
        for(Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.getInt(owner);
            } catch(NoSuchFieldException exception) {
                // Declared further up.
            } catch(IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + owner.getClass());
    }

    static int callInt(Object owner, String name) {
        for(Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                // Only no-argument methods are found, and the result must box to Integer or the
                // cast throws.
                return (Integer)method.invoke(owner);
            } catch(NoSuchMethodException exception) {
                // Declared further up.
            } catch(ReflectiveOperationException exception) {
                throw new IllegalStateException(exception);
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + owner.getClass());
    }
}
