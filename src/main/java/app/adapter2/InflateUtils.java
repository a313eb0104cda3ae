/*
 * Checks that parent is non-null, using name as the parameter label in the thrown exception, and
 * only then inflates the layout. Only the parent's context is used; attaching is decided by root
 * and attachToRoot alone.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Inflates a list row; the name is that of the parent parameter, for the null check. */
public final class InflateUtils {
    private InflateUtils() {
    }

    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
