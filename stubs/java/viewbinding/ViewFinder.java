// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the names its callers use); the shared hand-ons are in views.ViewFinder.
package viewbinding;

public final class ViewFinder extends views.ViewFinder {
    private ViewFinder() {
    }
}
