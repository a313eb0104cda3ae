/*
 * Builds a customer's medical record home from a view model shared with sibling fragments. load()
 * calls fetchExamHistory, and observers turn its streams into the profile and index list, the
 * recent record rows and the examination history list. The customer id comes from the host
 * MedicalRecordActivity, and every screen opened from here gets that id or the tapped item's ids.
 * Results that may change the data, a saved index pick or a true answer from the sessions screen,
 * call load() again. Opening an unread history row first marks it read through the view model, and
 * a true mark sets the activity's reload tag.
 */
package vn.fenmelio.velsaren.view.medicalrecord.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.appointment.ActionDispatcher;
import app.callbacks.ActionOnlyNavDirections;
import app.medicalrecord.history.HomeMcClickListener;
import app.medicalrecord.history.HomeMcViewModel;
import app.medicalrecord.history.MedicalRecordHistoryAdapter;
import app.result.SuccessResult;
import app.taldator.MedicalIndexAdapter;
import examhistory.ExamSessionIntentContract;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalIndex;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordModelResult;
import vn.fenmelio.velsaren.model.response.HomeMCResponse;
import vn.fenmelio.velsaren.model.response.MCProfile;
import vn.fenmelio.velsaren.model.response.MedicalRecordV2;
import vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexActivity;
import vn.fenmelio.velsaren.view.medical_record_chart.TaldaTorActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.DetailExamSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.MCPrescriptionActivity;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordActivity;
import vn.fenmelio.velsaren.view.pharmacy.v2.HistoryPrescriptionActivity;
import kotlin.jvm.functions.Function1;

/**
 * Home of a customer's medical records (nav_medical_record's start, homeMedicalRecord, in MedicalRecordActivity,
 * whose "id" is the customer): HomeMcViewModel.fetchExamHistory gives the profile, the followed indexes
 * (MedicalIndexAdapter; "edit" picks them in pickTopIndex, whose selectionResult loads the home again), the
 * records (a row opens infoMedicalRecord) and the examination history (MedicalRecordHistoryAdapter). The view
 * model is the nav host's, shared with PickTopIndexFragment (both take it from requireParentFragment()).
 */
public final class HomeMcFragment extends Fragment {
    /**
     * Taken from the parent fragment, so it lives as long as that parent and keeps its data across
     * this fragment's view recreations.
     */
    private HomeMcViewModel viewModel;
    private MedicalIndexAdapter indexAdapter;
    private MedicalRecordHistoryAdapter historyAdapter;
    /**
     * Read once in onCreate from the host activity; it keys every load and every screen opened
     * from here.
     */
    private int customerId;

    /** The customer's examination sessions; their answer (ActionDispatcher 16) reloads the home. */
    private final ActivityResultLauncher<Long> historyLauncher =
            registerForActivityResult(new ExamSessionIntentContract(), new ActionDispatcher(16, this));

    /** A record screen's answer (app.appointment.ActionDispatcher 16): true means the records changed, so the home loads again. */
    public static void handleActivityResult(HomeMcFragment fragment, Boolean changed) {
        // Null and false leave the home as it is; only true reloads.
        if (Boolean.TRUE.equals(changed)) {
            fragment.load();
        }
    }

