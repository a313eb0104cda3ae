/*
 * Loads the appointments into all and narrows them by the picked domain code into shown, the list
 * the adapter displays. Five view-model streams are observed through AppointmentObserver cases 0
 * to 4. The static methods below do the loading, error, refresh and display work. domainCode is
 * the only filter state: the domain dialog sets or clears it, and every load reapplies it.
 */
package vn.fenmelio.velsaren.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.adapter2.AppointmentHistoryAdapter;
import app.attrs.ToastUtils;
import app.listeners2.PromotionViewModel;
import app.ui.click.BaseActivity;
import app.ui.dialog.AppointmentDetailFragment;
import app.ui.dialog.AppointmentRatingDialog;
import app.ui.dialog.MedicalDomainDialog;
import app.ui.listeners.AppointmentClickListener;
import app.ui.listeners.AppointmentObserver;
import app.viewmodel.AppointmentViewModel;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating;
import vn.fenmelio.velsaren.model.AppointmentResponse;
import vn.fenmelio.velsaren.model.MedicalDomain;

/**
 * The appointment history: the first page of past appointments (AppointmentViewModel), filtered by
 * a medical domain picked in MedicalDomainDialog. A row opens its detail in history mode; an
 * unrated finished row is rated (AppointmentRatingDialog, v1/Appointments/Rating), then the list
 * reloads. ActivityLiveDataObserver cases 0 and 1 observe loading and error streams with handlers
 * that keep no screen, so they drop the value.
 */
