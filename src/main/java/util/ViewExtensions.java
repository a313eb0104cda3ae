/*
 * Forwards the list rows' image, avatar and click calls to app.util.ViewHelpers and
 * app.util.Intrinsics and adds no logic of its own. The placeholder loadImage variants differ only
 * in name, and the two-argument one supplies the app's own placeholder drawable.
 */
package util;

import android.view.View;
import android.widget.ImageView;

import app.util.ViewHelpers;

import vn.fenmelio.velsaren.ai.R;

/** The image and click helpers the list rows call; the work is app.util.ViewHelpers's. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void loadImage(ImageView view, String url) {
        // Callers without a placeholder of their own get R.drawable.ic_placeholder.
        ViewHelpers.loadImage(view, url, R.drawable.ic_placeholder);
    }

    /**
     * This overload and the two below make the identical ViewHelpers call, so they can be used
     * interchangeably.
     */
    public static void loadImage(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    public static void loadImageOrPlaceholder(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    /** Initials avatar with its text and background colors given. */
    public static void loadAvatar(ImageView view, String url, String name, int textSize, int textColor, int backgroundColor) {
        app.util.Intrinsics.loadInitialsAvatar(view, url, name, textSize, textColor, backgroundColor);
    }

    /** Intrinsics.loadAvatar: defaults is the Kotlin default-argument mask (8: white text on color). */
    public static void loadAvatarWithText(ImageView view, String url, String name, int textSize, int color, int defaults) {
        ViewHelpers.loadAvatar(view, url, name, textSize, color, defaults);
    }

    /** Disables the tapped view for a moment, so that a double tap acts once. */
    public static void handleClick(View view) {
        ViewHelpers.disableBriefly(view);
    }
}
