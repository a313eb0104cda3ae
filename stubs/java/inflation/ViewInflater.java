// Alias of the inflate helper Kotlin compiles for bindings: the parent null check
// (kotlin.jvm.internal.Intrinsics) then LayoutInflater.inflate with the parent's context.
package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    private ViewInflater() {}

    public static View inflate(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, parameterName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
