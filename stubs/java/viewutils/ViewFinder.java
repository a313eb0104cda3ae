// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the name its caller uses), and of
// androidx.core.text.HtmlCompat (fromHtml).
package viewutils;

import android.text.Spanned;
import android.view.View;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** HtmlCompat.fromHtml. */
    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
