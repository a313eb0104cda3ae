/*
 * Launches and hosts the medicine-booking fragment. The start overloads turn their arguments into
 * intent extras, and onCreate turns those extras into the fragment's arguments on first creation.
 * The public getters read the same extras straight from the intent each time, so they return the
 * same values before and after recreation.
 */
package vn.fenmelio.velsaren.view.pharmacy.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.click.BaseActivity;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

/**
 * Medicine booking for one prescription: hosts PharmacyFragment, which runs the steps (prices,
 * address, payment). Opened with an order request (and its address), or with a bare
 * "prescription_id" from a new-prescription notification.
 */
public final class PharmacyBookingActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    private boolean orderEdited;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Default-argument form of start: bit 8 leaves isExists false, bit 16 leaves isReorder
         * false.
         */
        public void start$default(Companion companion, Context context, OrderRequest orderRequest, Integer id,
                boolean isExists, boolean isReorder, int mask, Object marker) {
            // Example: mask 24 turns both flags false; mask 8 turns isExists false and keeps the
            // passed isReorder.
            start(context, orderRequest, id, (mask & 8) == 0 && isExists, (mask & 16) == 0 && isReorder);
        }
    }

    public static void start(Context activity, OrderRequest orderRequest, Integer id) {
        start(activity, orderRequest, id, false, false);
    }

    public static void start(Context activity, OrderRequest orderRequest, Integer id, boolean isExists) {
        start(activity, orderRequest, id, isExists, false);
    }

    /**
     * isExists: the order already exists (opened from a notification or the history); isReorder:
     * a new order for a prescription bought before, whose Back asks before leaving.
     */
    public static void start(Context activity, OrderRequest orderRequest, Integer id, boolean isExists, boolean isReorder) {
        Intent intent = new Intent(activity, PharmacyBookingActivity.class);
        intent.putExtra("order_request", orderRequest);
        // A null address id is stored as -1, the same default that getSelectedAddressId uses when
        // the extra is missing.
        intent.putExtra("selected_address_id", id != null ? id : -1);
        intent.putExtra("is_exists", isExists);
        intent.putExtra("is_reorder", isReorder);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_booking);
        // After recreation the restored fragment keeps its arguments, so nothing is rebuilt.
        if (savedInstanceState == null) {
            // The arguments of PharmacyFragment.newInstance; the fragment is made by class name so
            // this screen does not need the fragment's class to build.
            OrderRequest orderRequest = getIntent().getParcelableExtra("order_request");
            Bundle arguments = new Bundle();
            arguments.putParcelable("order_request", orderRequest);
            // Reads back the extra written by start, so the fragment gets -1 when no address was
            // chosen.
            arguments.putInt("selected_address_id", getSelectedAddressId());
            // The fragment's from_notification flag comes from this screen's is_exists extra.
            arguments.putBoolean("from_notification", getIntent().getBooleanExtra("is_exists", false));
            // With no order request the fragment gets an empty screenName rather than null.
            arguments.putString("screenName", orderRequest != null ? orderRequest.getScreenName() : "");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), "app.ui.PharmacyFragment");
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** The address chosen before the screen opened, -1 for none. */
    public int getSelectedAddressId() {
        return getIntent().getIntExtra("selected_address_id", -1);
    }

    /** "reorder_medical" or "nomarl" for the one-page flows that only ask for the address; null otherwise. */
    public String getBookingType() {
        // None of the start methods here puts booking_type, so screens opened through them get
        // null.
        return getIntent().getStringExtra("booking_type");
    }

    public boolean isReorder() {
        return getIntent().getBooleanExtra("is_reorder", false);
    }

    /**
     * The "prescription_id" extra (an int or an Integer), else the order request's prescription;
     * 0 when neither is known.
     */
    public int getPrescriptionId() {
        // get returns the raw value, so an int and an Integer both arrive as a Number. Example: an
        // extra of 42 gives 42 even when the order request names another prescription. With no
        // extra, an order request with prescription 7 gives 7.
        Object id = getIntent().getExtras() != null ? getIntent().getExtras().get("prescription_id") : null;
        if (id instanceof Number) {
            return ((Number) id).intValue();
        }
        OrderRequest orderRequest = getIntent().getParcelableExtra("order_request");
        Integer prescriptionId = orderRequest != null ? orderRequest.getPrescriptionId() : null;
        return prescriptionId != null ? prescriptionId : 0;
    }

    public void setOrderEdited(boolean orderEdited) {
        this.orderEdited = orderEdited;
    }
}
