/*
 * Wraps a given LinearLayout as a ViewBinding; getRoot hands back that same layout, and no child
 * views are looked up.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public LinearRootBinding2(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
