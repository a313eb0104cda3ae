// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the name its callers use); the shared hand-ons are in views.ViewFinder.
package app.views;

public final class ViewFinder extends views.ViewFinder {
    private ViewFinder() {
    }
}
