// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the name its caller uses), and of
// androidx.core.text.HtmlCompat (fromHtml); the shared hand-ons are in views.ViewFinder.
package viewutils;

public final class ViewFinder extends views.ViewFinder {
    private ViewFinder() {
    }
}
