/*
 * Static Java entry points for view chores. Tap locking, text colour, and image and avatar loading
 * go to app.util.Intrinsics unchanged; hiding the keyboard is done here.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view helpers that R8 merged into kotlin's Intrinsics class; the work is
 * app.util.Intrinsics's.
 */
public final class ViewHelpers {
    private ViewHelpers() {}

    /** Disables the view for 500 ms so repeated taps in that window are ignored. */
    public static void disableBriefly(View view) {
        Intrinsics.disableViewBriefly(view);
    }

    /** Intrinsics.hideKeyboard for any view of the window, not only an EditText. */
    public static void hideKeyboard(View view) {
        // Any attached view works, because hideSoftInputFromWindow needs only the window token,
        // not the focused editor.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service there is nothing to hide, so the call is skipped. Flag 0
        // asks for no special hide behaviour.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void applyTextColor(TextView view, int colorRes) {
        Intrinsics.applyTextColor(view, colorRes);
    }

    /** The image at url (https:// is added when no scheme is given), the placeholder meanwhile. */
    public static void loadImage(ImageView view, String url, int placeholder) {
        Intrinsics.loadImageOrPlaceholder(view, url, placeholder);
    }

    /** Intrinsics.loadAvatar: defaults is the Kotlin default-argument mask (8: white text on color). */
    public static void loadAvatar(ImageView view, String url, String name, int textSize, int color, int defaults) {
        Intrinsics.loadAvatar(view, url, name, textSize, color, defaults);
    }
}
