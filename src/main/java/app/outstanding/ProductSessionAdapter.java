/*
 * Shows a list of product sections in a RecyclerView, one card per entry with a title and an
 * image. Each view holder is built by inflating the item layout and finding its child views by id.
 * Creation throws if any required child is missing. A click listener is set once per holder, and
 * onItemClicked gives the optional OnItemClickListener the tapped position and its item. The list
 * is kept by reference, so after changing it, callers must notify the adapter, as RecyclerView
 * requires.
 */
package app.outstanding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import binding.ItemProductSessionBinding;

import listener.OnItemClickListener;

import app.melrevex.CategoryClickListener;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SectionProductDetail;
import app.util.ViewHelpers;

public final class ProductSessionAdapter extends RecyclerView.Adapter<ProductSessionAdapter.ProductViewHolder> {
    private final Context context;
    /**
     * Positions given to bind and click handling are indices into this list.
     */
    private final ArrayList<SectionProductDetail> data;
    /**
     * Optional; while it is null, a tap only runs disableBriefly on the view.
     */
    private OnItemClickListener itemClickListener;

    public ProductSessionAdapter(Context context, ArrayList<SectionProductDetail> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The view is passed to disableBriefly before the listener is checked, so this happens even
     * when no listener is set.
     */
    private static final void onItemClicked$lambda$0(ProductSessionAdapter this$0, ProductViewHolder holder, View view) {
        ViewHelpers.disableBriefly(view);
        OnItemClickListener onItemClickListener = this$0.itemClickListener;
        if (onItemClickListener != null) {
            // The position is read at click time rather than captured at bind, so it follows
            // moves; a holder no longer in the adapter reports NO_POSITION (-1), and the tap is
            // ignored.
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position, this$0.data.get(position));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // onBindViewHolder gets a position between 0 and getItemCount() minus 1, so get does not
        // go out of range.
        SectionProductDetail sectionProductDetail = this.data.get(position);
        holder.bind(sectionProductDetail);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_session, parent, false);
        // Tracks which child view is being looked up, for the error message below
        int missingId = R.id.imvProduct;
        ImageView imvProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.imvProduct);
        if (imvProduct != null) {
            // missingId is moved forward before each lookup, so the error names the first child
            // not found. For example, a missing itemParent yields "Missing required view with ID:
            // <package>:id/itemParent".
            missingId = R.id.itemParent;
            // itemParent is only checked for presence; the binding keeps just the root, the image
            // and the title.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.itemParent) != null) {
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    // The inflated root must itself be a MaterialCardView, or this cast throws
                    // ClassCastException.
                    MaterialCardView root = (MaterialCardView) view;
                    ItemProductSessionBinding binding = new ItemProductSessionBinding(root, imvProduct, tvName);
                    ProductViewHolder productViewHolder = new ProductViewHolder(binding);
                    // The listener is attached once, when the holder is created, so rebinding a
                    // recycled holder does not add more listeners.
                    productViewHolder.itemView.setOnClickListener(new CategoryClickListener(23, this, productViewHolder));
                    return productViewHolder;
                }
            }
        }
        // This is reached only after a failed lookup; getResourceName returns the full
        // package:type/entry name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static void onItemClicked(ProductSessionAdapter adapter, ProductViewHolder holder, View view) {
        onItemClicked$lambda$0(adapter, holder, view);
    }

    public final void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count is read from the list each time, so it reflects changes only once the adapter
        // is notified.
        return this.data.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductSessionBinding binding;

        public ProductViewHolder(ItemProductSessionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public final void bind(SectionProductDetail item) {
            // Each bind sets both the title and the image, since a recycled holder still shows the
            // previous item's content.
            this.binding.tvName.setText(item.getItemTitle());
            String str = item.getUrlDescription();
            ImageView imageView = this.binding.imvProduct;
            ViewHelpers.loadImage(imageView, str, R.drawable.ic_placeholder);
        }
    }
}