    /** Entry point of app.marketplace.ActionDispatcher (case 14): hands the value to its callback. */
    public static void acceptHomeResult(Function1 callback, Object value) {
        callback.invoke(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws when this fragment has no parent, and the cast below throws
        // unless the host is MedicalRecordActivity; both are preconditions of this screen.
        viewModel = new ViewModelProvider(requireParentFragment()).get(HomeMcViewModel.class);
        customerId = ((MedicalRecordActivity) requireActivity()).getRecordId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> requireActivity().onBackPressed());
        // The position of each id in this array is the type passed to HomeMcClickListener, so
        // reordering the array changes the type each tile gets.
        int[] tiles = {R.id.btnNewMc, R.id.btnPrescription, R.id.btnMc, R.id.btnBloodPressure, R.id.btnHeight,
                R.id.btnTreatment, R.id.btnPhysicalExam};
        for (int type = 0; type < tiles.length; type++) {
            view.findViewById(tiles[type]).setOnClickListener(new HomeMcClickListener(this, type));
        }
        view.findViewById(R.id.btnEditIndex).setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections()));

        indexAdapter = new MedicalIndexAdapter(requireContext());
        // A tapped index opens its chart with the customer id and the item, which is cast to
        // MedicalIndex.
        indexAdapter.setListener((position, item) -> startActivity(new Intent(requireContext(), TaldaTorActivity.class)
                .putExtra("customerId", customerId).putExtra("index", (MedicalIndex) item)));
        RecyclerView indexes = view.findViewById(R.id.rvIndex);
        indexes.setLayoutManager(new LinearLayoutManager(requireContext()));
        indexes.setAdapter(indexAdapter);

        historyAdapter = new MedicalRecordHistoryAdapter("v3");
        historyAdapter.setItemClickListener(this::onHistoryAction);
        RecyclerView history = view.findViewById(R.id.rvHistory);
        history.setLayoutManager(new LinearLayoutManager(requireContext()));
        history.setAdapter(historyAdapter);

        // Only a SuccessResult reaches show; any other state leaves whatever was shown before.
        viewModel.getLoadedMcGroupsData().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof SuccessResult) {
                show((HomeMCResponse) ((SuccessResult) state).getData());
            }
        });
        viewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), state -> {
            // A non-success state, a null result or null items all become an empty list, so the
            // history is cleared rather than left stale.
            HistoryMedicalRecordModelResult result = state instanceof SuccessResult
                    ? (HistoryMedicalRecordModelResult) ((SuccessResult) state).getData() : null;
            historyAdapter.load(result != null && result.getItems() != null ? result.getItems() : List.of());
        });
        // The index pick saved (PickTopIndexFragment): the followed indexes load again, once.
        viewModel.getSelectionResult().observe(getViewLifecycleOwner(), picked -> {
            // A null value triggers no reload.
            if (picked != null) {
                viewModel.resetLists();
                load();
            }
        });
        viewModel.getMarkReadLiveData().observe(getViewLifecycleOwner(), marked -> {
            // Only a true mark touches the activity, and it only ever sets the tag, never clears
            // it.
            if (Boolean.TRUE.equals(marked)) {
                ((MedicalRecordActivity) requireActivity()).setReloadTag(true);
            }
        });
        load();
    }

    private void load() {
        // Runs on the first view, after a saved index pick and after a true sessions answer; each
        // call fetches again for customerId.
        viewModel.fetchExamHistory(customerId, 0, 999, "");
    }

    private void show(HomeMCResponse response) {
        View view = getView();
        // A response that arrives after the view is gone is dropped.
        if (view == null) {
            return;
        }
        MCProfile profile = response.getProfile();
        // Without a profile, the name and info keep their old text. A null gender or birth year is
        // formatted as an empty string.
        if (profile != null) {
            ((TextView) view.findViewById(R.id.tvName)).setText(profile.getName());
            ((TextView) view.findViewById(R.id.tvInfo)).setText(getString(R.string.home_mc_profile_info,
                    profile.getGenderDisplay() != null ? profile.getGenderDisplay() : "",
                    profile.getYearOfBirth() != null ? profile.getYearOfBirth() : ""));
        }
        // A null index list is shown as empty.
        indexAdapter.load(response.getItems() != null ? response.getItems() : List.of());
        LinearLayout rows = view.findViewById(R.id.llRecords);
        // Old rows are removed first so that repeated loads do not stack duplicates. The rows come
        // from the view model's recent records, not from the response's items.
        rows.removeAllViews();
        for (MedicalRecordV2 record : viewModel.getRecentMedicalRecord()) {
            // Each row prefers the display diagnosis and falls back to the raw one, and its
            // listener captures that row's own record.
            View row = getLayoutInflater().inflate(R.layout.item_home_mc_record, rows, false);
            ((TextView) row.findViewById(R.id.tvLocation)).setText(record.getLocation());
            ((TextView) row.findViewById(R.id.tvDate)).setText(record.getMcDateDisplay());
            ((TextView) row.findViewById(R.id.tvDiagnose)).setText(record.getDiagnoseDisplay() != null
                    ? record.getDiagnoseDisplay() : record.getDiagnose());
            row.setOnClickListener(v -> openRecord(record));
            rows.addView(row);
        }
    }

    /** A record row: its page (InfoMedicalRecordFragment), by customer and record. */
    private void openRecord(MedicalRecordV2 record) {
        Bundle args = new Bundle();
        // The keys are spelled as here, "customerid" and "medicalrecord", and whatever reads this
        // bundle must use the same spelling.
        args.putInt("customerid", customerId);
        args.putInt("medicalrecord", record.getId());
        args.putString("object_type", record.getObjectSourceType());
        args.putString("collaboratorNameDisplay", record.getCollaboratorNameDisplay());
        NavHostFragment.findNavController(this).navigate(R.id.infoMedicalRecord, args);
    }

    /** A history row (OnItemActionListener): "parent" opens the session (marking it read), the buttons its prescription or examination. */
    private void onHistoryAction(String action, HistoryMedicalRecordItemModel item) {
        switch (action) {
            case "prescription":
                // The prescription id is cast to int before it is passed on.
                MCPrescriptionActivity.companion.start(requireContext(), (int) item.getPrescriptionId(), item.getTitle(), item.getTimeDisplay());
                return;
            case "examination":
                DetailExamSessionActivity.start(requireContext(), item.getMedicalRecordId(), item.getMcGroupDisplayId(), item.getTitle());
                return;
            default:
                // Read before marking, so a row that was unread opens its session with read false,
                // and a null isRead counts as unread. For example, isRead null gives read false,
                // so markReadMC runs and the session starts with false.
                boolean read = Boolean.TRUE.equals(item.isRead());
                if (!read) {
                    viewModel.markReadMC(item.getMedicalRecordId());
                }
                ExaminationSessionActivity.start(requireContext(), item.getCustomerId(), null, item.getMedicalRecordId(), read);
        }
    }

    // HomeMcClickListener's seven tiles.

    /** The new records: the customer's examination sessions, new ones marked (ExamSessionIntentContract). */
    public static void onNewMcClick(HomeMcFragment fragment, View view) {
        // The int customer id is widened to the Long the contract takes.
        fragment.historyLauncher.launch((long) fragment.customerId);
    }

    /** The prescriptions (HistoryPrescriptionActivity). */
    public static void onPrescriptionClick(HomeMcFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), HistoryPrescriptionActivity.class));
    }

    /** The records by type (medicalRecordFragment), for the graph's "customer_id". */
    public static void onMcClick(HomeMcFragment fragment, View view) {
        // The fragment's own arguments are forwarded unchanged.
        NavHostFragment.findNavController(fragment).navigate(R.id.medicalRecordFragment, fragment.getArguments());
    }

    /** Blood pressure: the customer's index values (each opens its chart). */
    public static void onBloodPressureClick(HomeMcFragment fragment, View view) {
        fragment.openIndexes();
    }

    /** Height: as blood pressure, the customer's index values. */
    public static void onHeightClick(HomeMcFragment fragment, View view) {
        fragment.openIndexes();
    }

    /** Treatment: it opens no screen. */
    public static void onTreatmentClick(HomeMcFragment fragment, View view) {
    }

    /** Physical exam: it opens no screen. */
    public static void onPhysicalExamClick(HomeMcFragment fragment, View view) {
    }

    private void openIndexes() {
        // The customer id is the only extra; blood pressure and height both come here.
        startActivity(new Intent(requireContext(), MedicalIndexActivity.class).putExtra("customerId", customerId));
    }
}
