/*
 * Shows home-care products in a RecyclerView and reports taps. The adapter keeps the list it was
 * given by reference, so item count and binding always read its current contents. Each row shows
 * the product's name, price, quantity with unit, and the first photo with priority 1. A click
 * listener is attached once per view holder and looks up the row position at click time, then
 * passes the position and product to the listener set through setOnItemClickListener.
 */
package homecare2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.view.retail.model.Photo;

public final class HomeCareProductAdapter
        extends RecyclerView.Adapter {
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Held by reference, not copied; getItemCount and bindProduct read it live.
     */
    private final ArrayList<HomeCareProduct> items;

    /** CategoryClickListener case 10. */
    public static void forwardItemClick(HomeCareProductAdapter adapter, ProductViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    /**
     * The position is looked up at click time because the holder may have been recycled or moved.
     * NO_POSITION means the row no longer maps to an item, so the tap is dropped. The clicked view
     * goes to disableBriefly before the listener runs.
     */
    private static final void handleItemClick(HomeCareProductAdapter adapter,
                                              ProductViewHolder holder,
                                              View view) {
        ViewHelpers.disableBriefly(view);
        OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position, adapter.items.get(position));
            }
        }

    }

    public HomeCareProductAdapter(Context context,
                                  ArrayList<HomeCareProduct> data) {
        super();
        this.context = context;
        this.items = data;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void bindProduct(ProductViewHolder holder,
                            int position) {
        HomeCareProduct product = this.items.get(position);
        holder.getNameView().setText(product.getProductNameDisplay());
        holder.getPriceView().setText(product.getPriceDisplay());
        TextView quantityView = holder.getQuantityView();
        StringBuilder quantityText = (new StringBuilder()).append(product.getQuantity());

        // For example, a quantity of 2 and the unit hours give the text 2  hours, with two spaces
        // between them.
        quantityView.setText(quantityText.append("  ").append(product.getUnitDisplay()).toString());
        List<Photo> urls = product.getUrls();
        Object found;
        if (urls != null) {
            Iterator iterator = urls.iterator();

            // Picks the first photo with priority 1
            while (true) {
                // Running out of photos without a match leaves found null, as does a null photo
                // list.
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                Object next = iterator.next();
                if (((Photo) next).getPriority() == 1) {
                    found = next;
                    break;
                }
            }
        } else {
            found = null;
        }

        Photo photo = (Photo) found;
        ImageView imageView = holder.getImageView();
        String url;
        if (photo != null) {
            url = photo.getUrl();
        } else {
            url = null;
        }

        // The placeholder id goes to loadImage whether or not a photo URL was found.
        ViewHelpers.loadImage(imageView, url, R.drawable.ic_placeholder);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.item_homecare_detail_product, parent, false);
        ProductViewHolder holder = new ProductViewHolder(
                view);
        // Set once per holder here rather than in bindProduct, so rebinding never adds more
        // listeners; the position is looked up on each click.
        holder.itemView.setOnClickListener(clicked -> handleItemClick(this, holder, clicked));
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindProduct((ProductViewHolder) holder, position);
    }

    /**
     * Caches the four child views, found once for each inflated row.
     */
    public static final class ProductViewHolder
            extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView nameView;
        private final TextView priceView;
        private final TextView quantityView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(
                    R.id.imvProduct);
            this.nameView = (TextView) itemView.findViewById(R.id.tvName);
            this.priceView = (TextView) itemView.findViewById(
                    R.id.tvPrice);
            // The quantity text is shown in the tvTime view.
            this.quantityView = (TextView) itemView.findViewById(
                    R.id.tvTime);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final TextView getQuantityView() {
            return this.quantityView;
        }
    }
}
