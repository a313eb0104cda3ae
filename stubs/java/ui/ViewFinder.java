// Alias of androidx.viewbinding.ViewBindings (findChildViewById under the names its callers use).
package ui;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
