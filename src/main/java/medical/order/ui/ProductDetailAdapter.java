/*
 * Backs a product list whose contents are replaced as a whole on each load. load clears the held
 * list, copies in the new models and refreshes every row. onCreateViewHolder inflates the row
 * layout and verifies its three child views, and onBindViewHolder hands the model at each position
 * to ProductDetailViewHolder.bind, which writes the name, image and price.
 */
package medical.order.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDetailMedicalProductOrderBinding;

import app.adapter2.Helpers;

import java.util.ArrayList;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemProductDetailDorveTixModel;

/**
 * Lists ItemProductDetailDorveTixModel rows, each showing an image, a title and a price.
 */
public final class ProductDetailAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; load copies the entries in, so later changes to the caller's list are
     * not seen here.
     */
    private final ArrayList<ItemProductDetailDorveTixModel> items = new ArrayList();

    public final void load(ArrayList<ItemProductDetailDorveTixModel> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        // Clearing first makes load a replace; an empty argument leaves the list empty.
        this.items.clear();
        this.items.addAll(properties);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ProductDetailViewHolder.
        this.bindItem((ProductDetailAdapter.ProductDetailViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(ProductDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProductDetailViewHolder
                target = holder;
        // The entry may be null; bind then writes null text and passes a null image reference.
        ItemProductDetailDorveTixModel item = this.items.get(position);
        target.bind(item);
    }

    @Override
    public ProductDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_detail_medical_product_order, parent, false);
        // id of the first required child view that is missing
        int missingId = R.id.img_product;
        ImageView imgProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.img_product);
        // Lookups run in the order image, price, title, and missingId is moved ahead before each
        // one, so the exception names the first absent view. For example, a missing
        // txt_title_product is reported only after the other two were found.
        if (imgProduct != null) {
            missingId = R.id.txt_price_product;
            TextView txtPriceProduct = (TextView) ViewBindings.findChildViewById(view, R.id.txt_price_product);
            if (txtPriceProduct != null) {
                missingId = R.id.txt_title_product;
                TextView txtTitleProduct = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title_product);
                if (txtTitleProduct != null) {
                    // The root view is passed as the LinearLayout, so the layout's root must be
                    // one.
                    ItemDetailMedicalProductOrderBinding binding = new ItemDetailMedicalProductOrderBinding(imgProduct,
                            (LinearLayout) view, txtPriceProduct, txtTitleProduct);
                    return new ProductDetailViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ProductDetailViewHolder extends RecyclerView.ViewHolder {
        private final ItemDetailMedicalProductOrderBinding binding;

        public ProductDetailViewHolder(ItemDetailMedicalProductOrderBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ItemProductDetailDorveTixModel item) {
            this.binding.txtTitleProduct.setText(item != null ? item.getProductName() : null);
            ImageView imageView = this.binding.imgProduct;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgProduct");
            // ic_placeholder is handed to ViewHelpers.loadImage together with the image reference,
            // which is null for a null item.
            ViewHelpers.loadImage(imageView, item != null ? item.getProductImage() : null, R.drawable.ic_placeholder);
            this.binding.txtPriceProduct.setText(item != null ? item.getPaymentAmountDisplay() : null);
        }

    }
}
