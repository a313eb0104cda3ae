/*
 * Shows a list of order products in a RecyclerView, one editable row per Product, and reports
 * quantity changes and row actions to a single ItemActionListener. onCreateViewHolder inflates the
 * row and collects its child views into a ProductViewHolder. bindViewHolder fills that holder and
 * attaches listener objects from this package, which call back through the static dispatch methods
 * into the private handlers. The handlers change the Product held in the shared list in place and
 * then notify the listener. So setItemListener must be called before any row is bound or clicked;
 * with no listener the handlers throw Kotlin's UninitializedPropertyAccessException naming
 * onItemClick.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import binding.ItemOrderProductBinding;

import app.ui.dialog.ConfirmDialogFragment;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.Product;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Fragment manager that the confirm dialog from a row's close button is shown on.
     */
    private final FragmentManager fragment;
    /**
     * The caller's list itself, kept by reference: items are edited in place, and its current size
     * is the item count.
     */
    private final List<Product> products;
    /**
     * Null until setItemListener runs; the handlers and watcher that read it throw when it is
     * still null.
     */
    private ItemActionListener itemListener;

    /**
     * Raises the cart count by one, with no upper limit on this path. It redraws the row at the
     * holder's current adapter position, with the list as payload, and then tells the listener.
     * Example: count 3 becomes 4 and onQuantityChanged runs once.
     */
    private static final void onAddClicked(Product currentItem, ProductAdapter adapter, ProductViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        currentItem.setItemAddToShoppingCart(currentItem.getItemAddToShoppingCart() + 1);
        adapter.notifyItemChanged(holder.getAdapterPosition(), adapter.products);
        ItemActionListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onQuantityChanged();
        } else {
            // Without a listener the click fails with Kotlin's uninitialized-property exception
            // naming onItemClick.
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
    }

    private static final void onMinusClicked(Product currentItem, ProductAdapter adapter, ProductViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The minus button stops at 1. With count 1 nothing changes and the listener is not
        // called; with count 2 the count drops to 1, the row is redrawn and the listener runs.
        if (currentItem.getItemAddToShoppingCart() > 1) {
            currentItem.setItemAddToShoppingCart(currentItem.getItemAddToShoppingCart() - 1);
            adapter.notifyItemChanged(holder.getAdapterPosition(), adapter.products);
            ItemActionListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onQuantityChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                throw null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ProductViewHolder) holder, position);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // item views itself.
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_order_product, parent, false);
        // Each required child is looked up in a fixed order, and missingId always holds the ID
        // about to be tested. So when a lookup comes back null, the exception names that first
        // missing view. Example: if imvClose is absent, the message ends with the resource name of
        // R.id.imvClose.
        int missingId = R.id.imvAddProduct;
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imvAddProduct);
        if (addButton != null) {
            missingId = R.id.imvClose;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.imvClose);
            if (closeButton != null) {
                missingId = R.id.imvMinusProduct;
                ImageView minusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imvMinusProduct);
                if (minusButton != null) {
                    missingId = R.id.imvProduct;
                    ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imvProduct);
                    if (productImage != null) {
                        missingId = R.id.linearLayout9;
                        LinearLayout quantityRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout9);
                        if (quantityRow != null) {
                            // The inflated root itself serves as the row layout, so the layout's
                            // root view must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            missingId = R.id.tvCountProduct;
                            EditText countEdit = (EditText) ViewBindings.findChildViewById(view, R.id.tvCountProduct);
                            if (countEdit != null) {
                                missingId = R.id.tvNameProduct;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameProduct);
                                if (nameText != null) {
                                    missingId = R.id.tvPriceProduct;
                                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceProduct);
                                    if (priceText != null) {
                                        ItemOrderProductBinding binding = new ItemOrderProductBinding((ConstraintLayout) view, addButton, closeButton, minusButton, productImage, rootLayout, countEdit, nameText, priceText);
                                        return new ProductViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The close button removes nothing here. It opens a confirm dialog on the adapter's fragment
     * manager with an empty tag and gives it ShowDialogCallback as the dismiss callback; that
     * callback reports onItemEdited for this row.
     */
    private static final void onCloseClicked(ProductAdapter adapter, ProductViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ConfirmDialogFragment dialog = ConfirmDialogFragment.factory.newInstance();
        dialog.setDismissCallback(new ShowDialogCallback(adapter, holder));
        dialog.show(adapter.fragment, "");
    }

    /**
     * A tap on the row's root layout reports onItemRemoved with the holder's current adapter
     * position. This adapter itself does not change the list or notify the RecyclerView.
     */
    private static final void onRowClicked(ProductAdapter adapter, ProductViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ItemActionListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemRemoved(holder.getAdapterPosition());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    public void bindViewHolder(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders are never recycled, so the listeners and watcher attached below stay tied to the
        // one Product they were built with.
        holder.setIsRecyclable(false);
        Product currentItem = this.products.get(position);
        holder.getAddButton().setOnClickListener(new ProductClickListener(currentItem, this, holder, 0));
        holder.getMinusButton().setOnClickListener(new ProductClickListener(currentItem, this, holder, 1));
        holder.getCloseButton().setOnClickListener(new RowClickListener(this, holder, 0));
        // The watcher is added before the setText below, so that setText already runs it. The
        // product's count is re-read from its own text and onQuantityChanged fires, which needs
        // the listener to be set. Each bind adds one more watcher to the same EditText.
        holder.getCountEdit().addTextChangedListener(new QuantityTextWatcher(holder, this, currentItem));
        holder.getCountEdit().setText(String.valueOf(currentItem.getItemAddToShoppingCart()));
        holder.getNameText().setText(currentItem.getProductNameDisplay());
        holder.getPriceText().setText(currentItem.getPriceDisplay());
        // The thumbnail is the first photo with priority 1, if any
        List<Photo> urls = currentItem.getUrls();
        Photo photo = null;
        Object match;
        // A null photo list, or a list with no photo of priority 1, leaves match null.
        if (urls != null) {
            Iterator<Photo> iterator = urls.iterator();

            Object found;
            while (true) {
                if (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (((Photo) candidate).getPriority() != 1) {
                        continue;
                    }

                    found = candidate;
                    break;
                }

                found = null;
                break;
            }

            match = found;
        } else {
            match = null;
        }

        ImageView productImage = holder.getProductImage();
        if (match != null) {
            photo = (Photo) match;
        }

        // With no match the loader is given a null URL and placeholder 0.
        ViewHelpers.loadImage(productImage, photo != null ? photo.getUrl() : null, 0);
        // The root layout uses mode 1, the row-tap path; the close button above uses mode 0, the
        // dialog path.
        holder.getRootLayout().setOnClickListener(new RowClickListener(this, holder, 1));
    }

    /**
     * Must run before the first bind, because bindViewHolder's setText already reaches the
     * listener through the text watcher.
     */
    public final void setItemListener(ItemActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "onItemClick");
        this.itemListener = listener;
    }

    /**
     * The dispatch methods are package-visible entry points, so the listener classes in this
     * package can reach the private handlers.
     */
    public static void dispatchAddClick(Product product, ProductAdapter adapter, ProductViewHolder holder, View view) {
        onAddClicked(product, adapter, holder, view);
    }

    public static void dispatchRowClick(ProductAdapter adapter, ProductViewHolder holder, View view) {
        onRowClicked(adapter, holder, view);
    }

    public static void dispatchMinusClick(Product product, ProductAdapter adapter, ProductViewHolder holder, View view) {
        onMinusClicked(product, adapter, holder, view);
    }

    public static void dispatchCloseClick(ProductAdapter adapter, ProductViewHolder holder, View view) {
        onCloseClicked(adapter, holder, view);
    }

    /**
     * Lets QuantityTextWatcher and ShowDialogCallback read the private listener. It returns null
     * before setItemListener runs, and those callers then throw.
     */
    public static final ItemActionListener getItemListener(ProductAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * Both arguments must be non-null. The list is stored as given, so later changes to it by the
     * caller show up in getItemCount.
     */
    public ProductAdapter(FragmentManager supportFragment, List<Product> listOrder) {
        super();
        Intrinsics.checkNotNullParameter(supportFragment, "supportFragment");
        Intrinsics.checkNotNullParameter(listOrder, "listOrder");
        this.fragment = supportFragment;
        this.products = listOrder;
    }

    /**
     * onQuantityChanged follows any count change, onItemRemoved receives the position of a tapped
     * row, and onItemEdited receives the position of the row whose confirm dialog called back.
     */
    public interface ItemActionListener {
        void onQuantityChanged();
        void onItemRemoved(int position);
        void onItemEdited(int position);
    }

    /**
     * Holds the row's child views, taken once from the binding so that bindViewHolder reaches them
     * through plain getters.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView addButton;
        private final AppCompatImageButton closeButton;
        private final ImageView minusButton;
        private final ImageView productImage;
        private final ConstraintLayout rootLayout;
        private final EditText countEdit;
        private final TextView nameText;
        private final TextView priceText;

        public final ImageView getAddButton() {
            return this.addButton;
        }

        public final AppCompatImageButton getCloseButton() {
            return this.closeButton;
        }

        public final ImageView getMinusButton() {
            return this.minusButton;
        }

        public final ImageView getProductImage() {
            return this.productImage;
        }

        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }

        public final EditText getCountEdit() {
            return this.countEdit;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getPriceText() {
            return this.priceText;
        }

        /**
         * Each binding field is null-checked under its binding name, so a null view fails here and
         * the message names it. rootLayout is taken from the binding's llParent.
         */
        public ProductViewHolder(ItemOrderProductBinding item) {
            super(item.rootView);
            Intrinsics.checkNotNullParameter(item, "item");
            AppCompatImageButton imvClose = item.imvClose;
            Intrinsics.checkNotNullExpressionValue(imvClose, "item.imvClose");
            this.closeButton = imvClose;
            TextView tvNameProduct = item.tvNameProduct;
            Intrinsics.checkNotNullExpressionValue(tvNameProduct, "item.tvNameProduct");
            this.nameText = tvNameProduct;
            TextView tvPriceProduct = item.tvPriceProduct;
            Intrinsics.checkNotNullExpressionValue(tvPriceProduct, "item.tvPriceProduct");
            this.priceText = tvPriceProduct;
            ImageView imvProduct = item.imvProduct;
            Intrinsics.checkNotNullExpressionValue(imvProduct, "item.imvProduct");
            this.productImage = imvProduct;
            ImageView imvAddProduct = item.imvAddProduct;
            Intrinsics.checkNotNullExpressionValue(imvAddProduct, "item.imvAddProduct");
            this.addButton = imvAddProduct;
            ImageView imvMinusProduct = item.imvMinusProduct;
            Intrinsics.checkNotNullExpressionValue(imvMinusProduct, "item.imvMinusProduct");
            this.minusButton = imvMinusProduct;
            EditText tvCountProduct = item.tvCountProduct;
            Intrinsics.checkNotNullExpressionValue(tvCountProduct, "item.tvCountProduct");
            this.countEdit = tvCountProduct;
            ConstraintLayout llParent = item.llParent;
            Intrinsics.checkNotNullExpressionValue(llParent, "item.llParent");
            this.rootLayout = llParent;
        }
    }
}
