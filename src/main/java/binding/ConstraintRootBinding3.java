/*
 * Wraps an already built ConstraintLayout as a ViewBinding whose root is that same layout; nothing
 * is inflated or looked up here.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintRootBinding3(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
