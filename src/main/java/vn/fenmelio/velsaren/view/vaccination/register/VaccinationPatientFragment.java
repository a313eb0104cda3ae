/*
 * Shows the patient list for the first vaccination-registration step, lets the user pick one
 * patient, and opens AddUserActivity to add a relative. onViewCreated sets up the list, the
 * warning text, the observers and the click listener, in that order. Each result from the
 * activity-scoped VaccinationViewModel goes to updatePatientList, which rebuilds the adapter and
 * either restores the stored selection or picks a default one. Taps come back through
 * PatientSelectReference into onSeletUser, which stores the chosen patient in the LiveData from
 * getVaccinationDates and re-marks the local list. Returning from AddUserActivity with a positive
 * result reloads the data.
 */
package vn.fenmelio.velsaren.view.vaccination.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.patient.list.PatientAdapter;

import app.ui.click.BaseFragment;

import binding.FragmentListPatientVaccinationStep1Binding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.vaccination.viewmodel.VaccinationViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.vaccine.VaccinationResponse;
import vn.fenmelio.velsaren.view.activity.AddUserActivity;

public final class VaccinationPatientFragment extends BaseFragment {

    public static final VaccinationPatientFragment.Companion Companion = new VaccinationPatientFragment.Companion((DefaultConstructorMarker) null);
    private FragmentListPatientVaccinationStep1Binding binding;
    /**
     * Built once in the constructor and handed to every new PatientAdapter, so each adapter sends
     * its taps to onSeletUser on this fragment.
     */
    private final Function2 patientSelectListener;
    private PatientAdapter adapter;
    /**
     * The fragment owns this list. updatePatientList replaces its contents and onSeletUser indexes
     * it by adapter position, so both rely on the same order.
     */
    private final ArrayList<Patient> patients;
    private VaccinationViewModel viewModel;
    /**
     * Sent with the AddUserActivity launch and matched in onActivityResult to decide whether to
     * reload.
     */
    private final int requestCode = 110022;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and looks up three required children. id tracks the child being
        // checked, so the failure message names the first one that is missing.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_list_patient_vaccination_step1, container, false);
        int id = R.id.llAddRelative;
        LinearLayout llAddRelative = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddRelative);
        if (llAddRelative != null) {
            id = R.id.rvPatient;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPatient);
            if (recyclerView != null) {
                id = R.id.tvWarning;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWarning);
                if (textView != null) {
                    NestedScrollView root = (NestedScrollView) view;
                    this.binding = new FragmentListPatientVaccinationStep1Binding(root, llAddRelative, recyclerView, textView);
                    return root;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding, which holds the view tree, so it is not kept past the view's
        // lifetime; requireBinding returns null from here on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addObserver assigns viewModel, which updatePatientList, onSeletUser and onActivityResult
        // read. The layout manager is therefore set before any result can reach the list.
        this.setupRecyclerView();
        this.showWarningText();
        this.addObserver();
        this.setupListeners();
    }

    /**
     * Returns the field as it is; the value is non-null only between onCreateView and
     * onDestroyView.
     */
    private final FragmentListPatientVaccinationStep1Binding requireBinding() {
        return this.binding;
    }

    private final void showWarningText() {
        // The string resource is parsed as HTML, so its markup shows as styled text.
        this.requireBinding().tvWarning.setText(Html.fromHtml(this.getString(R.string.warning_add_relative)));
    }

    private final void setupRecyclerView() {
        RecyclerView rvPatient = this.requireBinding().rvPatient;
        rvPatient.setHasFixedSize(true);
        rvPatient.setMotionEventSplittingEnabled(true);
        this.requireContext();
        rvPatient.setLayoutManager(new LinearLayoutManager(rvPatient.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Copies the customers into patients, installs a fresh adapter, then marks a selection. If the
     * view model already holds a selected patient, every entry with the same id is marked.
     * Otherwise the first entry is marked and pushed to the view model. Example: with [A(id 5),
     * B(id 7)] and a stored selection with id 7, B is marked; with nothing stored, A is marked and
     * becomes the stored value. An empty list leaves nothing selected.
     */
    private final void updatePatientList(List<Patient> customers) {
        this.patients.clear();
        this.patients.addAll(customers);
        this.adapter = new PatientAdapter(this.patientSelectListener);
        this.requireBinding().rvPatient.setAdapter(this.adapter);
        VaccinationViewModel currentViewModel = this.viewModel;
        MutableLiveData<Patient> selectedLiveData;
        Patient selectedPatient;
        if (currentViewModel != null && (selectedLiveData = currentViewModel.getVaccinationDates()) != null) {
            selectedPatient = selectedLiveData.getValue();
        } else {
            selectedPatient = null;
        }

        if (selectedPatient != null) {
            for (Patient patient : this.patients) {
                Integer patientId = patient.getId();
                VaccinationViewModel model = this.viewModel;
                MutableLiveData<Patient> liveData;
                Patient selected;
                if (model != null && (liveData = model.getVaccinationDates()) != null) {
                    selected = liveData.getValue();
                } else {
                    selected = null;
                }

                // Objects.equals compares boxed Integer ids by value, not identity, and counts two
                // null ids as a match.
                if (Objects.equals(patientId, selected.getId())) {
                    patient.setSelected(true);
                }
            }
        } else if (this.patients.size() > 0) {
            this.patients.get(0).setSelected(true);
            VaccinationViewModel model = this.viewModel;
            MutableLiveData<Patient> liveData;
            if (model != null) {
                liveData = model.getVaccinationDates();
            } else {
                liveData = null;
            }

            if (liveData != null) {
                liveData.setValue(this.patients.get(0));
            }
        }

        // A new copy is submitted, so later clear and addAll calls on patients do not change the
        // adapter's list. notifyDataSetChanged then rebinds every row so the selected flags show.
        this.adapter.submitList(new ArrayList<>(this.patients));
        this.adapter.notifyDataSetChanged();
    }

    private final void addObserver() {
        FragmentActivity activity = this.requireActivity();
        // The view model is scoped to the activity, so any fragment that requests it from the same
        // activity shares this instance and its selected patient.
        this.viewModel = (VaccinationViewModel) (new ViewModelProvider(activity)).get(VaccinationViewModel.class);
        LiveData<Boolean> loading = this.viewModel.getLoading();
        if (loading != null) {
            // Observers are tied to the view lifecycle owner, so they are removed when the view is
            // destroyed and attached again on the next onViewCreated.
            loading.observe(this.getViewLifecycleOwner(), VaccinationPatientFragment::handleLoading);
        }

        VaccinationViewModel errorViewModel = this.viewModel;
        if (errorViewModel != null) {
            LiveData<Throwable> error = errorViewModel.getError();
            if (error != null) {
                error.observe(this.getViewLifecycleOwner(), VaccinationPatientFragment::handleError);
            }
        }

        VaccinationViewModel resultViewModel = this.viewModel;
        if (resultViewModel != null) {
            LiveData<VaccinationResponse> result = resultViewModel.getResult();
            if (result != null) {
                result.observe(this.getViewLifecycleOwner(), response -> handleResponse(this, response));
            }
        }

        VaccinationViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            // Starts the load whose response reaches handleResponse; this runs after the observers
            // are attached, so the result is observed.
            currentViewModel.loadVaccinations();
        }
    }

    /**
     * Loading and error values are received here but change nothing on screen.
     */
    private static final void handleLoading(Boolean loading) {
    }

    private static final void handleError(Throwable error) {
    }

    // Entry points of ActivityLiveDataObserver (14 and its default branch).
    public static void onLoadingChanged(Boolean loading) {
        handleLoading(loading);
    }

    public static void onErrorReceived(Throwable error) {
        handleError(error);
    }

    public static final void handleResponse(VaccinationPatientFragment this$0, VaccinationResponse response) {
        // Passes the response's customers list on. This runs for each emission, including a value
        // the LiveData already holds when the observer attaches.
        this$0.updatePatientList(response.getCustomers());
    }

    /** The add-relative row in static form (selection.SelectClickListener 16). */
    public static void onAddRelativeClick(VaccinationPatientFragment fragment, View view) {
        handleAddRelativeClick(fragment, view);
    }

    private static final void handleAddRelativeClick(VaccinationPatientFragment this$0, View it) {
        // The launch carries requestCode, so onActivityResult can recognise the return from
        // AddUserActivity.
        this$0.startActivityForResult(new Intent(this$0.requireContext(), AddUserActivity.class), this$0.requestCode);
    }

    /**
     * Called through PatientSelectReference with the tapped row's position. Stores currentItem as
     * the view model's selected patient, clears every selected flag, then sets the flag only on
     * patients[position], so exactly one entry is marked afterwards. position must be a valid
     * index into patients.
     */
    public final void onSeletUser(int position, Patient currentItem) {
        VaccinationViewModel currentViewModel = this.viewModel;
        MutableLiveData<Patient> selectedLiveData;
        if (currentViewModel != null) {
            selectedLiveData = currentViewModel.getVaccinationDates();
        } else {
            selectedLiveData = null;
        }

        if (selectedLiveData != null) {
            selectedLiveData.setValue(currentItem);
        }

        Iterator<Patient> iterator = this.patients.iterator();

        while (iterator.hasNext()) {
            Patient patient = iterator.next();
            patient.setSelected(false);
        }

        this.patients.get(position).setSelected(true);

        // Here the fragment's own list instance is submitted rather than a copy;
        // notifyDataSetChanged makes the changed flags show.
        this.adapter.submitList(this.patients);
        this.adapter.notifyDataSetChanged();
    }

    private final void setupListeners() {
        this.requireBinding().llAddRelative.setOnClickListener(view -> handleAddRelativeClick(this, view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as a cancelled add, leaves the list as
        // it is.
        if (requestCode == this.requestCode && resultCode == -1) {
            VaccinationViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null) {
                currentViewModel.loadVaccinations();
            }
        }

    }

    public VaccinationPatientFragment() {
        // The listener captures this fragment, so taps reach the instance that created the
        // adapter.
        this.patientSelectListener = new PatientSelectReference(this);
        this.patients = new ArrayList<>();
    }

    public static final class Companion {
        /**
         * The arguments are an empty Bundle; the fragment reads none of them.
         */
        public final VaccinationPatientFragment newInstance() {
            Bundle args = new Bundle();
            VaccinationPatientFragment fragment = new VaccinationPatientFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
