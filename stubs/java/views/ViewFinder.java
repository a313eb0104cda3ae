// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the names its callers use).
// The shared base of every ViewBindings alias (*.ViewFinder, c8.*): the members two or more of them are called by are written once here.
package views;

import android.text.Spanned;
import android.view.View;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

public class ViewFinder {
    protected ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** findChildViewById under the other names its callers use. */
    public static <T extends View> T findView(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T findChildView(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T find(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T findChild(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T findRequiredView(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T findOptionalView(View rootView, int id) { return findChildViewById(rootView, id); }
    public static <T extends View> T findChildById(View rootView, int id) { return findChildViewById(rootView, id); }

    /** HtmlCompat.fromHtml. */
    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }

    /** fromHtml under the other names its callers use. */
    public static Spanned toSpannedHtml(String source, int flags) { return fromHtml(source, flags); }
    public static Spanned toStyledText(String source, int flags) { return fromHtml(source, flags); }
}
