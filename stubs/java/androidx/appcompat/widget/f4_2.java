// Alias of androidx.appcompat.widget.VectorEnabledTintResources; reading a initialises it.
package androidx.appcompat.widget;

public final class f4_2 {
    public static final boolean a = VectorEnabledTintResources.isCompatVectorFromResourcesEnabled();

    private f4_2() {
    }
}
