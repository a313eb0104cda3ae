// Alias of androidx.viewbinding.ViewBindings merged with androidx.core.text.HtmlCompat (R8-renamed c8.c); the shared hand-ons are in views.ViewFinder.
package c8;

import android.text.Spanned;
import android.view.View;

public final class c_2 extends views.ViewFinder {
    private c_2() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T h(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** HtmlCompat.fromHtml. */
    public static Spanned k(String source, int flags) {
        return fromHtml(source, flags);
    }
}
