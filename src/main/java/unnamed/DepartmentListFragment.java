/*
 * Bottom sheet that lists departments from the "data_menu" fragment argument in a RecyclerView,
 * with a close button and a keyword field. onCreateView inflates the layout and builds the
 * binding. onViewCreated then wires the list, adapter, close click and text and focus listeners
 * through that binding, and onDestroy clears it. Item taps reach the adapter through itemListener,
 * which wraps this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import binding.BottomSheetListBinding;
import app.doctor.department.DepartmentAdapter;
import app.ui.dialog.TrackedBottomSheetFragment;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class DepartmentListFragment extends TrackedBottomSheetFragment {
    public static final int DEFAULT_POSITION = 0;

    public DepartmentAdapter adapter;
    public DepartmentListener selectionListener;
    /**
     * Holds the items shown by the adapter and is refilled from the arguments each time the view
     * is created.
     */
    public final ArrayList menuItems = new ArrayList<>();

    /**
     * Created once per fragment instance and handed to each adapter built in onViewCreated.
     */
    public final SuggestItemSelectedFunction itemListener = new SuggestItemSelectedFunction(this);

    /**
     * Set only when onCreateView finds every required view, and null after onDestroy.
     * onViewCreated reads it without a null check.
     */
    public BottomSheetListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_list_department, container, false);
        LinearLayout root = (LinearLayout) view;
        // Every view of the layout must be present; the first missing one is reported
        int missingId = R.id.imgSearch;
        // missingId is advanced just before each lookup, so on failure it names the view that was
        // not found. imgSearch, imvCloseSearch and searchPanel are checked but not kept in the
        // binding.
        if (ViewBindings.findChildViewById(view, R.id.imgSearch) != null) {
            missingId = R.id.imvClose;
            ImageView imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose);
            if (imvClose != null) {
                missingId = R.id.imvCloseSearch;
                if (ViewBindings.findChildViewById(view, R.id.imvCloseSearch) != null) {
                    missingId = R.id.rvMenu;
                    RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMenu);
                    if (rvMenu != null) {
                        missingId = R.id.searchPanel;
                        if (ViewBindings.findChildViewById(view, R.id.searchPanel) != null) {
                            missingId = R.id.tvKeyword;
                            EditText tvKeyword = (EditText) ViewBindings.findChildViewById(view, R.id.tvKeyword);
                            if (tvKeyword != null) {
                                binding = new BottomSheetListBinding(root, imvClose, rvMenu, tvKeyword);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BottomSheetListBinding binding = this.binding;
        RecyclerView rvList = binding.rvMenu;
        rvList.setHasFixedSize(true);
        rvList.setMotionEventSplittingEnabled(true);
        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        BottomSheetListBinding binding2 = this.binding;
        binding2.imvClose.setOnClickListener(new ClickDispatcher(3, this));
        ArrayList parcelableArrayList =
                requireArguments().getParcelableArrayList("data_menu");
        // Clearing first keeps the items from doubling when the view is recreated for the same
        // fragment instance. The "data_menu" argument must be present, since addAll of a null list
        // throws NullPointerException.
        menuItems.clear();
        menuItems.addAll(parcelableArrayList);
        // A new adapter is built on each view creation and filled from the fragment's list.
        adapter = new DepartmentAdapter(itemListener);
        adapter.replaceItems(menuItems);
        BottomSheetListBinding binding3 = this.binding;
        binding3.rvMenu.setAdapter(adapter);
        BottomSheetListBinding binding6 = this.binding;
        EditText tvKeyword = binding6.tvKeyword;
        // The keyword field gets a text watcher tied to this fragment and a focus listener tied to
        // the field itself.
        tvKeyword.addTextChangedListener(new AddressViewModel(this, tvKeyword, 0));
        tvKeyword.setOnFocusChangeListener(new EditTextFocusListener(tvKeyword, 0));
    }
}
