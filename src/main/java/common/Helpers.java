/*
 * Static wrappers around Kotlin's runtime Intrinsics, so Java code gets the same null and equality
 * checks as Kotlin code, plus a colour helper.
 */
package common;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the names the homecare payment classes call, plus one
 * view helper.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void requireParameter(Object value, String name) {
        // Throws when value is null, with a message naming the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireResult(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean isEqual(Object first, Object second) {
        // Null-aware: two nulls are equal and one null is not; otherwise first.equals(second)
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws, naming the property that was read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Sets the text colour from a colour resource id. */
    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
