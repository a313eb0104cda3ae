/*
 * Holds one binding object for several layouts whose roots differ in type, with kind choosing how
 * getRoot casts the shared container. The six-argument constructor fixes kind at 1 for a
 * ConstraintLayout root; the seven-argument one takes kind from the caller.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {
    // Decides which layout type the root container is returned as
    public final int kind;

    public final ViewGroup container;

    public final Object extra;

    public final View auxView;

    public final View contentView;

    public final ViewGroup frameContainer;

    public final TextView textView;

    /**
     * In this constructor auxView receives the ImageView, while the other constructor puts a
     * second TextView there.
     */
    public MultiRootBinding(ConstraintLayout rootView, View extraView,
                            MaterialCardView cardView, FrameLayout frameLayout,
                            ImageView imageView, TextView textView) {
        this.kind = 1;
        this.container = rootView;
        this.extra = extraView;
        this.contentView = cardView;
        this.frameContainer = frameLayout;
        this.auxView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // The cast must match the container's real class: kind 0 expects a LinearLayout, 1 a
        // ConstraintLayout and any other value a CardView, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.container;
            case 1:
                return (ConstraintLayout) this.container;
            default:
                return (CardView) this.container;
        }
    }

    /**
     * The caller must pass a kind that agrees with container's class, because getRoot casts on it
     * without checking.
     */
    public MultiRootBinding(ViewGroup container, Object extra, View contentView,
                            ViewGroup frameContainer, TextView textView, TextView auxView, int kind) {
        this.kind = kind;
        this.container = container;
        this.extra = extra;
        this.contentView = contentView;
        this.frameContainer = frameContainer;
        this.textView = textView;
        this.auxView = auxView;
    }
}
