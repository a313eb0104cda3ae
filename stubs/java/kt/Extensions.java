// Alias of kotlin.jvm.internal.Intrinsics (areEqual, checkNotNull) merged with the app's ImageView.loadImage extension (extensions.ViewExtensionsKt).
package kt;

import android.widget.ImageView;

public final class Extensions {
    private Extensions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        extensions.ViewExtensionsKt.loadImage(imageView, url, placeholder);
    }
}
