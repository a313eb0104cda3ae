package binding;

import android.view.View;
import android.widget.FrameLayout;

import w1.a_2;

/**
 * Binding whose only reference is the root FrameLayout.
 */
public final class FrameRootBinding implements a_2 {
    public final FrameLayout rootView;

    public FrameRootBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
