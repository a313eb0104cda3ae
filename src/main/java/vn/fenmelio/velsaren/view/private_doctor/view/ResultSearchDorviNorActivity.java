/*
 * Runs a private-doctor search for the keyword passed in the intent and lists each result as an
 * inflated text row. onCreate reads the keyword, wires five header controls through
 * ResultSearchClickListener ids 0 to 4, observes DorviNorViewModel's search results and starts the
 * first search. search() always uses the fixed DEFAULT_PROVINCE with the current keyword field.
 * The static handlers take the activity explicitly and read or change its keyword, tvKeyword and
 * llResults fields, so they depend on onCreate having set them. onPaymentResult runs search()
 * again when a payment callback carries an invoice id.
 */
package vn.fenmelio.velsaren.view.private_doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.dorvinor.click.ResultSearchClickListener;
import app.ui.click.BaseActivity;
import dorvinor.DorviNorViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator;
import vn.fenmelio.velsaren.view.market_place.model.SearchCollaboratorResponse;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

/**
 * Private doctors found for "key_search" ("groupCode" names where the search started, e.g.
 * "action_search" from the app search). A row opens the doctor's services.
 */
public final class ResultSearchDorviNorActivity extends BaseActivity {
    /** Province searched when none is chosen. */
    private static final String DEFAULT_PROVINCE = "79";

    private DorviNorViewModel viewModel;
    private TextView tvKeyword;
    private LinearLayout llResults;
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_search_dorvinor);
        // A missing extra becomes the empty string, so the header shows nothing and search() still
        // runs with an empty keyword.
        keyword = getIntent().getStringExtra("key_search");
        if (keyword == null) {
            keyword = "";
        }
        tvKeyword = findViewById(R.id.tvKeyword);
        llResults = findViewById(R.id.llResults);
        tvKeyword.setText(keyword);
        tvKeyword.setOnClickListener(new ResultSearchClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new ResultSearchClickListener(this, 1));
        findViewById(R.id.btnClose).setOnClickListener(new ResultSearchClickListener(this, 2));
        findViewById(R.id.btnHistory).setOnClickListener(new ResultSearchClickListener(this, 3));
        findViewById(R.id.btnInfo).setOnClickListener(new ResultSearchClickListener(this, 4));

        viewModel = new ViewModelProvider(this).get(DorviNorViewModel.class);
        // showResults rebuilds the whole list on every emission of the search results.
        viewModel.getSearchResults().observe(this, this::showResults);
        search();
    }

    private void search() {
        // Reads the keyword field at call time, not the intent extra, so it reflects any later
        // change to that field.
        viewModel.searchCollaborators(DEFAULT_PROVINCE, keyword);
    }

    private void showResults(SearchCollaboratorResponse response) {
        // Old rows are removed first, so a null response leaves an empty list rather than stale
        // rows.
        llResults.removeAllViews();
        if (response == null) {
            return;
        }
        for (ItemSearchCollaborator item : response.getItems()) {
            // Inflated with llResults as the parent but not attached, so the row gets the parent's
            // layout params; the cast needs the layout's root to be a TextView.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_result_search_dorvinor, llResults, false);
            // Example: name "A" with introduction "B" shows "A" and "B" on two lines; a null
            // introduction shows only "A".
            row.setText(item.getIntroduction() != null ? item.getName() + "\n" + item.getIntroduction() : item.getName());
            // Each row's listener captures its own item, so a tap sends that row's userMappingId.
            row.setOnClickListener(v -> startActivity(ResultDoctorSearchActivity.newIntent(this, item.getUserMappingId())));
            llResults.addView(row);
        }
    }

    /** The keyword field (ResultSearchClickListener 0): back to the search it came from, to edit it. */
    public static void onSearchFieldClicked(ResultSearchDorviNorActivity activity, View view) {
        activity.finish();
    }

    /** Back (ResultSearchClickListener 1). */
    public static void onBackClickedBridge(ResultSearchDorviNorActivity activity, View view) {
        activity.finish();
    }

    /** Clear (ResultSearchClickListener 2): empties the keyword and the results. */
    public static void onCloseClickedBridge(ResultSearchDorviNorActivity activity, View view) {
        // Clearing the field means a later search() from onPaymentResult runs with an empty
        // keyword.
        activity.keyword = "";
        activity.tvKeyword.setText("");
        activity.llResults.removeAllViews();
    }

    /** History (ResultSearchClickListener 3): the user's activities. */
    public static void onHistoryClicked(ResultSearchDorviNorActivity activity, View view) {
        activity.startActivity(new Intent(activity, AllActivitiesHistoryActivity.class));
    }

    /** Info (ResultSearchClickListener 4 and above): the private doctor service screen. */
    public static void onInfoClicked(ResultSearchDorviNorActivity activity, View view) {
        activity.startActivity(new Intent(activity, DorviNorActivity.class));
    }

    /** A paid doctor service (app.appointment.ActionDispatcher 26): the search is run again. */
    public static void onPaymentResult(ResultSearchDorviNorActivity activity, CallBackPaymentData data) {
        // A null data or an invoice id of -1 leaves the current results unchanged.
        if (data != null && data.getInvId() != -1) {
            activity.search();
        }
    }
}