public final class AppointmentHistoryActivity extends BaseActivity {
    /**
     * Every appointment of the last load; showAppointments replaces it whole.
     */
    private final ArrayList<Appointment> all = new ArrayList<>();
    /**
     * The filtered subset. The adapter was built on this same list, so applyFilter edits it in
     * place and then notifies.
     */
    private final ArrayList<Appointment> shown = new ArrayList<>();
    private final AppointmentHistoryAdapter adapter = new AppointmentHistoryAdapter(shown);
    /**
     * The items handed to MedicalDomainDialog, rebuilt each time it opens.
     */
    private final ArrayList<MedicalDomain> domains = new ArrayList<>();
    /**
     * null means no filter.
     */
    private String domainCode;
    private AppointmentViewModel viewModel;
    private PromotionViewModel ratingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history);
        findViewById(R.id.btnBack).setOnClickListener(new AppointmentClickListener(this, 0));
        findViewById(R.id.btnFilter).setOnClickListener(new AppointmentClickListener(this, 1));
        RecyclerView list = findViewById(R.id.rvAppointment);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setListener(new AppointmentHistoryAdapter.OnAppointmentActionListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position, such as one for a row no longer bound, is ignored.
                if (position < 0) return;
                AppointmentDetailFragment.factory.newInstance(shown.get(position), true).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onRatingClick(int position) {
                if (position < 0) return;
                rate(shown.get(position));
            }
        });

        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(AppointmentViewModel.class);
        ratingViewModel = provider.get(PromotionViewModel.class);
        viewModel.getLoading().observe(this, new AppointmentObserver(this, 0));
        ratingViewModel.getRatingSuccess().observe(this, new AppointmentObserver(this, 1));
        viewModel.getError().observe(this, new AppointmentObserver(this, 2));
        ratingViewModel.getRatingError().observe(this, new AppointmentObserver(this, 3));
        viewModel.getResult().observe(this, new AppointmentObserver(this, 4));
        // Page 0 is the first page.
        viewModel.loadAppointments(0);
    }

    private void rate(Appointment appointment) {
        AppointmentRatingDialog dialog = AppointmentRatingDialog.companion.create(appointment);
        dialog.setListener((rating, message) -> {
            // The dialog closes before the update is sent. The appointment's code identifies which
            // row the rating belongs to.
            dialog.dismiss();
            ratingViewModel.updateRating(new AppointmentHistoryUpdateRating(appointment.getCode(), rating, message));
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /** The rows of the picked domain, or all of them with none picked. */
    private void applyFilter() {
        shown.clear();
        for (Appointment appointment : all) {
            // With no domain picked every row matches. Otherwise a row matches when any of its
            // domains has the picked value: picked X with domains [A, X] keeps the row.
            boolean match = domainCode == null;
            for (MedicalDomain domain : domainsOf(appointment)) {
                match |= Objects.equals(domain.getObjectValue(), domainCode);
            }
            if (match) shown.add(appointment);
        }
        adapter.notifyDataSetChanged();
        // The empty label follows the filtered list, so a filter with no match shows it even when
        // all has rows.
        findViewById(R.id.tvEmpty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A row read without its medicalDomains field has none. */
    private static List<MedicalDomain> domainsOf(Appointment appointment) {
        List<MedicalDomain> domains = appointment.getMedicalDomains();
        return domains != null ? domains : Collections.emptyList();
    }

    public static void showLoading(Boolean loading) {
    }

    public static void showError(Throwable error) {
    }

    public static void onBackClicked(AppointmentHistoryActivity activity, View view) {
        activity.finish();
    }

    /** The medical domains of the loaded appointments, each once, to filter by. */
    public static void onFilterClicked(AppointmentHistoryActivity activity, View view) {
        // codes tracks the values already seen, so each value is kept once, at its first
        // appearance. Rows with [A, B] and [B, C] give A, B, C. With nothing loaded the dialog
        // opens empty.
        ArrayList<MedicalDomain> found = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        for (Appointment appointment : activity.all) {
            for (MedicalDomain domain : domainsOf(appointment)) {
                if (!codes.contains(domain.getObjectValue())) {
                    codes.add(domain.getObjectValue());
                    found.add(domain);
                }
            }
        }
        showMedicalDomains(activity, found.toArray(new MedicalDomain[0]));
    }

    public static void handleLoading(AppointmentHistoryActivity activity, Boolean loading) {
        // Only TRUE shows the spinner; false and null both hide it.
        if (Boolean.TRUE.equals(loading)) activity.showLoading((String) null);
        else activity.hideLoading();
    }

    /** A rating was saved: the list is loaded again to show it. */
    public static void handleRefresh(AppointmentHistoryActivity activity, Object result) {
        activity.viewModel.loadAppointments(0);
    }

    public static void handleErrorSummary(AppointmentHistoryActivity activity, Throwable error) {
        // Rows already shown stay on screen. The empty label appears only when nothing is shown.
        activity.findViewById(R.id.tvEmpty).setVisibility(activity.shown.isEmpty() ? View.VISIBLE : View.GONE);
        ToastUtils.showToast(activity, activity.getString(R.string.err_service_error));
    }

    public static void handleErrorDetail(AppointmentHistoryActivity activity, Throwable error) {
        ToastUtils.showToast(activity, activity.getString(R.string.toast_message_rating_failed));
    }

    public static void showAppointments(AppointmentHistoryActivity activity, AppointmentResponse response) {
        // The old rows are dropped and the current domainCode applies to the new ones, so a pick
        // survives reloads.
        activity.all.clear();
        activity.all.addAll(response.getItems());
        activity.applyFilter();
    }

    /** Opens the domain picker, the current pick marked; picking one shows only its appointments. */
    public static void showMedicalDomains(AppointmentHistoryActivity activity, MedicalDomain[] domains) {
        activity.domains.clear();
        for (MedicalDomain domain : domains) {
            // Only the domain whose value equals domainCode is marked; with no pick, none are
            // marked.
            domain.setSelected(Objects.equals(domain.getObjectValue(), activity.domainCode));
            activity.domains.add(domain);
        }
        MedicalDomainDialog dialog = MedicalDomainDialog.FACTORY.newInstance(activity.domains);
        dialog.setListener((data, previousIndex, index, isMainSelection) -> {
            // A negative index, or tapping the current pick again, clears the filter. Any other
            // index picks that item's code.
            activity.domainCode = index < 0 || index == previousIndex ? null : data.get(index).getCode();
            activity.applyFilter();
        });
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
