/*
 * Drives a four-page ViewPager2 whose pages are built here in the order the PAGE_ constants name.
 * Swiping is off, so only the Back and Next buttons move between pages. Two activity-scoped view
 * models share the state: AddressViewModel holds the pending address, and PaymentViewModel holds
 * the metadata, the chosen method and the order's outcome. Next checks each page before moving on,
 * and on the confirmation page it asks PaymentViewModel to submit. The response observer then
 * marks completion and jumps to the result page, while errors only show a toast.
 */
package vn.fenmelio.velsaren.view.homecare.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.address.AddressViewModel;
import app.attrs.ToastUtils;
import app.homecare.payment.HomeCarePaymentConfirmationFragment;
import app.homecare.payment.PaymentClickListener;
import app.homecare.payment.PaymentMetadata;
import app.homecare.payment.PaymentPagerAdapter;
import app.homecare.payment.PaymentResultFragment;
import app.homecare.payment.PaymentViewModel;
import app.payment5.PaymentMethodFragment;
import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.address.AddressListFragment;

/**
 * Orders the home-care service of the metadata passed in, page by page: the visit address, the
 * payment method, the confirmation (Next sends the order) and the result. Back goes one page back,
 * and leaves from the first page or the result.
 */
public final class HomeCarePaymentActivity extends BaseActivity {
    /**
     * Both names point at one Launcher, so callers may use either.
     */
    public static final Launcher Companion = new Launcher();
    public static final Launcher launcher = Companion;

    /**
     * Indexes into the pages list built in onCreate; changing the list's order means changing
     * these too.
     */
    private static final int PAGE_ADDRESS = 0;
    private static final int PAGE_PAYMENT = 1;
    private static final int PAGE_CONFIRM = 2;
    private static final int PAGE_RESULT = 3;

    private PaymentViewModel viewModel;
    private AddressViewModel addressViewModel;
    private PaymentMethodFragment paymentFragment;
    private ViewPager2 pager;

    public static final class Launcher {
        private Launcher() {
        }

        public void start(Context context, PaymentMetadata metadata) {
            Intent intent = new Intent(context, HomeCarePaymentActivity.class);
            intent.putExtra("metadata", metadata);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homecare_payment);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        PaymentMetadata metadata = getIntent().getParcelableExtra("metadata");
        // Null when the activity is started without metadata, in which case the payment page gets
        // a null AMOUNT.
        viewModel.setMetadata(metadata);

        // Kept in a field, and it is the same instance the pager shows, so Next and deposit
        // results can call into it.
        paymentFragment = new PaymentMethodFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", "OrderRequestHomeCare");
        arguments.putString("AMOUNT", metadata != null ? String.valueOf(metadata.getAmount()) : null);
        paymentFragment.setArguments(arguments);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(AddressListFragment.Companion.newSelectInstance(true, -1, false));
        pages.add(paymentFragment);
        pages.add(new HomeCarePaymentConfirmationFragment());
        pages.add(new PaymentResultFragment());

        pager = findViewById(R.id.viewPager);
        // With swiping off, a page can only be left through the checks in onSecondaryClick or by
        // Back.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new PaymentPagerAdapter(this, pages));
        findViewById(R.id.ivBack).setOnClickListener(new PaymentClickListener(this, 0));
        findViewById(R.id.btnNext).setOnClickListener(new PaymentClickListener(this, 1));
        // Any response, whatever its content, counts as completed and shows the result page.
        viewModel.getResponseLiveData().observe(this, response -> {
            viewModel.setCompleted(true);
            pager.setCurrentItem(PAGE_RESULT);
        });
        // The error's content is not shown; every error gives the same message.
        viewModel.getErrorLiveDataView().observe(this, error ->
                ToastUtils.showToast(this, getString(R.string.err_service_error)));
    }

    /** The payment method chosen on the payment page, null before. */
    public final PaymentMethod getPaymentMethod() {
        return viewModel.getPaymentMethod();
    }

    /** Back: one page back, or leave from the first page and from the result. */
    public static void onPrimaryClick(HomeCarePaymentActivity activity, View view) {
        // On the confirmation page (2), Back shows the payment page (1); on page 0 or 3 it
        // finishes.
        int page = activity.pager.getCurrentItem();
        if (page == PAGE_ADDRESS || page == PAGE_RESULT) {
            activity.finish();
        } else {
            activity.pager.setCurrentItem(page - 1);
        }
    }

    /** Next: checks the page's choice and moves on; on the confirmation it sends the order. */
    public static void onSecondaryClick(HomeCarePaymentActivity activity, View view) {
        switch (activity.pager.getCurrentItem()) {
            case PAGE_ADDRESS:
                // With no address yet, a toast is shown and the pager stays where it is.
                if (activity.selectedAddress() == null) {
                    ToastUtils.showToast(activity, activity.getString(R.string.err_missing_address));
                } else {
                    activity.pager.setCurrentItem(PAGE_PAYMENT);
                }
                break;
            case PAGE_PAYMENT:
                // Read from the fragment, then stored in the view model, so getPaymentMethod and
                // the order both use it.
                PaymentMethod method = activity.paymentFragment.getSelectedPaymentMethod();
                if (method == null) {
                    // Without a chosen method, the fragment's own dialog opens instead of moving
                    // on.
                    activity.paymentFragment.openPromoDialog();
                } else {
                    activity.viewModel.setPaymentMethod(method);
                    activity.pager.setCurrentItem(PAGE_CONFIRM);
                }
                break;
            case PAGE_CONFIRM:
                // Sends the order with the pending address's id; the response observer in onCreate
                // then shows the result page.
                activity.viewModel.submitOrder(activity.selectedAddress().getId());
                break;
            // Only the result page reaches this branch, so Next there leaves the screen.
            default:
                activity.finish();
                break;
        }
    }

    /** A deposit made from the payment page: its balance is read again. */
    public static void handleActivityResult(HomeCarePaymentActivity activity, Boolean deposited) {
        // Boolean.TRUE.equals treats null as false, so a missing result reloads nothing.
        if (Boolean.TRUE.equals(deposited)) {
            activity.paymentFragment.loadWallet();
        }
    }

    private CustomerAddress selectedAddress() {
        // The current value of the pending address, which is null until one has been set.
        return addressViewModel.getPendingAddress().getValue();
    }
}
