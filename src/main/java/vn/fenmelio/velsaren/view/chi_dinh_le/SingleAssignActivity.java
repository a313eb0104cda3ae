/*
 * Runs a two-step flow inside one container: a time step added once at start, then a confirm step
 * pushed on the back stack. One next button moves forward and, once on confirm, submits; the back
 * button pops back or closes. onCreate loads the record's test groups and observes the view
 * model's price, submit, result and error streams. The success dialog hands the new order id to
 * DetailServiceOrderActivity.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ui.click.BaseActivity;
import app.velsaren.listeners.AssignTimeFragment;
import app.velsaren.listeners.ServiceOrderViewModel;
import app.velsaren.listeners.SingleAssignClickListener;
import app.velsaren.listeners.SingleAssignConfirmFragment;
import app.velsaren.listeners.SuccessDialog;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.MctypeByMedicalRecordIdResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.PrepareSingleMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypes;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMedicalRecordResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

/**
 * Orders the tests a medical record indicates ("medicalRecordId"), taken at home: address and time
 * (AssignTimeFragment), then confirm (SingleAssignConfirmFragment) and send; the order's tests
 * (DetailServiceOrderActivity) open from the success dialog. The steps share this activity's ServiceOrderViewModel.
 */
public final class SingleAssignActivity extends BaseActivity {
    /**
     * Intent key for the record id; a missing extra reads as 0.
     */
    public static final String EXTRA_MEDICAL_RECORD_ID = "medicalRecordId";

    private ServiceOrderViewModel viewModel;
    /**
     * Kept so that the back-stack listener can relabel it between next and confirm.
     */
    private TextView btnNext;

    /** SingleAssignClickListener 0 (back): the confirm step goes back to the time step, the time step closes. */
    public static void handleFirst(SingleAssignActivity activity, View view) {
        // Back-stack depth marks the step: 0 is the time step and 1 is confirm, since only the
        // confirm step is ever added with addToBackStack.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /** SingleAssignClickListener 1 (next): on to confirm once an address, a day and a time are chosen; on confirm, send. */
    public static void handleSecond(SingleAssignActivity activity, View view) {
        ServiceOrderViewModel vm = activity.viewModel;
        // The current step is found from what sits in flContainer, not from the back-stack count.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof SingleAssignConfirmFragment) {
            // Submitting is set first so the loading overlay shows before the request starts; the
            // error observer hides it again on failure.
            vm.getSubmitting().setValue(true);
            vm.submitMedicalRecord();
        } else if (vm.getSelectedAddress().getValue() == null) {
            Toast.makeText(activity, R.string.single_assign_choose_address, Toast.LENGTH_SHORT).show();
        } else if (vm.getSelectedDate().getValue() == null || vm.getSelectedTimeSlot().getValue() == null) {
            Toast.makeText(activity, R.string.error_please_select_date, Toast.LENGTH_SHORT).show();
        } else {
            // addToBackStack lets back pop to the time step, and the change in count relabels the
            // next button.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, new SingleAssignConfirmFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_assign);
        btnNext = findViewById(R.id.btnNext);
        TextView tvPrice = findViewById(R.id.tvPrice);
        // Defaults to 0 when the extra is missing, and that 0 is still sent to
        // loadMcTypeByRecordId.
        int recordId = getIntent().getIntExtra(EXTRA_MEDICAL_RECORD_ID, 0);
        viewModel = new ViewModelProvider(this).get(ServiceOrderViewModel.class);
        // The steps pass getSelectedServiceId's value as the record id (prepare/single-mc-type/{medicalRecordId},
        // single-mc-type-with-price?MedicalRecordId) and submitMedicalRecord sends it as medicalRecordId;
        // getSelectedMedicalRecordId's value goes out as serviceId.
        viewModel.getSelectedServiceId().setValue(recordId);
        // The three group lists are merged in indicated, package, advanced order, skipping null
        // parts, and published as requestState. The answer's service id is stored as
        // selectedMedicalRecordId.
        viewModel.getMcTypeByRecordResult().observe(this, value -> {
            MctypeByMedicalRecordIdResponse result = (MctypeByMedicalRecordIdResponse) value;
            List<SuggestionGroup> groups = new ArrayList<>();
            for (SingleMcTypes part : Arrays.asList(result.getSingleMcTypes(), result.getServiceMcTypes(), result.getAdvanceMcTypes())) {
                if (part != null && part.getItems() != null) groups.addAll(part.getItems());
            }
            viewModel.getRequestState().setValue(groups);
            viewModel.getSelectedMedicalRecordId().setValue(result.getServiceId());
        });
        // A null price clears the text.
        viewModel.getPriceResult().observe(this, value -> tvPrice.setText(
                value == null ? null : ((vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypePrice) value).getTotalAmountDisplay()));
        viewModel.getSubmitting().observe(this, busy -> {
            // Any value other than true, null included, hides the overlay.
            if (Boolean.TRUE.equals(busy)) showLoading(null); else hideLoading();
        });
        viewModel.getMedicalRecordResult().observe(this, value -> showSuccess((SingleMedicalRecordResponse) value));
        viewModel.getError().observe(this, error -> {
            // Hides the overlay first so that a failed submit does not leave it spinning.
            hideLoading();
            Toast.makeText(this, error != null && error.getMessage() != null ? error.getMessage()
                    : getString(R.string.err_service_error), Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.btnBack).setOnClickListener(new SingleAssignClickListener(this, 0));
        btnNext.setOnClickListener(new SingleAssignClickListener(this, 1));
        // The label follows depth: at depth 0 the button reads next, and above that it reads
        // confirm.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> btnNext.setText(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? R.string.confirm : R.string.next));
        // On recreation the fragment manager restores the current step itself; adding again would
        // stack a second time step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, new AssignTimeFragment()).commit();
        }
        // Called on every onCreate, recreation included.
        viewModel.loadMcTypeByRecordId(recordId);
    }

    /** The order is made: the success dialog names the patient, the time and the day; its OK opens the order's tests. */
    private void showSuccess(SingleMedicalRecordResponse result) {
        // The patient name comes from the prepare answer's customer; if either is missing, the
        // name is null.
        PrepareSingleMcType prepared = (PrepareSingleMcType) viewModel.getPrepareResult().getValue();
        String name = prepared != null && prepared.getCustomer() != null ? prepared.getCustomer().getName() : null;
        TimeSlot slot = (TimeSlot) viewModel.getSelectedTimeSlot().getValue();
        String day = (String) viewModel.getSelectedDate().getValue();
        // A day chosen as yyyy-MM-dd is shown as dd/MM/yyyy, and Locale.US keeps parsing and
        // digits the same on any device locale. A null day, or any other format, throws; the
        // exception is caught and the day is shown as it was chosen.
        try {
            day = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        } catch (Exception ignored) {
            // shown as chosen
        }
        // A null slot passes a null time to the dialog.
        SuccessDialog dialog = SuccessDialog.Companion.create(result.getServiceOrderId(), name, slot != null ? slot.getDisplay() : null, day);
        dialog.setOnConfirmListener(id -> {
            // A null id is sent as 0. finish drops this flow, so back from the order's tests does
            // not return to it.
            startActivity(new Intent(this, DetailServiceOrderActivity.class).putExtra("serviceOrderId", id == null ? 0 : id));
            finish();
        });
        dialog.show(getSupportFragmentManager(), null);
    }
}
