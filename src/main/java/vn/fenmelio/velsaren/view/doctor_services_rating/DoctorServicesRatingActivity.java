/*
 * Loads a doctor's ratings through RatingViewModel and shows them in a list. onCreate reads the
 * two ids from the intent, wires the buttons and the adapter, observes the rating state and starts
 * the first load. Every state rebuilds the list from scratch and decides whether the empty notice
 * shows. Clicks reach the static handlers through ActivityClickAction and RatingActivityCallbacks,
 * which hold the activity; those handlers use its private fields and load.
 */
package vn.fenmelio.velsaren.view.doctor_services_rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ScreenNameNavigator;
import app.result.SuccessResult;
import app.ui.click.BaseActivity;
import app.ui.rating.ActivityClickAction;
import app.ui.rating.RatingActivityCallbacks;
import app.ui.rating.RatingItem;
import app.ui.rating.RatingSummary;
import app.ui.rating.RatingViewModel;
import brivevel.check.ActivityResultData;
import brivevel.check.NavigatorContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.ratingcomment.NavigationActions;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;

/**
 * The ratings and comments of a doctor's services (v1/Rating/view-collaborator-rating), opened from
 * the rating line of the doctor's profile with "collaboratorId" and "supplierUserMappingId". A
 * rating's "order again" button buys that service again, as the rating's next step says.
 */
public final class DoctorServicesRatingActivity extends BaseActivity {
    private static final int PAGE_SIZE = 50;

    private RatingViewModel viewModel;
    private final NavigationActions adapter = new NavigationActions();
    private final RatingActivityCallbacks callbacks = new RatingActivityCallbacks(this);
    /**
     * Registered while the field is initialised, because activity result registration must happen
     * before the activity is started; results go to callbacks.
     */
    private final ActivityResultLauncher<Unit> briveVelLauncher = registerForActivityResult(new NavigatorContract(), callbacks);
    private int collaboratorId;
    private int supplierUserMappingId;

    public static Intent newIntent(Context context, int collaboratorId, int supplierUserMappingId) {
        return new Intent(context, DoctorServicesRatingActivity.class)
                .putExtra("collaboratorId", collaboratorId)
                .putExtra("supplierUserMappingId", supplierUserMappingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_services_rating);
        // Missing extras become -1, which is then passed on as it is.
        collaboratorId = getIntent().getIntExtra("collaboratorId", -1);
        supplierUserMappingId = getIntent().getIntExtra("supplierUserMappingId", -1);
        findViewById(R.id.ivBack).setOnClickListener(new ActivityClickAction(this, 0));
        findViewById(R.id.btnServices).setOnClickListener(new ActivityClickAction(this, 1));
        TextView tvEmpty = findViewById(R.id.tvEmpty);
        // Tapping the empty notice asks callbacks to retry, so it doubles as a retry button after
        // a failed load.
        tvEmpty.setOnClickListener(v -> callbacks.onRatingRetry());
        TextView tvAvgRating = findViewById(R.id.tvAvgRating);
        RecyclerView list = findViewById(R.id.rvRating);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The adapter takes a Function1 returning Unit, hence the Unit return of orderAgain.
        adapter.setListener((Function1<RatingItem, Unit>) this::orderAgain);

        viewModel = new ViewModelProvider(this).get(RatingViewModel.class);
        viewModel.getRating().observe(this, state -> {
            // Each emission replaces the whole list, so loading and failure states leave it empty.
            adapter.clearItems();
            // Only a SuccessResult carries a summary; any other state counts as empty, shows the
            // notice and leaves the average line as it was.
            RatingSummary summary = state instanceof SuccessResult ? (RatingSummary) ((SuccessResult) state).value : null;
            boolean empty = summary == null || summary.getItems() == null || summary.getItems().isEmpty();
            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            if (summary != null) {
                tvAvgRating.setText(getString(R.string.doctor_rating_summary, summary.getAvgRating(), (int) summary.getTotalRows()));
                adapter.load(summary.getItems());
            }
        });
        load();
    }

    private void load() {
        // The arguments are always the same, 0 and PAGE_SIZE, so a retry repeats the first load
        // rather than fetching more.
        viewModel.loadRating(collaboratorId, 0, PAGE_SIZE);
    }

    /** The "order again" button of a rating: its next step picks where the service is bought. */
    private Unit orderAgain(RatingItem item) {
        // A rating without a next step does nothing, and steps other than the four below are
        // ignored.
        if (item.getNextStep() == null) {
            return Unit.INSTANCE;
        }
        switch (item.getNextStep()) {
            case AutoSelectedMKProductId:
            case AutoSelectedSupplier:
                // Uses the rating's own supplierUserMappingId, not the one from this screen's
                // intent that the services button uses.
                startActivity(ResultDoctorSearchActivity.newIntent(this, item.getSupplierUserMappingId()));
                break;
            case SearchSupplier:
                startActivity(new Intent(this, DorviNorActivity.class));
                break;
            case BriveVel:
                briveVelLauncher.launch(Unit.INSTANCE);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** ActivityClickAction 0: back. */
    public static void onPrimaryClick(DoctorServicesRatingActivity activity, View view) {
        activity.finish();
    }

    /** ActivityClickAction 1 and others: the doctor's services, to buy one. */
    public static void onSecondaryClick(DoctorServicesRatingActivity activity, View view) {
        activity.startActivity(ResultDoctorSearchActivity.newIntent(activity, activity.supplierUserMappingId));
    }

    /** RatingActivityCallbacks as RetryListener: the ratings are read again. */
    public static void onRetry(DoctorServicesRatingActivity activity) {
        activity.load();
    }

    /** RatingActivityCallbacks as the BriveVel check's result: routed as the other screens route it. */
    public static void onResultReceived(DoctorServicesRatingActivity activity, ActivityResultData result) {
        new ScreenNameNavigator(activity).navigateBriveVel(result);
    }
}
