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
        ViewHelpers.loadImage(view, url, R.drawable.ic_placeholder);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    public static void loadImageOrPlaceholder(ImageView view, String url, int placeholder) {
        ViewHelpers.loadImage(view, url, placeholder);
    }

    /** Disables the tapped view for a moment, so that a double tap acts once. */
    public static void handleClick(View view) {
        ViewHelpers.disableBriefly(view);
    }
}
