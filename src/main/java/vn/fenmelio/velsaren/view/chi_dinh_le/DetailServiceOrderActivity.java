/*
 * Shows every test group of one service order in a single list. onCreate wires the back button,
 * then observes ServiceOrderViewModel's loading, error and result streams before it calls
 * loadMcTypes, so observers are in place before any answer comes. Each result flattens the three
 * group lists into one list and replaces the adapter.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.suggestion.GroupMcTypeAdapter;
import app.velsaren.listeners.ClickRouter;
import app.velsaren.listeners.ServiceOrderViewModel;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.GroupMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.McTypesResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.ServiceMcTypes;

/**
 * The tests of a service order ("serviceOrderId", so/list-mctype): its indicated, package and advanced groups
 * (ServiceOrderViewModel.loadMcTypes, GroupMcTypeAdapter).
 */
public final class DetailServiceOrderActivity extends AppCompatActivity {

    /** ClickRouter case 0: the back button closes the screen. */
    public static void handleClick(DetailServiceOrderActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_service_order);
        findViewById(R.id.btnBack).setOnClickListener(new ClickRouter(0, this));
        RecyclerView groups = findViewById(R.id.rvGroups);
        groups.setLayoutManager(new LinearLayoutManager(this));
        View loading = findViewById(R.id.loadingBar);
        ServiceOrderViewModel viewModel = new ViewModelProvider(this).get(ServiceOrderViewModel.class);
        viewModel.getLoading().observe(this, busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        // A null error, or one without a message, falls back to the generic service error text.
        viewModel.getError().observe(this, error -> Toast.makeText(this, error != null && error.getMessage() != null
                ? error.getMessage() : getString(R.string.err_service_error), Toast.LENGTH_SHORT).show());
        viewModel.getMcTypesResult().observe(this, value -> {
            McTypesResponse result = (McTypesResponse) value;
            List<GroupMcType> all = new ArrayList<>();
            // The order is fixed: indicated groups first, then package, then advanced. A null
            // part, or a part with null items, adds nothing, so a response with all three empty
            // gives an empty list and shows tvEmpty.
            for (ServiceMcTypes part : Arrays.asList(result.getSingleMcTypes(), result.getServiceMcTypes(), result.getAdvanceMcTypes())) {
                if (part != null && part.getItems() != null) all.addAll(part.getItems());
            }
            // A fresh adapter is built on each result, so a repeated answer replaces the list
            // instead of adding to it.
            groups.setAdapter(new GroupMcTypeAdapter(all, this, null));
            findViewById(R.id.tvEmpty).setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Without a serviceOrderId extra, the id sent is 0.
        viewModel.loadMcTypes(getIntent().getIntExtra("serviceOrderId", 0));
    }
}
