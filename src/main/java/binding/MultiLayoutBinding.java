/*
 * Wraps a container and four arbitrary child views for a layout that comes in several variants.
 * The int type recorded at construction decides which ViewGroup subclass getRoot() casts the
 * container to.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    /**
     * As read by getRoot(), 0 means ConstraintLayout, 1 means RelativeLayout and any other value
     * means CardView.
     */
    public final int type;
    public final ViewGroup container;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public MultiLayoutBinding(ViewGroup container, View firstView, View secondView, View thirdView, View fourthView,
            int i) {
        this.type = i;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public View getRoot() {
        // The type tells which layout this binding was made for, and so the class of its root.
        switch (this.type) {
            // A container that does not match its type, such as a RelativeLayout with type 0,
            // throws ClassCastException here rather than at construction.
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (RelativeLayout) this.container;
            default:
                return (CardView) this.container;
        }
    }
}
