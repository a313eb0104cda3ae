// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the names its callers use); the shared hand-ons are in views.ViewFinder.
package util;

import android.text.Spanned;

public final class ViewFinder extends views.ViewFinder {
    private ViewFinder() {
    }

    /** HtmlCompat.fromHtml. */
    public static Spanned toSpanned(String source, int flags) {
        return fromHtml(source, flags);
    }
}
