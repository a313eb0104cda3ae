// Alias of androidx.viewbinding.ViewBindings merged with androidx.core.text.HtmlCompat (R8-renamed c8.c).
package c8;

import android.text.Spanned;
import android.view.View;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** HtmlCompat.fromHtml. */
    public static Spanned k(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
