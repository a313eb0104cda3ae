/*
 * Bottom sheet that shows one product's name and first photo, with a cart button that closes the
 * sheet and then tells an optional listener. Callers build it with newInstance, which stores the
 * product in the arguments under "product", and onViewCreated reads it back; with no product, the
 * name and image keep their layout defaults. The listener is a plain field set through setListener
 * and is not kept in the arguments, so a recreated sheet has none.
 */
package vn.fenmelio.velsaren.view.retail.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import app.ui.dialog.TrackedBottomSheetFragment;

import app.util.ImageLoadingKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.Product;

public final class ProductInCartDialog extends TrackedBottomSheetFragment {
    private Product product;
    private ProductInCartListener listener;

    public ProductInCartDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_product_in_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        product = args != null ? (Product) args.getParcelable("product") : null;
        if (product != null) {
            ((TextView) view.findViewById(R.id.tvName)).setText(product.getProductNameDisplay());
            // Takes the first photo of getUrls, or null when the list is empty; null is passed on
            // to the loader with ic_placeholder.
            Photo thumbnailApiResponse = (Photo) CollectionsKt.firstOrNull(product.getUrls());
            ImageView imvThumbnail = view.findViewById(R.id.imvAvatar);
            ImageLoadingKt.loadImageOrPlaceholder(imvThumbnail, thumbnailApiResponse != null ?
                    thumbnailApiResponse.getUrl() : null, R.drawable.ic_placeholder);
        }
        view.findViewById(R.id.btnCart)
                .setOnClickListener(it -> onCartButtonClicked(this, it));
    }

    /** The cart button in static form (selection.SelectClickListener 8). */
    public static void forwardCartClick(ProductInCartDialog dialog, View view) {
        onCartButtonClicked(dialog, view);
    }

    /**
     * Dismisses before notifying; with no listener set, a tap only closes the sheet.
     */
    private static void onCartButtonClicked(ProductInCartDialog dialog, View it) {
        dialog.dismiss();
        if (dialog.listener != null) dialog.listener.onCartConfirmed();
    }

    public final void setListener(ProductInCartListener listener) {
        this.listener = listener;
    }

    public interface ProductInCartListener {
        void onCartConfirmed();
    }

    public static final Companion Companion = new Companion();

    /** Companion.newInstance for Kotlin callers (they read Companion as the nested class). */
    public static ProductInCartDialog newInstance(Product product) {
        return Companion.newInstance(product);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new dialog on each call; because the product goes in the arguments rather than
         * a field, it survives recreation.
         */
        public final ProductInCartDialog newInstance(Product product) {
            ProductInCartDialog dialog = new ProductInCartDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("product", product);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
