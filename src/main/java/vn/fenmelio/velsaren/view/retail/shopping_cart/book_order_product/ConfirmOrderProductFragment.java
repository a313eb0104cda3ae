/*
 * Shows an order confirmation screen: the cart's products in a list, the delivery address, the
 * payment method and shipping fee, a goods total and an optional voucher discount. onCreateView
 * builds the view binding by hand. onViewCreated then calls observeData, which subscribes to the
 * activity-scoped address and then calls setupRecyclerView, which ends by calling bindProductList.
 * The product list comes from a lazy value filled once through CartProductsProvider and is read
 * both when rows are built and when the total is computed. setPaymentMethod and setVoucherDiscount
 * are called from outside and need the view to exist, since requireBinding fails once
 * onDestroyView has cleared the binding.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.AddressViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import app.ui.click.BaseFragment;
import app.util.Intrinsics;

import binding.FragmentConfirmOrderProductBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import t7.DateUtils;

import ui.retail.RetailOrderAdapter;
import ui.retail.RetailOrderViewItem;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.Product;

public final class ConfirmOrderProductFragment extends BaseFragment {

    /**
     * Holds the factory method that callers reach through this static instance.
     */
    public static final Companion Companion = new Companion(null);
    private AddressViewModel viewModel;
    private RetailOrderAdapter adapter;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private FragmentConfirmOrderProductBinding binding;

    /**
     * Static accessor that lets the nested AddressHandler reach the binding through
     * requireBinding.
     */
    public static final FragmentConfirmOrderProductBinding bindingOf(ConfirmOrderProductFragment fragment) {
        return fragment.requireBinding();
    }

    /**
     * Fails the null check instead of returning null when called before onCreateView or after
     * onDestroyView.
     */
    private final FragmentConfirmOrderProductBinding requireBinding() {
        FragmentConfirmOrderProductBinding binding = this.binding;
        Intrinsics.checkNotNullValue(binding);
        return binding;
    }

    /**
     * The lazy value runs CartProductsProvider only on the first read; later reads return the same
     * list object.
     */
    private final ArrayList<Product> getCartProducts() {
        return (ArrayList) cartProducts.getValue();
    }

    private final void observeData() {
        // The ViewModel is scoped to the host activity, so any other owner asking that activity's
        // provider gets this same instance and address.
        AddressViewModel viewModel = (AddressViewModel) new ViewModelProvider(requireActivity()).get(AddressViewModel.class);
        this.viewModel = viewModel;
        LiveData addressLiveData = viewModel.getPendingAddress();
        // When there is no address LiveData the observer is skipped, but the product list is still
        // set up below.
        if (addressLiveData != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // Adapts a one-argument Kotlin function into the LiveData callback; each emitted
            // CustomerAddress replaces the address text.
            final class AddressHandler extends Lambda implements Function1 {

                public AddressHandler() {
                    super(1);
                }

                public final void bind(CustomerAddress address) {
                    bindingOf(ConfirmOrderProductFragment.this).tvAddress.setText(address.getFullAddress());
                }

                @Override
                public Object invoke(Object obj) {
                    bind((CustomerAddress) obj);
                    return Unit.INSTANCE;
                }
            }

            AddressHandler handler = new AddressHandler();
            // Observing with the view's lifecycle owner stops delivery once the view is destroyed,
            // so bind does not run against a cleared binding.
            addressLiveData.observe(viewLifecycleOwner, new FunctionObserver(handler));
        }
        setupRecyclerView();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = requireBinding().rvItemProduct;
        Intrinsics.checkNotNullWithDescription(recyclerView, "binding.rvItemProduct");
        Context context = requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        Context context1 = requireContext();
        Intrinsics.checkNotNullWithDescription(context1, "requireContext()");
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager set above.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context1, 1);

        // The divider drawable is required; the null check fails if it cannot be resolved.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_info);
        Intrinsics.checkNotNullValue(drawable);
        itemDecoration.setDrawable(drawable);

        // Index -1 appends this decoration after any already attached.
        recyclerView.addItemDecoration(itemDecoration, -1);

        bindProductList();
    }

    /**
     * Creates a fresh adapter each time the view is built and loads one row per cart product, in
     * cart order.
     */
    private final void bindProductList() {
        RetailOrderAdapter adapter = new RetailOrderAdapter();
        this.adapter = adapter;
        requireBinding().rvItemProduct.setAdapter(adapter);
        RetailOrderAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            List items = new ArrayList();
            for (Product product : getCartProducts()) {
                List<Photo> urls = product.getUrls();
                // Only the first photo is used; a null photo list gives a null image URL, while an
                // empty non-null list makes CollectionsKt.first throw NoSuchElementException.
                Photo photo = urls != null ? (Photo) CollectionsKt.first(urls) : null;
                // The quantity text is the cart count prefixed with "x", so a count of 3 shows
                // "x3".
                items.add(new RetailOrderViewItem(photo != null ? photo.getUrl() : null, product.getProductNameDisplay(), "x" + product.getItemAddToShoppingCart(), product.getPriceDisplay()));
            }
            adapter2.load(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_confirm_order_product, container, false);
        // i is updated before each lookup so that, if a lookup returns null, the exception below
        // names the id that was missing.
        int i = R.id.method;
        TextView method = (TextView) ViewBindings.findChildViewById(view, R.id.method);
        if (method != null) {
            i = R.id.panelVoucherDiscount;
            LinearLayout panelVoucherDiscount = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelVoucherDiscount);
            if (panelVoucherDiscount != null) {
                i = R.id.rvItemProduct;
                RecyclerView rvItemProduct = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvItemProduct);
                if (rvItemProduct != null) {
                    i = R.id.tvAddress;
                    TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                    if (tvAddress != null) {
                        i = R.id.tvAsumMoney;
                        TextView tvAsumMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvAsumMoney);
                        if (tvAsumMoney != null) {
                            i = R.id.tvFeeShip;
                            TextView tvFeeShip = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeeShip);
                            if (tvFeeShip != null) {
                                i = R.id.tvVoucherDiscount;
                                TextView tvVoucherDiscount = (TextView) ViewBindings.findChildViewById(view, R.id.tvVoucherDiscount);
                                if (tvVoucherDiscount != null) {
                                    // The inflated root is cast to NestedScrollView; the cast
                                    // fails if the layout's root is another view type.
                                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                                    this.binding = new FragmentConfirmOrderProductBinding(nestedScrollView, method, panelVoucherDiscount, rvItemProduct, tvAddress, tvAsumMoney, tvFeeShip, tvVoucherDiscount);
                                    return nestedScrollView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven child lookups found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep a destroyed view hierarchy;
        // later requireBinding calls fail.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The binding already exists here, so observeData and the list setup it chains into can
        // use requireBinding.
        observeData();
    }

    /**
     * Sums price times cart quantity over all cart products, e.g. 10000 × 2 plus 5000 × 1 gives
     * 25000, then formats it with DateUtils.formatVnd; the shipping fee and voucher are not added.
     */
    private final void updateTotalPrice() {
        Iterable<Product> products = getCartProducts();
        double total = 0.0d;
        for (Product product : products) {
            total += product.getPrice() * product.getItemAddToShoppingCart();
        }
        requireBinding().tvAsumMoney.setText(DateUtils.formatVnd(Double.valueOf(total)));
    }

    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        // A null payment method clears both the method name and the fee text; the total is
        // recomputed in either case.
        requireBinding().method.setText(paymentMethod != null ? paymentMethod.getName() : null);
        requireBinding().tvFeeShip.setText(paymentMethod != null ? paymentMethod.getShippingFeeDisplay() : null);
        updateTotalPrice();
    }

    public final void setVoucherDiscount(String voucherDiscount) {
        Intrinsics.checkParameterNotNull(voucherDiscount, "voucherDiscount");
        FragmentConfirmOrderProductBinding binding = requireBinding();
        // Only the exact string "0" hides the discount panel; any other value, such as "0.0",
        // shows it. The text is set in both branches.
        if (!Intrinsics.safeEquals(voucherDiscount, "0")) {
            binding.panelVoucherDiscount.setVisibility(View.VISIBLE);
            binding.tvVoucherDiscount.setText(voucherDiscount);
        } else {
            binding.panelVoucherDiscount.setVisibility(View.GONE);
            binding.tvVoucherDiscount.setText(voucherDiscount);
        }
    }

    /**
     * The list is chosen once, on first access, so later changes to AppGlobals.isRefreshing do not
     * switch which list this fragment reads, though changes inside that same list are seen.
     */
    private final Lazy cartProducts =
            LazyKt.lazy(CartProductsProvider.instance);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with an empty arguments bundle; no state is passed in.
         */
        public final ConfirmOrderProductFragment newInstance() {
            ConfirmOrderProductFragment fragment = new ConfirmOrderProductFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
