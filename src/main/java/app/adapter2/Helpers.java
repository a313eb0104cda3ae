/*
 * Static helpers used by the adapters in this package. Some wrap other code: layout inflation from
 * a parent view's context, Kotlin's null-check and lateinit failure calls, and the app.util view
 * utilities for tap debouncing and image loading. The rest translate small int codes, starting at
 * 1, into constant names or a flag. These come in two kinds: some return the string "null" for an
 * unknown code, and others throw NullPointerException. The class itself holds no fields.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class Helpers {
    /**
     * Checks parent under the given parameter name, then inflates with the LayoutInflater of the
     * parent's context; root and attachToRoot go straight to inflate, so a caller passing
     * attachToRoot false gets the unattached view back.
     */
    public static View inflateLayout(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parameterName);
        var inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /** Kotlin's parameter null check, under the name some callers use. */
    public static void checkParameter(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** Kotlin's expression null check, under the name some callers use. */
    public static void checkValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Kotlin's uninitialized lateinit property failure. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Disables a tapped view briefly, against double taps. */
    public static void markClicked(View view) {
        app.util.Intrinsics.disableViewBriefly(view);
    }

    /** Loads url into the image view, with the placeholder while loading or when it is empty. */
    public static void loadImage(android.widget.ImageView view, String url, int placeholder) {
        app.util.Intrinsics.loadImageOrPlaceholder(view, url, placeholder);
    }

    /** The name some callers use for inflateLayout. */
    public static View inflate(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflateLayout(parent, parameterName, layoutId, root, attachToRoot);
    }

    /**
     * Codes 1 to 9 map to their names; any other code, including 0 or a negative value, gives the
     * four-letter string "null", not a null reference.
     */
    public static String transactionTypeName(int value) {
        String name;
        switch (value) {
            case 1:
                name = "DEPOSIT";
                break;
            case 2:
                name = "PAY";
                break;
            case 3:
                name = "OPEN";
                break;
            case 4:
                name = "WITHDRAW";
                break;
            case 5:
                name = "TEST";
                break;
            case 6:
                name = "UTILITY";
                break;
            case 7:
                name = "FORGOT_PASSWORD";
                break;
            case 8:
                name = "TRANSFER";
                break;
            case 9:
                name = "OPEN_HISTORY";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * Only 1 and 2 are accepted; any other value reaches throw null, which throws
     * NullPointerException instead of returning.
     */
    public static String languageCode(int value) {
        String name;
        switch (value) {
            case 1:
                name = "VI";
                break;
            case 2:
                name = "EN";
                break;
            default:
                throw null;
        }

        return name;
    }

    /**
     * Returns 1 or 2 unchanged and throws NullPointerException for anything else, so its only
     * effect is a range check on its input.
     */
    public static int toOrdinalCode(int value) {
        int code;
        switch (value) {
            case 1:
                code = 1;
                break;
            case 2:
                code = 2;
                break;
            default:
                throw null;
        }

        return code;
    }

    /**
     * Same pattern as transactionTypeName for codes 1 to 7, and an unknown code gives the string
     * "null".
     */
    public static String layerTypeName(int value) {
        String name;
        switch (value) {
            case 1:
                name = "PRE_COMP";
                break;
            case 2:
                name = "SOLID";
                break;
            case 3:
                name = "IMAGE";
                break;
            case 4:
                name = "NULL";
                break;
            case 5:
                name = "SHAPE";
                break;
            case 6:
                name = "TEXT";
                break;
            case 7:
                name = "UNKNOWN";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * Codes 1 to 5 map to their names, and an unknown code gives the string "null".
     */
    public static String maskModeName(int value) {
        String name;
        switch (value) {
            case 1:
                name = "MERGE";
                break;
            case 2:
                name = "ADD";
                break;
            case 3:
                name = "SUBTRACT";
                break;
            case 4:
                name = "INTERSECT";
                break;
            case 5:
                name = "EXCLUDE_INTERSECTIONS";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * Codes 1 to 3 give false, 4 and 5 give true, and any other code throws NullPointerException.
     * Example: 4 returns true, 0 throws.
     */
    public static boolean isFlagSet(int value) {
        boolean flag;
        switch (value) {
            case 1:
                flag = false;
                break;
            case 2:
                flag = false;
                break;
            case 3:
                flag = false;
                break;
            case 4:
                flag = true;
                break;
            case 5:
                flag = true;
                break;
            default:
                throw null;
        }

        return flag;
    }

    /**
     * Codes 1 to 4 map to their names, and an unknown code gives the string "null".
     */
    public static String environmentName(int value) {
        String name;
        switch (value) {
            case 1:
                name = "PRODUCTION";
                break;
            case 2:
                name = "STAGING";
                break;
            case 3:
                name = "SANDBOX";
                break;
            case 4:
                name = "DEV";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * Codes 1 to 4 map to their names, and an unknown code gives the string "null".
     */
    public static String taskStateName(int value) {
        String name;
        switch (value) {
            case 1:
                name = "IDLE";
                break;
            case 2:
                name = "QUEUING";
                break;
            case 3:
                name = "QUEUED";
                break;
            case 4:
                name = "RUNNING";
                break;
            default:
                name = "null";
        }

        return name;
    }
}
