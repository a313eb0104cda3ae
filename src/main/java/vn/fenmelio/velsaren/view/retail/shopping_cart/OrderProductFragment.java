/*
 * Shows the shopping cart built from the shared AppGlobals.pendingEvents list, with item subtotal,
 * shipping fee and grand total. Once the view is bound, setupObservers attaches two view-model
 * observers and requests the shipping fee. The fee result stores the fee, recomputes totals and
 * builds the product adapter. onResume asks the view model to check the listed products. The book
 * button either opens booking with the address id or, when AppUtils.isTokenEmpty() is true, opens
 * login and waits for a login-success event. A result code of 1130 finishes the host activity.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapter2.ProductAdapter;

import app.ui.click.BaseFragment;

import binding.ChatHeaderBinding;
import binding.OrderProductBinding;

import cart.viewmodel.OrderProductClickListener;
import cart.viewmodel.OrderProductViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.event.AppGlobals;
import app.event.AppUtils;
import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.event.UserPreferences;

import app.healthprofile.ActionDispatcher;

import t7.DateUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.StatsCallback;

import app.log.tags.LogTagHolder;

import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.view.login.LoginActivity;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;

public final class OrderProductFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window, so
     * all view work must stay inside the view lifetime.
     */
    private OrderProductBinding binding;

    /**
     * Built on the first getViewModel call; later calls return the same instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this));

    /**
     * Stays null until the first shipping-fee result reaches setupAdapter, so refreshAdapter and
     * item removal check it first.
     */
    private ProductAdapter adapter;

    /**
     * Recomputed from zero by updateTotals on every call, together with totalPrice.
     */
    private int totalQuantity = 0;

    private double totalPrice = 0.0;

    /**
     * Holds a reference to the shared global list, not a copy, so removing an item here also
     * removes it from AppGlobals.pendingEvents.
     */
    private ArrayList<Product> products = AppGlobals.pendingEvents;


    /**
     * Holds the shipping-fee text from the view model's result. updateTotals parses it, and it is
     * only reached after handleAddress has stored a value, because the item callbacks come from
     * the adapter that handleAddress builds afterwards.
     */
    private String customerAddress ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_order_product, container, false);

        // binds the layout's views one by one; the last id tried is reported when a view is missing
        int missingId = R.id.btnGotoDetailShoppingCart;
        MaterialButton btnGotoDetailShoppingCart = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnGotoDetailShoppingCart);
        if (btnGotoDetailShoppingCart != null) {
            missingId = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                ChatHeaderBinding header = ChatHeaderBinding.bind(headerView);
                missingId = R.id.imageView3;
                // Some views (imageView3, textView4, tvAsum, tvFeeShip, tvMoney) are only checked
                // for presence and are not kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                    missingId = R.id.llBottom;
                    RelativeLayout llBottom = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.llBottom);
                    if (llBottom != null) {
                        missingId = R.id.llEmpty;
                        LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                        if (llEmpty != null) {
                            missingId = R.id.rvOrderProduct;
                            RecyclerView rvOrderProduct = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvOrderProduct);
                            if (rvOrderProduct != null) {
                                missingId = R.id.textView4;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.textView4) != null) {
                                    missingId = R.id.tvAsum;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAsum) != null) {
                                        missingId = R.id.tvAsumMoney;
                                        TextView tvAsumMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvAsumMoney);
                                        if (tvAsumMoney != null) {
                                            missingId = R.id.tvFeeShip;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFeeShip) != null) {
                                                missingId = R.id.tvFeeShipMoney;
                                                TextView tvFeeShipMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeeShipMoney);
                                                if (tvFeeShipMoney != null) {
                                                    missingId = R.id.tvMoney;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMoney) != null) {
                                                        missingId = R.id.tvTOtalMoney;
                                                        TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvTOtalMoney);
                                                        if (tvTotalMoney != null) {
                                                            // The layout root must be a ConstraintLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new OrderProductBinding(root, btnGotoDetailShoppingCart, header, llBottom,
                                                                    llEmpty, rvOrderProduct, tvAsumMoney, tvFeeShipMoney, tvTotalMoney);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the failure message
        // names the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Null-checks the function and calls it with one argument, discarding the result; invokeTmp1
     * is identical, and both are reached through the public dispatch methods below.
     */
    private static final void invokeTmp0(Function1 function, Object tmp1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(tmp1);
    }

    private static final void invokeTmp1(Function1 function, Object tmp1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(tmp1);
    }

    /**
     * The first call runs ViewModelInitializer through the lazy holder.
     */
    private final OrderProductViewModel getViewModel() {
        return (OrderProductViewModel) viewModelLazy.getValue();
    }


    /**
     * Observer body for the view model's String result, which this fragment treats as the shipping
     * fee.
     */
    private final class StringResultHandler extends Lambda implements Function1 {

        StringResultHandler() {
            super(1);
        }

        /**
         * Order matters: the fee must be stored before updateTotals parses it, and the adapter is
         * rebuilt last so its item callbacks see the new fee.
         */
        private void handleAddress(String customerResponse) {

            customerAddress = customerResponse;

            CheckUserResponse currentUser = AppGlobals.userInfo;

            // Also publishes the same text globally in AppGlobals.currentStatus.
            AppGlobals.currentStatus = customerAddress;

            // The fee is parsed as a double here; for example, "30000" becomes 30000.0 before
            // DateUtils.formatVnd formats it.
            getBinding().tvFeeShipMoney.setText(DateUtils.formatVnd(Double.parseDouble(customerAddress)));
            updateTotals();

            products = AppGlobals.pendingEvents;

            // Every result builds a new adapter and listener, replacing any earlier one on the
            // RecyclerView.
            setupAdapter(products);
        }

        @Override
        public Object invoke(Object obj) {

            String result = (String) obj;

            handleAddress(result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer body for the order-state LiveData. Empty and network-error states show a toast, an
     * ErrorResult is logged under the tag GenericError, and success redraws the list. Any other
     * state is ignored.
     */
    private final class LoadStateHandler extends Lambda implements Function1 {

        LoadStateHandler() {
            super(1);
        }

        public final void invoke(PaymentState netState) {
            if (Intrinsics.areEqual(netState, EmptyResult.INSTANCE)) {
                FragmentActivity activityCollect = OrderProductFragment.this.getActivity();
                // getActivity is null once the fragment is detached, and in that case no toast is
                // shown.
                if (activityCollect != null) {
                    ToastUtils.showToast(activityCollect, OrderProductFragment.this.getString(R.string.no_data), 0, 6);
                }

            } else if (Intrinsics.areEqual(netState, NetworkErrorResult.INSTANCE)) {
                FragmentActivity activityCollect = OrderProductFragment.this.getActivity();
                if (activityCollect != null) {
                    ToastUtils.showToast(activityCollect, OrderProductFragment.this.getString(R.string.no_network_connection), 0, 6);
                }

            } else if (netState instanceof ErrorResult) {

                LogTagHolder.setTag("GenericError");
                String message = ((ErrorResult) netState).message;
                StatsCallback.log(new Object[0]);

            } else if (netState instanceof SuccessResult) {

                // Only redraws the existing rows from the current list; it does nothing before the
                // first adapter exists.
                refreshAdapter();

            }
        }

        @Override
        public Object invoke(Object obj) {
            // Bridge for the generic Function1 call; a value that is not a PaymentState fails the
            // cast.
            invoke((PaymentState) obj);
            return Unit.INSTANCE;
        }
    }





    /**
     * Observers use the view lifecycle owner, so they stop with the view, matching the binding's
     * lifetime. They are attached before loadShippingFee is requested so that the fee result has a
     * handler.
     */
    private final void setupObservers() {
        getViewModel().getResult().observe(getViewLifecycleOwner(), new FunctionObserver(new StringResultHandler()));

        getViewModel().getOrderResult().observe(getViewLifecycleOwner(), new FunctionObserver(new LoadStateHandler()));



        getViewModel().loadShippingFee();

        // Only sets up the layout manager; the adapter is attached later, when the fee arrives.
        setupRecyclerView();

        View btnBack = getBinding().header.btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "binding.header.btnBack");

        CheckUserResponse current = AppGlobals.userInfo;

        // INVISIBLE hides the button but keeps its space. onDestroyView clears
        // AppGlobals.isActive, so the next view shows the button again.
        btnBack.setVisibility(AppGlobals.isActive ? View.INVISIBLE : View.VISIBLE);

        // The same listener class serves the book button, with 1 instead of 0.
        getBinding().header.btnBack.setOnClickListener(new OrderProductClickListener(this, 0));

    }


    /**
     * Gives the list a vertical, non-reversed linear layout with fixed size.
     */
    private final void setupRecyclerView() {
        {
            RecyclerView recyclerView = getBinding().rvOrderProduct;

            recyclerView.setHasFixedSize(true);
            recyclerView.setMotionEventSplittingEnabled(true);
            requireContext();
            LinearLayoutManager other = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(other);

        }
    }

    /**
     * The parameter shadows the products field: onItemRemoved reads the list passed in, while
     * onItemEdited and the empty-state check use the field. When called from handleAddress, both
     * refer to the same list.
     */
    private final void setupAdapter(List<Product> products) {

        FragmentManager productDetailFragment = getParentFragmentManager();

        Intrinsics.checkNotNullExpressionValue(productDetailFragment, "parentFragmentManager");

        class ProductActionListener implements ProductAdapter.ItemActionListener {

            @Override
            public void onItemRemoved(int position) {
                DetailProductActivity.Companion companion = DetailProductActivity.companion;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Despite its name, this opens the product detail screen for the row at position,
                // using that product's id.
                companion.start(context, products.get(position).getId());
            }

            @Override
            public void onItemEdited(int variantId) {

                // Because the argument is an int, ArrayList.remove(int) removes by index, not by
                // value; an out-of-range index throws IndexOutOfBoundsException.
                OrderProductFragment.this.products.remove(variantId);

                RecyclerView.Adapter adapter = OrderProductFragment.this.adapter;

                if (adapter != null) {
                    // A removal shifts every later position, so the whole list is redrawn.
                    adapter.notifyDataSetChanged();
                }

                // Totals are recomputed after the removal, so the subtotal, grand total and title
                // count drop at once.
                OrderProductFragment.this.updateTotals();

                // When the last item goes, the bottom totals bar is hidden, the empty view is
                // shown and the title switches to the empty-cart text.
                if (OrderProductFragment.this.products.size() == 0) {
                    OrderProductBinding currentBind = getBinding();
                    RelativeLayout llBotton = currentBind.llBottom;
                    ((View) llBotton).setVisibility(View.GONE);
                    LinearLayout llEmpty = currentBind.llEmpty;
                    ((View) llEmpty).setVisibility(View.VISIBLE);
                    TextView textName = getBinding().header.tvTitle;
                    textName.setText(getString(R.string.cart_empty));
                }
            }

            @Override
            public void onQuantityChanged() {

                // updateTotals reads each product's getItemAddToShoppingCart value, so the totals
                // follow whatever quantity the products now hold.
                OrderProductFragment.this.updateTotals();
            }
        }


        // The adapter receives the parent fragment manager and the list passed in.
        adapter = new ProductAdapter(productDetailFragment, products);

        adapter.setItemListener(new ProductActionListener());

        OrderProductBinding currentBinding = getBinding();

        currentBinding.rvOrderProduct.setAdapter(this.adapter);

        // On an empty list, the totals bar is hidden and the empty view shown. With items present,
        // visibility is left as the layout sets it.
        if (this.products.size() == 0) {
            RelativeLayout llBotton = currentBinding.llBottom;
            ((View) llBotton).setVisibility(View.GONE);
            LinearLayout llEmpty = currentBinding.llEmpty;
            ((View) llEmpty).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Closes the host activity; nothing happens if the fragment is detached.
     */
    private static final void onBackClick(OrderProductFragment currentFrag, View clickedView) {

        Intrinsics.checkNotNullParameter(currentFrag, "this$0");
        FragmentActivity f0Activity = currentFrag.getActivity();
        if (f0Activity != null) {
            f0Activity.finish();
        }
    }

    /**
     * Supplies the view model lazily. ViewModelProvider scoped to the fragment returns the same
     * instance for that fragment across configuration changes.
     */
    private static final class ViewModelInitializer extends Lambda implements Function0 {
        final OrderProductFragment $owner;

        ViewModelInitializer(OrderProductFragment owner) {
            super(0);
            this.$owner = owner;
        }

        @Override
        public final OrderProductViewModel invoke() {

            OrderProductViewModel res = (OrderProductViewModel) new ViewModelProvider(this.$owner).get(OrderProductViewModel.class);

            return res;
        }
    }


    private static final void onBookClick(OrderProductFragment localOrder, View tapView) {

        Intrinsics.checkNotNullParameter(localOrder, "this$0");

        var acti = localOrder.requireContext();


        boolean isTokenHere = AppUtils.isTokenEmpty();

        // When AppUtils.isTokenEmpty() is true, the login screen opens here and the else branch
        // below waits for the login to finish.
        if (isTokenHere) {

            acti.startActivity(new Intent(acti, LoginActivity.class));
        }

        if(!isTokenHere){
            // Booking needs at least one product; with an empty list, only an error toast appears.
            if (localOrder.products.size() > 0) {
                Bundle arguments = localOrder.getArguments();
                // Null only when the fragment has no arguments, which newInstance always sets; -1
                // when the key is absent.
                Integer customerAddressId = arguments != null ? Integer.valueOf(arguments.getInt("CustomerAddressId", -1)) : null;
                Intent intent = new Intent(localOrder.requireContext(), BookingOrderProductActivity.class);
                intent.putExtra("CustomerAddressId", customerAddressId);
                // A result code of 1130 from the booking screen makes onActivityResult finish the
                // host activity.
                localOrder.startActivityForResult(intent, 1130);
            } else {
                Toast.makeText(localOrder.requireContext(), localOrder.getString(R.string.erro_empty_product), Toast.LENGTH_SHORT).show();
            }

        }else{
            // opens the booking screen once the login has succeeded
            localOrder.getCompositeDisposable().add(EventBus2.observe(EventLoginSuccess.class)
                .subscribe(
                        new ActionDispatcher(19, new BookingLauncher(localOrder)),
                        new ActionDispatcher(20, ThrowableIgnorer.INSTANCE)));
        }



    }

    private final void setupBookButton() {
        // Index 1 here versus 0 on the back button.
        getBinding().btnGotoDetailShoppingCart.setOnClickListener(new OrderProductClickListener(this, 1));
    }


    /**
     * Does nothing before the first adapter is built.
     */
    private final void refreshAdapter() {
        RecyclerView.Adapter adapter1 = adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any launched screen returning
        // 1130 closes this activity.
        if (resultCode == 1130) {

            FragmentActivity currentFrag = getActivity();
            if (currentFrag != null) {
                currentFrag.finish();
            }
        }

    }

    /**
     * Recomputes both totals from the list and the stored fee. For example, prices 20000 x2 and
     * 15000 x1 give a subtotal of 55000 and a quantity of 3; with fee "30000", the grand total is
     * 85000.
     */
    private final void updateTotals() {

        totalPrice = 0.0;
        totalQuantity = 0;

        for (Product element : products) {

            double previousPrice = totalPrice;
            totalPrice = element.getPrice() * element.getItemAddToShoppingCart() + previousPrice;

            totalQuantity += element.getItemAddToShoppingCart();
        }

        TextView textView = getBinding().tvAsumMoney;

        textView.setText(DateUtils.formatVnd(totalPrice));

        // The fee text is parsed as an int here, so it must be plain integer text or
        // NumberFormatException is thrown.
        double totalPriceConvert = totalPrice + Integer.parseInt(customerAddress);

        getBinding().tvTotalMoney.setText(DateUtils.formatVnd(totalPriceConvert));

        if (products.size() == 0) {
            TextView viewText = getBinding().header.tvTitle;
            viewText.setText(getString(R.string.cart_empty));
        } else {
            TextView titleView = getBinding().header.tvTitle;

            String content = getString(R.string.cart);

            Object[] format = new Object[]{totalQuantity};

            // The cart string is used as a format pattern with the quantity as its only argument,
            // for example 3 in the case above.
            String format1 = String.format(content, Arrays.copyOf(format, format.length));

            Intrinsics.checkNotNullExpressionValue(format1, "format(format, *args)");

            titleView.setText(format1);
        }
    }


    @Override
    public void onDestroyView() {
        // After this, getBinding throws, so no view work may follow. Resetting AppGlobals.isActive
        // makes the back button visible on the next view.
        super.onDestroyView();

        binding = null;
        CheckUserResponse current = AppGlobals.userInfo;

        if (AppGlobals.isActive) {
            AppGlobals.isActive = false;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        Iterable<Product> pendingProducts = AppGlobals.pendingEvents;
        // Pre-sizes the id list to the collection's size, or 10 when the iterable has no known
        // size.
        ArrayList<Integer> details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingProducts, 10));

        for (Product product : pendingProducts) {
            details.add(product.getId());
        }

        // The collected ids are copied into a fresh list before being handed to the view model.
        ArrayList<Integer> productIds = new ArrayList<>(details);

        // Nothing is checked when the cart is empty.
        if (!productIds.isEmpty()) {

            ArrayList recentItems = UserPreferences.recentItems;

            Context context = requireContext();

            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            app.payment4.AppUtils.getAppSettings(context);

            boolean isEmail = UserPreferences.hasRequiredProfile();
            // The availability check runs only when UserPreferences.hasRequiredProfile() reports
            // true.
            if (isEmail) {
                getViewModel().checkListProductAvailable(productIds);
            }
        }
    }




    /**
     * Intrinsics.checkNotNull throws NullPointerException when this is called before onCreateView
     * or after onDestroyView.
     */
    private final OrderProductBinding getBinding() {
        OrderProductBinding binding = this.binding;

        Intrinsics.checkNotNull(binding);

        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Observers and the fee request come before the button listener; both rely on the binding
        // made in onCreateView.
        setupObservers();

        setupBookButton();
    }
    /**
     * Public forwarders to the private static helpers, giving code outside this class a way to
     * call them.
     */
    public static void dispatchTmp0(Function1 function, Object tmp1) {
        OrderProductFragment.invokeTmp0(function, tmp1);
    }

    public static void dispatchTmp1(Function1 function, Object tmp1) {
        OrderProductFragment.invokeTmp1(function, tmp1);
    }
    public static void dispatchBackClick(OrderProductFragment $this, View it) {
        OrderProductFragment.onBackClick($this, it);
    }

    public static void dispatchBookClick(OrderProductFragment $this, View it) {
        OrderProductFragment.onBookClick($this, it);
    }



    /**
     * Builds the fragment with the address id in its arguments, where onBookClick reads it back.
     */
    public static final class Companion {
        public final OrderProductFragment newInstance(int customerAddressId) {

            Bundle args = new Bundle();

            args.putInt("CustomerAddressId", customerAddressId);

            OrderProductFragment fragment = new OrderProductFragment();
            fragment.setArguments(args);

            return fragment;
        }

        private Companion() {
        }

        /**
         * Extra constructor taking a marker, so the private no-argument constructor can be reached
         * from the static field below.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
    /**
     * Single shared companion that OrderProductActivity uses to create the fragment.
     */
    public static final OrderProductFragment.Companion companion = new OrderProductFragment.Companion((DefaultConstructorMarker) null);


}
