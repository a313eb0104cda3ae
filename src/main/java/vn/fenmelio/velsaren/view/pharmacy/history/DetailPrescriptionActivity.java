/*
 * Opens the order-detail screen and hosts the pharmacy history fragment for one order request in
 * its container. Every static entry point ends in start(Context, OrderRequest, boolean), which
 * carries the order as a parcelable extra; the id-based ones fetch the order first. The back, call
 * and rebook handlers act on the screen. The call and rebook handlers find the order page among
 * the history fragment's child pages and reuse that page's own actions. A loaded prescription
 * detail is published on RxBus rather than handed to a page directly.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import api2.ApiProvider;
import app.pharmacy.PharmacyHistoryFragment;
import app.prescription2.DetailPrescriptionClickListener;
import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

/**
 * Detail of a medicine order that is under way or done: the order, prescription and photo tabs of
 * PharmacyHistoryFragment for the order request passed in.
 */
public final class DetailPrescriptionActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Default-argument form of start: bit 4 leaves fromNotification false. */
        public void start$default(Companion companion, Context context, OrderRequest orderRequest,
                boolean fromNotification, int mask, Object marker) {
            // With mask 4 a passed true still becomes false; with mask 0 the passed value is used
            // as is.
            start(context, orderRequest, (mask & 4) == 0 && fromNotification);
        }
    }

    public static void start(Context context, OrderRequest orderRequest) {
        start(context, orderRequest, false);
    }

    /** An order request as OrderViewModel.orderStatus posts it. */
    public static void show(Context context, Object orderRequest) {
        // Anything that is not an OrderRequest fails the cast with ClassCastException.
        start(context, (OrderRequest) orderRequest, false);
    }

    /** A new order is known only by its id: the order is fetched first, then shown in a task of its own. */
    public static void start(Context context, Integer orderRequestId) {
        // The application context outlives the caller, so the fetched order can still be shown
        // after the calling screen is gone.
        Context app = context.getApplicationContext();
        // The request runs on io and its answer is handled on the main thread. Success opens the
        // screen with fromNotification true, because starting an activity from the application
        // context requires FLAG_ACTIVITY_NEW_TASK. A failure is only printed.
        io.reactivex.Single.wrap(ApiProvider.provideApi(app).getOrderRequestShortInfo(orderRequestId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(order -> start(app, order, true), Throwable::printStackTrace);
    }

    /** An order from the order-medicine history, known by its id; it opens in a task of its own as start(Context, Integer) does. */
    public static void open(Context context, Integer orderRequestId, boolean fromNotification) {
        start(context, orderRequestId);
    }

    /** fromNotification: opened from a notification, which gives the screen a task of its own. */
    public static void start(Context context, OrderRequest orderRequest, boolean fromNotification) {
        Intent intent = new Intent(context, DetailPrescriptionActivity.class);
        intent.putExtra("order_request", orderRequest);
        if (fromNotification) {
            // Required whenever context is not an activity, as with the application context used
            // by start(Context, Integer).
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** LiveDataObserver code 14: a loaded prescription detail goes out on the bus to the pages that show it. */
    public static void handlePrescriptionDetail(DetailPrescriptionActivity activity, Object detail) {
        // Values of any other type are dropped without a publish.
        if (detail instanceof DetailPrescription) {
            core.RxBus.INSTANCE.publish(new event.DetailPrescriptionEvent((DetailPrescription) detail));
        }
    }

    /** DetailPrescriptionClickListener 0: back closes the screen. */
    public static void onBackClick(DetailPrescriptionActivity activity, View view) {
        activity.finish();
    }

    /** DetailPrescriptionClickListener 1: calls the drug store, as the order page's call button does. */
    public static void onCallClick(DetailPrescriptionActivity activity, View view) {
        // Does nothing until the order page exists.
        OrderRequestFragment page = activity.orderPage();
        if (page != null) OrderRequestFragment.onCallClick(page, view);
    }

    /** DetailPrescriptionClickListener 2: books the order again, as the order page's rebook button does. */
    public static void onRebookClick(DetailPrescriptionActivity activity, View view) {
        OrderRequestFragment page = activity.orderPage();
        if (page != null) OrderRequestFragment.onRebookClick(page, view);
    }

    /** The order page of the history tabs shown here, once they are made. */
    private OrderRequestFragment orderPage() {
        // The history fragment in the container. It is null before the first commit has run,
        // because commit is carried out later, not at once.
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (host == null) return null;
        // The tabs are child fragments of that host, so only pages already created are found; the
        // first OrderRequestFragment wins.
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof OrderRequestFragment) return (OrderRequestFragment) page;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_prescription);
        findViewById(R.id.ivBack).setOnClickListener(new DetailPrescriptionClickListener(this, 0));
        // On recreation the fragment manager restores the history fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // This is null when the extra is missing, and it is passed to the fragment as is.
            OrderRequest orderRequest = getIntent().getParcelableExtra("order_request");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, PharmacyHistoryFragment.Companion.newInstance(orderRequest, true))
                    .commit();
        }
    }
}
