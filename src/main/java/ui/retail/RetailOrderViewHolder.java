/*
 * Holds the binding for one retail order row and fills it from a RetailOrderViewItem. The
 * ViewGroup constructor inflates item_retail_order for the given parent and looks up each required
 * child view. If one is absent, it throws a NullPointerException that names the first missing id.
 * The binding constructor passes the binding's root to the ViewHolder. bind sets the row
 * background chosen by the adapter, loads the product image and writes the three text fields.
 */
package ui.retail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;

import binding.ItemRetailOrderBinding;

import util.ViewExtensions;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class RetailOrderViewHolder extends RecyclerView.ViewHolder {

    private final ItemRetailOrderBinding binding;

    public RetailOrderViewHolder(ItemRetailOrderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public RetailOrderViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    private static final ItemRetailOrderBinding binding_delegate$lambda$0(ViewGroup $parent) {
        View view = Helpers.inflateLayout(
 $parent, "parent", R.layout.item_retail_order, $parent, false
);
        // i follows the lookup, so the message names the missing view; if tvPrice is absent, i is
        // R.id.tvPrice at the throw.
        int i = R.id.imgFrame;
        FrameLayout imgFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imgFrame);
        // imgFrame must exist for the row to bind, though it is not kept in the binding.
        if (imgFrame != null) {
            i = R.id.imgProduct;
            ImageView imgProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.imgProduct);
            if (imgProduct != null) {
                i = R.id.tvPrice;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                if (tvPrice != null) {
                    i = R.id.tvProduct;
                    TextView tvProduct = (TextView) ViewBindings.findChildViewById(view, R.id.tvProduct);
                    if (tvProduct != null) {
                        i = R.id.tvQuantity;
                        TextView tvQuantity = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuantity);
                        if (tvQuantity != null) {
                            // The cast assumes the inflated layout's root is a ConstraintLayout.
                            return new ItemRetailOrderBinding(
                                    (ConstraintLayout) view,
                                    imgProduct,
                                    tvPrice,
                                    tvProduct,
                                    tvQuantity
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private static ItemRetailOrderBinding createBinding(ViewGroup parent) {
        return binding_delegate$lambda$0(parent);
    }

    public final ItemRetailOrderBinding getBinding() {
        return binding;
    }

    public final void bind(RetailOrderViewItem item, int background) {
        ItemRetailOrderBinding binding = this.binding;
        // background is a drawable resource id chosen per position by the adapter; setting it on
        // every bind resets a recycled row that last showed another position.
        binding.rootView.setBackgroundResource(background);
        ImageView imgProduct = binding.imgProduct;
        // R.drawable.ic_shopping is passed alongside the image string to the image loading helper.
        ViewExtensions.loadImage(
 imgProduct, item.getImage(), R.drawable.ic_shopping
);
        binding.tvProduct.setText(item.getProduct());
        binding.tvPrice.setText(item.getPrice());
        binding.tvQuantity.setText(item.getQuantity());
    }
}
