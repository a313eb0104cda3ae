/*
 * Creates a Typeface from one font family object by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection. The family class and the method are inherited
 * as familyClass and createMethod, and findCreateFromFamiliesMethod supplies that method.
 */
package app.typeface;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FontLoader extends TypefaceLoaderBase {
    @Override
    public final Typeface createTypeface(Object fontFamily) {
        try {
            // The method takes an array of families, so the single family is wrapped in a
            // one-element array of the family class.
            Object familyList = Array.newInstance(familyClass, 1);
            Array.set(familyList, 0, fontFamily);
            // A null receiver is passed because the method is static, and "sans-serif" is given as
            // the fallback family name.
            return (Typeface) createMethod.invoke(null, familyList, "sans-serif", -1, -1);
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, so a caller never gets a null Typeface
            // from this path.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateFromFamiliesMethod(Class clazz) throws NoSuchMethodException {
        // Typeface.createFromFamiliesWithDefault(family[], String, int, int)
        Object familyList = Array.newInstance(clazz, 1);
        // The throwaway array exists only to get the array class for the first parameter type.
        Method method = Typeface.class.getDeclaredMethod(
            "createFromFamiliesWithDefault",
            familyList.getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // Needed because the method is not public.
        method.setAccessible(true);
        return method;
    }
}
