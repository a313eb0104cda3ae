// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding, not served on Maven Central).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Utility methods for working with view bindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Like findViewById but skips the view itself: looks only among the descendants of rootView. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
