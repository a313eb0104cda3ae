/*
 * Collects static row helpers: equality that accepts nulls through Objects.equals, a null check
 * that throws NullPointerException, and click and image calls passed on to ViewUtils.
 */
package util;

import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

/** Null-safe checks and the shared image loading of list rows. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean safeEquals(Object first, Object second) {
        // Two nulls count as equal, while one null against a value does not.
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** A tapped row ignores a second tap for a moment. */
    public static void handleClick(View view) {
        ViewUtils.preventDoubleClick(view);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        ViewUtils.loadImage(imageView, url, placeholder);
    }
}
