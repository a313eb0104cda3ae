/*
 * Lists a customer's examination sessions and routes each click type to a detail, prescription or
 * session screen. load fetches the history with the current filter flag, and the single observer
 * clears the list and refills it or shows the empty text. The filter button and pull-to-refresh
 * both call load. Opening an unread session marks it read before the session screen starts, and
 * the result is set for the caller at the same moment.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appointment.ActionDispatcher;
import app.medicalrecord.history.HomeMcViewModel;
import app.result.SuccessResult;
import examhistory.HistoryActivityClickListener;
import examhistory.HistoryAdapter;
import examhistory.HistoryClickType;
import kotlin.Unit;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordModelResult;
import vn.fenmelio.velsaren.view.medical_record_v3.DetailExamSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.MCPrescriptionActivity;

/**
 * Every examination session of a customer ("customerId", opened by examhistory.ExamSessionIntentContract),
 * from HomeMcViewModel.fetchExamHistory (v1/MedicalRecords/mc-type/attention/{customerId}), shown by
 * HistoryAdapter; the filter keeps the sessions that need attention. Opening an unread session marks it
 * read and answers "updateTagNew".
 */
public final class ExamSessionAllHistoryActivity extends AppCompatActivity {
    private HomeMcViewModel viewModel;
    private final HistoryAdapter adapter = new HistoryAdapter();
    /**
     * Starts false, so the first load asks for every session.
     */
    private boolean needsAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_session_all_history);
        findViewById(R.id.btnBack).setOnClickListener(new HistoryActivityClickListener(this, 0));
        findViewById(R.id.btnFilter).setOnClickListener(new HistoryActivityClickListener(this, 1));
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        // Code 14 goes with onRefreshRequested.
        swipeRefresh.setOnRefreshListener(new ActionDispatcher(14, this));
        RecyclerView list = findViewById(R.id.rvHistory);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The listener is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
        adapter.setClickListener((type, item) -> {
            onHistoryClick((HistoryClickType) type, (HistoryMedicalRecordItemModel) item);
            return Unit.INSTANCE;
        });
        viewModel = new ViewModelProvider(this).get(HomeMcViewModel.class);
        // The spinner stops on every delivery, failures included.
        viewModel.getHistoryLiveData().observe(this, state -> {
            swipeRefresh.setRefreshing(false);
            // Any non-success result counts as no history.
            HistoryMedicalRecordModelResult history = state instanceof SuccessResult
                    ? (HistoryMedicalRecordModelResult) ((SuccessResult) state).getData() : null;
            // Cleared before every check, so a failed or empty reload also leaves the list empty.
            adapter.clearItems();
            TextView empty = findViewById(R.id.tvEmpty);
            if (history == null || history.getItems() == null || history.getItems().isEmpty()) {
                // On failure there is no description, so the empty text is null.
                empty.setText(history != null ? history.getHistoryMedicalRecordEmptyDescription() : null);
                empty.setVisibility(View.VISIBLE);
                return;
            }
            empty.setVisibility(View.GONE);
            // Without a title from the response, the existing heading stays.
            if (history.getHistoryMedicalRecordTitle() != null) {
                ((TextView) findViewById(R.id.tvTitle)).setText(history.getHistoryMedicalRecordTitle());
            }
            adapter.load(history.getItems());
        });
        load();
    }

    private void load() {
        // One page, index 0 and size 999, so at most 999 sessions. The filter is sent as "true" or
        // an empty string.
        viewModel.fetchExamHistory(getIntent().getLongExtra("customerId", -1L), 0, 999, needsAttention ? "true" : "");
    }

    private void onHistoryClick(HistoryClickType type, HistoryMedicalRecordItemModel item) {
        switch (type) {
            case ExaminationClick:
                DetailExamSessionActivity.start(this, item.getMedicalRecordId(), item.getMcGroupDisplayId(), item.getTitle());
                return;
            case PrescriptionClick:
                // The prescription id is narrowed to int.
                MCPrescriptionActivity.companion.start(this, (int) item.getPrescriptionId(), item.getTitle(), item.getTimeDisplay());
                return;
            default:
                // A null isRead counts as unread.
                boolean read = Boolean.TRUE.equals(item.isRead());
                if (!read) {
                    // Marked read before the session opens, only for unread sessions.
                    viewModel.markReadMC(item.getMedicalRecordId());
                    // Read by the caller when this screen finishes; once set, it stays for the
                    // rest of the screen's life.
                    setResult(RESULT_OK, new Intent().putExtra("updateTagNew", true));
                }
                // The session opens with the read state from before marking, so a newly opened one
                // passes false.
                ExaminationSessionActivity.start(this, item.getCustomerId(), null, item.getMedicalRecordId(), read);
        }
    }

    /** HistoryActivityClickListener 0. */
    public static void onBackClick(ExamSessionAllHistoryActivity activity, View view) {
        activity.finish();
    }

    /** HistoryActivityClickListener 1: only the sessions that need attention, or all of them again. */
    public static void onFilterClick(ExamSessionAllHistoryActivity activity, View view) {
        // Each tap flips between the attention-only filter and all sessions.
        activity.needsAttention = !activity.needsAttention;
        // The button's selected state mirrors the filter.
        view.setSelected(activity.needsAttention);
        activity.load();
    }

    /** Pull-to-refresh of the history (app.appointment.ActionDispatcher 14): the history loads again. */
    public static void onRefreshRequested(ExamSessionAllHistoryActivity activity) {
        activity.load();
    }
}
