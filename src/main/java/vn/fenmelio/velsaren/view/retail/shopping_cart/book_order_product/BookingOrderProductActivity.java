/*
 * Books the cart as a retail order. onCreate adds the confirm page and the address list and wires
 * the five buttons. It then observes the booking result: success shows OrderSuccessDialog, which
 * ends in handleActivityResult, while an error shows a dialog. submit builds the request from the
 * current cart and the pending address. handleActivityResult empties the same cart, picked by
 * AppGlobals.isRefreshing, before answering.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.address.AddressViewModel;
import app.attrs.ToastUtils;
import app.event.AppGlobals;
import app.retail.booking.BookingClickListener;
import app.retail.booking.BookingOrderViewModel;
import app.retail.booking.DetailRetailData;
import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.BookingOrderProductRequest;
import vn.fenmelio.velsaren.model.ItemProduct;
import vn.fenmelio.velsaren.view.address.AddressListFragment;
import vn.fenmelio.velsaren.view.retail.model.Product;

/**
 * Confirms the cart (ConfirmOrderProductFragment) and books it to the address chosen in the address
 * list below it (the activity's AddressViewModel.pendingAddress, which the page shows; "CustomerAddressId"
 * is chosen first); a "DetailRetailData" coming from an order's detail books that order again.
 * Once the order is made the cart is emptied and the screen answers the cart's 1130, or RESULT_OK
 * to an order's detail (BookOrderProductContract).
 */
public final class BookingOrderProductActivity extends BaseActivity {
    /**
     * Sends the booking; its response and error LiveData drive the dialogs.
     */
    private BookingOrderViewModel viewModel;
    /**
     * Activity-scoped, so its pendingAddress is the one submit reads.
     */
    private AddressViewModel addressViewModel;

    public static void onFirstViewClick(BookingOrderProductActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSecondViewClick(BookingOrderProductActivity activity, View view) {
        // A null payment method is the plain booking.
        activity.submit(null);
    }

    /** Pay by bank transfer: TransferOrderDialog, then the booking with method "Transfer". */
    public static void onThirdViewClick(BookingOrderProductActivity activity, View view) {
        TransferOrderDialog dialog = new TransferOrderDialog();
        dialog.setListener(new TransferOrderDialog.TransferOrderListener() {
            // Cancelling the dialog keeps the user on this screen with nothing sent.
            @Override public void onCancel(boolean cancelled) { }
            @Override public void onConfirm() { activity.submit("Transfer"); }
        });
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /** Cancel: leaves without booking. */
    public static void onFourthViewClick(BookingOrderProductActivity activity, View view) {
        activity.finish();
    }

    /** Close: leaves without booking. */
    public static void onFifthViewClick(BookingOrderProductActivity activity, View view) {
        activity.finish();
    }

    /** A launched step's answer: true means the order is done. */
    public static void handleActivityResult(BookingOrderProductActivity activity, Boolean done) {
        // Null or false does nothing, so the screen stays open.
        if (Boolean.TRUE.equals(done)) {
            (AppGlobals.isRefreshing ? AppGlobals.eventQueue : AppGlobals.pendingEvents).clear();
            // Reset after the clear, since the clear depends on it.
            AppGlobals.isRefreshing = false;
            // A rebooked order answers RESULT_OK, a cart booking answers 1130.
            activity.setResult(activity.getIntent().hasExtra("DetailRetailData") ? RESULT_OK : 1130);
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_order_product);
        findViewById(R.id.ivBack).setOnClickListener(new BookingClickListener(this, 0));
        findViewById(R.id.btnBook).setOnClickListener(new BookingClickListener(this, 1));
        findViewById(R.id.btnTransfer).setOnClickListener(new BookingClickListener(this, 2));
        findViewById(R.id.btnCancel).setOnClickListener(new BookingClickListener(this, 3));
        findViewById(R.id.ivClose).setOnClickListener(new BookingClickListener(this, 4));
        // Skipped on recreation, when both fragments are restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, ConfirmOrderProductFragment.Companion.newInstance())
                    .replace(R.id.fmAddress, AddressListFragment.Companion.newStandaloneInstance(
                            "OrderRequestRetail", getIntent().getIntExtra("CustomerAddressId", -1)))
                    .commit();
        }
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        viewModel = new ViewModelProvider(this).get(BookingOrderViewModel.class);
        // Any response counts as success; the user's dismissal of the dialog completes the flow
        // through handleActivityResult.
        viewModel.getResponseLiveData().observe(this, response -> {
            hideLoading();
            OrderSuccessDialog dialog = OrderSuccessDialog.Companion.newInstance();
            dialog.setListener(() -> {
                handleActivityResult(this, true);
                return kotlin.Unit.INSTANCE;
            });
            dialog.show(getSupportFragmentManager(), null);
        });
        viewModel.getErrorData().observe(this, error -> {
            hideLoading();
            // The error is read as a Throwable, and only its message is shown.
            showErrorDialog(((Throwable) error).getMessage(), null, false);
        });
    }

    /** The confirm page's view exists from here on: its sum (no payment method is chosen on this page). */
    @Override
    protected void onStart() {
        super.onStart();
        ((ConfirmOrderProductFragment) getSupportFragmentManager().findFragmentById(R.id.main)).setPaymentMethod(null);
    }

    private void submit(String paymentMethod) {
        // Same list choice as handleActivityResult.
        List<Product> cart = AppGlobals.isRefreshing ? AppGlobals.eventQueue : AppGlobals.pendingEvents;
        List<ItemProduct> items = new ArrayList<>();
        for (Product product : cart) {
            // One entry per product, with the quantity it was added to the cart with.
            items.add(new ItemProduct(product.getId(), product.getItemAddToShoppingCart()));
        }
        // As the other address pages do (BookingServiceFragmentSteps): no address, no booking.
        CustomerAddress address = addressViewModel.getPendingAddress().getValue();
        // Checked before showLoading, so a missing address only shows a toast and never leaves the
        // spinner up.
        if (address == null) {
            ToastUtils.showToast(this, getString(R.string.err_missing_address));
            return;
        }
        DetailRetailData detail = getIntent().getParcelableExtra("DetailRetailData");
        // Reuses the order id only when a detail was passed and it asks for payment from the
        // detail; otherwise null books a new order.
        Integer orderRequestId = detail != null && detail.getFlowPaymentFromDetail() ? detail.getOrderRequestId() : null;
        showLoading(null);
        viewModel.submitBookingOrder(new BookingOrderProductRequest(
                address.getId(), orderRequestId, items, paymentMethod, null, -1));
    }
}
