/*
 * Thin static forwarders. The two checks throw when value is null and name the parameter or
 * expression in the message, and loadImage passes its arguments to ViewHelpers unchanged.
 */
package support;

import android.widget.ImageView;

import app.util.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

/** The null checks (kotlin Intrinsics) and the image loading the home-care dialog pages call. */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }
}
