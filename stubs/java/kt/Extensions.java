// Alias of kotlin.jvm.internal.Intrinsics (areEqual, checkNotNull) merged with the app's ImageView.loadImage extension (extensions.ViewExtensionsKt, whose work is app.util.ViewHelpers.loadImage); the shared hand-ons are in q7.Intrinsics.
package kt;

public final class Extensions extends q7.Intrinsics {
    private Extensions() {
    }
}
