/*
 * Pairs an existing LinearLayout root with a LocationHeaderBinding; getRoot returns the
 * LinearLayout, and the nested binding is only stored, never built or checked here.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmbeddedContentBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LocationHeaderBinding contentBinding;

    public EmbeddedContentBinding(LinearLayout rootView,
                                  LocationHeaderBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
