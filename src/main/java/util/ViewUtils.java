/*
 * Holds static row helpers: a double-tap guard that disables a view and turns it back on later
 * through the view's message queue, a keyboard hider, and Glide image loading.
 */
package util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Small view helpers of the list rows. */
public final class ViewUtils {
    /** How long a tapped view stays disabled, so that a double tap acts once. */
    private static final long CLICK_GUARD_MS = 600;

    private ViewUtils() {
    }

    public static void preventDoubleClick(View view) {
        view.setEnabled(false);
        // The view turns back on 600 ms later through its own handler, so a second tap within that
        // time hits a disabled view.
        view.postDelayed(() -> view.setEnabled(true), CLICK_GUARD_MS);
    }

    public static void onViewClicked(View view) {
        preventDoubleClick(view);
    }

    /** Hides the soft keyboard that the view's window has open. */
    public static void hideKeyboard(View view) {
        ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        // The same drawable shows while loading and when the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
