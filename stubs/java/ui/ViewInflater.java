// Alias of android.view.LayoutInflater inflation with Kotlin's parameter null check (as R8 inlined it at the call sites).
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    private ViewInflater() {}

    public static View inflate(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, parameterName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** A fragment's inflation: the inflater is checked, then the inflated view (expression names it). */
    public static View inflate(LayoutInflater inflater, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, parameterName);
        View view = inflater.inflate(layoutId, root, attachToRoot);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
