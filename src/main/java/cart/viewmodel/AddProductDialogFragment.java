/*
 * Shows one product, passed in the arguments by Factory.newInstance, in a dialog where the user
 * picks a quantity and adds it to the cart list AppGlobals.pendingEvents. The quantity field is
 * kept in step with the EditText: the plus and minus handlers change the field and write the text,
 * and QuantityTextWatcher parses each edit back into the field, replacing 0 with 1 and anything
 * above 100 with 100. ProductDialogClickListener routes button clicks into the static handle
 * methods, which forward to the private handlers. After an add, the optional callback from
 * setOnAddListener runs before the dialog closes.
 */
package cart.viewmodel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import binding.AddProductBinding;

import app.event.AppGlobals;

import selection.SelectClickListener;

import androidx.viewbinding.ViewBindings;

import extensions.ViewExtensionsKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.Product;

public final class AddProductDialogFragment extends BaseDialogFragment {

    /**
     * Set when an existing cart entry has the same id, which tells onAddClick to merge into that
     * entry instead of appending.
     */
    private boolean added;

    /**
     * The same list object as AppGlobals.pendingEvents, so changes made here are seen through
     * every holder of that reference.
     */
    private final ArrayList<Product> cartProducts;
    public static final AddProductDialogFragment.Factory factory = new Factory(null);
    /**
     * Null before onCreateView and after onDestroyView.
     */
    private AddProductBinding binding;

    private Function0 listener;
    /**
     * Starts at 1 and is rewritten by the plus and minus handlers and by QuantityTextWatcher on
     * every edit.
     */
    private int quantity = 1;

    private Product product;

    public AddProductDialogFragment() {
        CheckUserResponse userInfo = AppGlobals.userInfo;
        this.cartProducts = AppGlobals.pendingEvents;
    }

