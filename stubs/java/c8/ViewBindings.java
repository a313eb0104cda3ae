// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the names its callers use); the shared hand-ons are in views.ViewFinder.
package c8;

public final class ViewBindings extends views.ViewFinder {
    private ViewBindings() {
    }
}
