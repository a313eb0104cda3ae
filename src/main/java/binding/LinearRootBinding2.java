package binding;

import android.view.View;
import android.widget.LinearLayout;

import w1.a_2;

/**
 * Binding whose only reference is the root LinearLayout. No child views are held.
 */
public final class LinearRootBinding2 implements a_2 {
    public final LinearLayout rootView;

    public LinearRootBinding2(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