    /**
     * Every cart entry with the same id gets the quantity added to its count; the product is
     * appended, with its count set to the quantity, only when nothing matched. Example: the cart
     * holds id 7 with count 2, and a quantity of 3 gives count 5 and no new entry. Empty text or a
     * quantity of 0 or less shows a toast and leaves the dialog open.
     */
    private static final void onAddClick(AddProductDialogFragment fragment, AddProductBinding binding, View view) {
        if (fragment.product == null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.quantityEdit.getText().length() > 0) {
            if (Integer.parseInt(String.valueOf(fragment.quantity)) > 0) {
                Iterator<Product> iterator = fragment.cartProducts.iterator();
                while (iterator.hasNext()) {
                    Product element = iterator.next();
                    if (element.getId() == fragment.product.getId()) {
                        fragment.added = true;
                        element.setItemAddToShoppingCart(element.getItemAddToShoppingCart() + fragment.quantity);
                    }
                }
                if (!fragment.added) {
                    Product product = fragment.product;
                    if (product != null) {
                        product.setItemAddToShoppingCart(fragment.quantity);
                        ArrayList<Product> arrayList2 = fragment.cartProducts;
                        Product selected = fragment.product;
                        arrayList2.add(selected);
                    }
                }
                // The callback runs before dismiss, while the fragment is still attached.
                Function0 listener = fragment.listener;
                if (listener != null) {
                    listener.invoke();
                }
                fragment.dismiss();
            }
            else {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_add_number_product), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_add_number_product), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Returns the field as is, so it is null outside the view's lifetime; both callers run from
     * onViewCreated.
     */
    private final AddProductBinding getBinding() {
        AddProductBinding addProductBinding = this.binding;
        return addProductBinding;
    }

    private final void setupListeners() {
        final AddProductBinding binding = getBinding();
        binding.quantityEdit.addTextChangedListener(new QuantityTextWatcher(binding, this));
        View.OnClickListener minusListener = new ProductDialogClickListener(binding, this);
        binding.minusButton.setOnClickListener(minusListener);
        View.OnClickListener plusListener = new ProductDialogClickListener(this, binding, 1);
        binding.plusButton.setOnClickListener(plusListener);
        View.OnClickListener addListener = new ProductDialogClickListener(this, binding, 2);
        binding.addToCartButton.setOnClickListener(addListener);
    }

    /** The close button in static form (selection.SelectClickListener 9). */
    public static void dispatchClose(AddProductDialogFragment fragment, View view) {
        onCloseClick(fragment, view);
    }

    private static final void onCloseClick(AddProductDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Reads the shown text, not the field, and stops at 1. Example: text "3" sets quantity 2 and
     * text "2"; text "1" does nothing. Writing the text fires QuantityTextWatcher, which parses it
     * back into quantity.
     */
    private static final void onMinusClick(AddProductBinding binding, AddProductDialogFragment fragment, View view) {
        EditText quantityEdit = binding.quantityEdit;
        if (Integer.parseInt(quantityEdit.getText().toString()) > 1) {
            quantityEdit.setText(String.valueOf(--fragment.quantity));
        }
    }

    /**
     * Has no upper bound: at 100 this sets 101 and writes "101", then QuantityTextWatcher rewrites
     * the text to "100", and its onTextChanged sets quantity back to 100.
     */
    private static final void onPlusClick(AddProductDialogFragment fragment, AddProductBinding binding, View view) {
        fragment.quantity++;
        binding.quantityEdit.setText(String.valueOf(fragment.quantity));
    }

    private final void showProduct() {
        AddProductBinding productBinding = getBinding();
        productBinding.quantityEdit.setText(String.valueOf(this.quantity));
        Product product = this.product;
        if (product != null) {
            productBinding.nameText.setText(product.getProductNameDisplay());
            productBinding.priceText.setText(product.getPriceDisplay());
            List<Photo> urls = product.getUrls();
            Photo mainPhoto = null;
            if (urls != null) {
                // the photo with priority 1 is shown as the product image
                for (Photo photo : urls) {
                    if (photo.getPriority() == 1) {
                        mainPhoto = photo;
                        break;
                    }
                }
            }
            final ImageView imageView3 = productBinding.productImage;
            // With no priority-1 photo, null is passed as the url together with the placeholder
            // resource.
            ViewExtensionsKt.loadImage(imageView3, mainPhoto != null ? mainPhoto.getUrl() : null, R.drawable.ic_placeholder);
        }
        SelectClickListener closeListener = new SelectClickListener(9, this);
        productBinding.closeButton.setOnClickListener(closeListener);
    }

    public final void setOnAddListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views by hand; each lookup first records its id in missingId, so the exception
        // names the first view that was not found.
        View view = getLayoutInflater().inflate(R.layout.dialog_fragment_add_product, container, false);
        int missingId = R.id.btnAddToShoppingCart;
        MaterialButton addToCartButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAddToShoppingCart);
        if (addToCartButton != null) {
            missingId = R.id.imvAddProduct;
            ImageView plusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imvAddProduct);
            if (plusButton != null) {
                missingId = R.id.imvClose;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose);
                if (closeButton != null) {
                    missingId = R.id.imvMinusProduct;
                    ImageView minusButton = (ImageView) ViewBindings.findChildViewById(view, R.id.imvMinusProduct);
                    if (minusButton != null) {
                        missingId = R.id.imvProduct;
                        ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imvProduct);
                        if (productImage != null) {
                            missingId = R.id.linearLayout9;
                            // This layout is only checked for presence; it is not kept in the
                            // binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout9) != null) {
                                LinearLayout root = (LinearLayout) view;
                                EditText quantityEdit = (EditText) ViewBindings.findChildViewById(view, R.id.tvCountProduct);
                                if (quantityEdit != null) {
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameProduct);
                                    if (nameText != null) {
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceProduct);
                                        if (priceText != null) {
                                            this.binding = new AddProductBinding(root, addToCartButton, plusButton, closeButton, minusButton, productImage, quantityEdit, nameText, priceText);
                                            return root;
                                        }
                                        missingId = R.id.tvPriceProduct;
                                    } else {
                                        missingId = R.id.tvNameProduct;
                                    }
                                } else {
                                    missingId = R.id.tvCountProduct;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the full resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the binding does not outlive the view.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                window2.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Product product = null;
        if (arguments != null) {
            product = (Product) arguments.getParcelable("detail_product");
        }
        // A missing bundle or key leaves product null; showProduct then skips the details, and
        // onAddClick shows the error toast.
        this.product = product;
        this.showProduct();
        // Attached after showProduct, so the initial quantity text set there is not parsed by
        // QuantityTextWatcher.
        this.setupListeners();
    }

    /**
     * Static entry points for the click listeners, which hold the fragment and binding and call
     * back here.
     */
    public static void handleMinusClick(AddProductBinding binding, AddProductDialogFragment fragment, View view) {
        onMinusClick(binding, fragment, view);
    }

    public static void handleAddClick(AddProductBinding binding, AddProductDialogFragment fragment, View view) {
        onAddClick(fragment, binding, view);
    }

    public static void handlePlusClick(AddProductBinding binding, AddProductDialogFragment fragment, View view) {
        onPlusClick(fragment, binding, view);
    }

    public static void handleCloseClick(AddProductDialogFragment fragment, View view) {
        onCloseClick(fragment, view);
    }

    /**
     * Called by QuantityTextWatcher with each parsed edit, so quantity follows the typed text.
     */
    public static final void setQuantity(AddProductDialogFragment fragment, int quantity) {
        fragment.quantity = quantity;
    }

    public static final class Factory {
        /**
         * Stores the product under detail_product, the key onViewCreated reads.
         */
        public final AddProductDialogFragment newInstance(Product product) {
            AddProductDialogFragment fragment = new AddProductDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("detail_product", product);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {}

        /**
         * Public constructor used by the static factory field; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
