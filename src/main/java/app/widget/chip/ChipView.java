/*
 * A removable chip whose constructor inflates a fixed layout and binds five required child views.
 * attachTo adds the chip to a FlowLayout and sets a click listener on its close container. bind
 * loads the icon and sets the label. The constructor either fills the final binding or throws, so
 * attachTo and bind always find every view in place.
 */
package app.widget.chip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.attrs.FlowLayoutParams;

import binding.MultiRootBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.brivevel.list.SpecialtyListActivity;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import vn.fenmelio.velsaren.widget.FlowLayout;

public final class ChipView extends ConstraintLayout {
    public final MultiRootBinding binding;
    public static final int DEFAULT_STYLE =0;

    public ChipView(SpecialtyListActivity specialtyListActivity) {
        super(specialtyListActivity);
        Intrinsics.checkNotNullParameter(specialtyListActivity, "context");
        // The layout is inflated with attachToRoot false and then added by hand, so root is the
        // layout's own top view and not this ChipView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.chip_view_layout, this, false);
        addView(root);
        // missingId moves ahead before each lookup, so when a lookup returns null it already names
        // the view that was not found.
        int missingId = R.id.anchor;
        View anchorView = ViewBindings.findChildViewById(root, R.id.anchor);
        if (anchorView != null) {
            missingId = R.id.card;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card);
            if (materialCardView != null) {
                missingId = R.id.icClose;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.icClose);
                if (frameLayout != null) {
                    missingId = R.id.iconView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iconView);
                    if (imageView != null) {
                        missingId = R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.textView);
                        if (textView != null) {
                            this.binding = new MultiRootBinding((ConstraintLayout) root, anchorView, materialCardView, frameLayout, imageView, textView);
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups failed, and the message carries the
        // resource name of that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void attachTo(FlowLayout flowLayout, boolean animate) {
        // The transition must begin before addView so that it captures the layout before the chip
        // arrives and animates the change.
        if (animate) {
            TransitionManager.beginDelayedTransition(flowLayout, new AutoTransition());
        }
        // The click listener goes on the binding's frameContainer only after the chip is in the
        // layout, and it is handed both the layout and this chip.
        flowLayout.addView(this, new FlowLayoutParams());
        ((FrameLayout) this.binding.frameContainer).setOnClickListener(new ClickDispatcher(18, flowLayout, this));
    }

    public final void bind(String imageUrl, String text) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(text, "text");
        MultiRootBinding multiRootBinding = this.binding;
        ImageView imageView = (ImageView) multiRootBinding.auxView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iconView");
        // The image comes from imageUrl, and ic_placeholder is passed along to
        // ViewHelpers.loadImage.
        ViewHelpers.loadImage(imageView, imageUrl, R.drawable.ic_placeholder);
        multiRootBinding.textView.setText(text);
    }
}
