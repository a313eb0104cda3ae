/*
 * Shows the provinces as a searchable single-choice list and publishes the user's pick as a
 * province event, which DistrictStepFragment's bus subscriber uses to load districts. The view
 * binding is built by hand and fails with the ID of the first missing view. onViewCreated sets up
 * the search box and list, observes the parent-scoped ReactiveHandlersC view model's provinces and
 * errors, and then calls loadProvinces. Each province list replaces the adapter and flags the
 * province from the arguments or the latest pick. onDestroy clears the binding, after which
 * getBinding throws.
 */
package elrinix;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BaseSelectionAdapter;
import app.adapter2.SelectionPickerAdapter;

import binding.FragmentStepChooseProvinceBinding;
import binding.SearchBarBinding;
import binding.SearchHeaderBinding;

import unnamed.ClickDispatcher;

import app.enums.PurchaseMode;

import app.event.EventBus2;
import app.event.EventStatusAddAddress;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.ui.click.BaseFragment;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class ProvinceStepFragment extends BaseFragment {
    public static final ProvinceStepFragment.Factory FACTORY = new ProvinceStepFragment.Factory(null);
    private FragmentStepChooseProvinceBinding binding;
    private final Lazy viewModel$delegate;
    /**
     * Province whose code is flagged selected in each incoming list; taken from the arguments,
     * then replaced by every pick.
     */
    private SelectionItem selectedItem;
    /**
     * Replaced by every setupAdapter call; null until the first province list arrives, which the
     * search watcher checks for.
     */
    private BaseSelectionAdapter adapter;

    public ProvinceStepFragment() {
        // Uses the same parent-scoped lookup as DistrictStepFragment, so siblings under one parent
        // share a ReactiveHandlersC instance. requireParentFragment throws when there is no parent
        // fragment.
        final class ViewModelInitializer extends Lambda implements Function0 {
            public final ReactiveHandlersC invoke() {
                Fragment parent = ProvinceStepFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment()");
                return (ReactiveHandlersC)(new ViewModelProvider(parent)).get(ReactiveHandlersC.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }

        this.viewModel$delegate = dk.f_2.i(new ViewModelInitializer());
    }

    private final ReactiveHandlersC getViewModel() {
        return (ReactiveHandlersC)this.viewModel$delegate.getValue();
    }

    private final void setupSearchView() {
        TextView searchInput = this.getBinding().header.searchHeader.input;
        Intrinsics.checkNotNullExpressionValue(searchInput, "binding.include6.llHeaderSearch.edtInputKeyWord");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only for non-empty text. The text then goes to the
                // current adapter's filter, once a list has arrived.
                if (!Intrinsics.areEqual(String.valueOf(s), "") && s != null) {
                    getBindingOf(ProvinceStepFragment.this).header.searchHeader.clear.setVisibility(View.VISIBLE);
                } else {
                    getBindingOf(ProvinceStepFragment.this).header.searchHeader.clear.setVisibility(View.GONE);
                }
                BaseSelectionAdapter adapter = getAdapter(ProvinceStepFragment.this);
                if (adapter != null) {
                    Filter filter = adapter.getFilter();
                    if (filter != null) {
                        filter.filter(s);
                    }
                }
            }
        });
        RecyclerView recyclerView = this.getBinding().itemsRecyclerView;
        // Builds a vertical list whose size does not depend on adapter contents. The divider uses
        // orientation 1 (DividerItemDecoration.VERTICAL) and is appended after any other
        // decorations because the index is -1.
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(true);
        // fails early when the fragment is not attached
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext(), 1), -1);
        String code = null;
        if (this.getArguments() != null) {
            code = this.getArguments().getString("stepCode");
        }

        if (code != null) {
            // Same hash-then-equals string switch as in DistrictStepFragment; the equals guards
            // against another string with the same hash. A missing or unknown code keeps the
            // layout's default hint.
            switch (code.hashCode()) {
                case -987485392:
                    if (code.equals("province")) {
                        this.getBinding().header.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_thanh_pho));
                    }
                    break;
                case 3641980:
                    if (code.equals("ward")) {
                        this.getBinding().header.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_phuong_xa));
                    }
                    break;
                case 288961422:
                    if (code.equals("district")) {
                        this.getBinding().header.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_quan_huyen));
                    }
            }
        }

    }

    /**
     * Called for every province emission. Each call builds a new single-choice adapter from the
     * list and sets it on the RecyclerView, so any state held by the previous adapter is dropped.
     */
    private final void setupAdapter(List items) {
        this.adapter = new SelectionPickerAdapter(this.requireContext(), items, PurchaseMode.SINGLE, new OnItemSelectedListener() {
            @Override
            public void onItemsSelected(String id, List<SelectionItem> items) {
                Intrinsics.checkNotNullParameter(items, "items");
            }

            // Stores the pick, redraws all rows, and publishes a province event whose selection
            // carries only the province. DistrictStepFragment's onStart subscriber loads districts
            // for it.
            @Override
            public void onItemSelected(String id, SelectionItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                setSelectedItem(ProvinceStepFragment.this, item);
                RecyclerView.Adapter selectionAdapter = getAdapter(ProvinceStepFragment.this);
                if (selectionAdapter != null) {
                    selectionAdapter.notifyDataSetChanged();
                }
                EventBus2.publisher.onNext(new EventStatusAddAddress("province", new AddressSelection(item, null,  null, 6, null)));
            }
        });
        this.getBinding().itemsRecyclerView.setAdapter(this.adapter);
    }

    private final void observeViewModel() {
        // Only the province part of the argument selection is used; a null selection leaves
        // selectedItem unchanged.
        AddressSelection selection = (AddressSelection)this.requireArguments().getParcelable("object");
        if (selection != null) {
            selectedItem = selection.getProvince();
        }

        LiveData provinces = this.getViewModel().getProvinces();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class ListObserverAction extends Lambda implements Function1 {
            /**
             * Flags items whose code equals the remembered province's code, then rebuilds the
             * adapter with the list. Example: a remembered code 01 and incoming codes 01, 02 and
             * 79 flag only the 01 item.
             */
            public final void invoke(ArrayList<SelectionItem> value) {
                if (getSelectedItem(ProvinceStepFragment.this) != null) {
                    for (SelectionItem item : value) {
                        String itemCode = item.getCode();

                        SelectionItem selected = getSelectedItem(ProvinceStepFragment.this);
                        if (Intrinsics.areEqual(itemCode, selected != null ? selected.getCode() : null)) {
                            item.setSelected(true);
                        }
                    }
                }

                ProvinceStepFragment fragment = ProvinceStepFragment.this;
                Intrinsics.checkNotNullExpressionValue(value, "value");
                ProvinceStepFragment.loadItems(fragment, value);
            }

            public Object invoke(Object value) {
                this.invoke((ArrayList)value);
                return Unit.INSTANCE;
            }

            ListObserverAction() {
                super(1);
            }
        }

        // Bound to the view lifecycle, so LiveData removes the observer along with the view, and
        // the next onViewCreated adds a new one.
        provinces.observe(owner, new ProvinceFragmentObserver(new ListObserverAction()));

        LiveData error = this.getViewModel().getError();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        final class ErrorAction extends Lambda implements Function1 {
            /**
             * Toasts the error message only while the fragment is attached to an activity.
             */
            public final void invoke(Throwable it) {
                FragmentActivity activity = ProvinceStepFragment.this.getActivity();
                if (activity != null) {
                    ToastUtils.showToast(activity, it.getMessage(), 0, 6);
                }

            }

            public Object invoke(Object value) {
                this.invoke((Throwable)value);
                return Unit.INSTANCE;
            }

            ErrorAction() {
                super(1);
            }
        }

        error.observe(errorOwner, new ProvinceFragmentObserver(new ErrorAction()));

        // Requests the province list on every view creation, after both observers are registered;
        // the clear button is wired once the binding exists.
        this.getViewModel().loadProvinces();
        this.getBinding().header.searchHeader.clear.setOnClickListener(new ClickDispatcher(19, this));
    }

    /**
     * Empties the search input. The text change reaches the watcher, which hides the clear button
     * and filters with the empty text. Throws if the binding has already been cleared.
     */
    private static final void observeViewModel$clearSearchText(ProvinceStepFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().header.searchHeader.input.setText((CharSequence)"");
    }

    /**
     * Binds views by hand. Each lookup records the ID it needs before searching, so a failure
     * names the first missing view. Example: if include6 is found but btn_back is absent,
     * headerMissingId stays btn_back and the exception names that resource.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_step_choose_province, container, false);
        int missingId = R.id.include6;
        View header = ViewBindings.findChildViewById(root, R.id.include6);
        // Leaving this labeled block through break checks reports missingId against the root; this
        // happens when include6 or rv_items_picker is missing.
        checks: {
            if (header != null) {
                int headerMissingId = R.id.btn_back;
                AppCompatImageButton b = (AppCompatImageButton) ViewBindings.findChildViewById(header, R.id.btn_back);
                if (b != null) {
                    headerMissingId = R.id.llHeaderSearch;
                    View searchView = ViewBindings.findChildViewById(header, R.id.llHeaderSearch);
                    if (searchView != null) {
                        SearchBarBinding search = SearchBarBinding.bind(searchView);
                        // searchPanel must exist, but only its presence is checked; it is not
                        // stored in the binding.
                        RelativeLayout panel_search = (RelativeLayout) ViewBindings.findChildViewById(header, R.id.searchPanel);
                        if (panel_search != null) {
                            SearchHeaderBinding headerBinding = new SearchHeaderBinding((ConstraintLayout) header, b, search, 0);
                            missingId = R.id.rv_items_picker;
                            RecyclerView rv_items = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_items_picker);
                            if (rv_items != null) {
                                this.binding = new FragmentStepChooseProvinceBinding((ConstraintLayout) root,
                                        headerBinding,
                                        rv_items);

                                ConstraintLayout rootLayout = this.getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                return (View) rootLayout;
                            }
                            break checks;
                        }
                        // Reached only when llHeaderSearch was found and searchPanel was not.
                        headerMissingId = R.id.searchPanel;
                    }
                }
                // getResourceName returns the full package:type/entry name of the missing ID,
                // which makes the exception message readable.
                String resourceName = header.getResources().getResourceName(headerMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onDestroy() {
        super.onDestroy();
        // After this, getBinding throws NullPointerException, so no callback may touch views once
        // the fragment is destroyed.
        this.binding = (FragmentStepChooseProvinceBinding)null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The back button is hidden and the search box and list are set up before observeViewModel
        // can deliver a list to setupAdapter.
        this.getBinding().header.btnBack.setVisibility(View.GONE);
        this.setupSearchView();
        this.observeViewModel();
    }

    /**
     * Asserts that the binding exists; it is only valid between onCreateView and onDestroy.
     */
    private final FragmentStepChooseProvinceBinding getBinding() {
        FragmentStepChooseProvinceBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The object argument holds the starting selection and may be null. stepCode chooses the
         * search hint and must be non-null. observeViewModel depends on these arguments existing,
         * because it calls requireArguments.
         */
        public final ProvinceStepFragment newInstance(AddressSelection addressSelection,String stepCode) {
            Intrinsics.checkNotNullParameter(stepCode, "stepCode");
            ProvinceStepFragment f = new ProvinceStepFragment();
            Bundle b = new Bundle();
            b.putParcelable("object",addressSelection);
            b.putString("stepCode", stepCode);
            f.setArguments(b);

            return f;
        }
    }

    public static void callClearSearchText(ProvinceStepFragment fragment, View view) {
        observeViewModel$clearSearchText(fragment, view);
    }

    /**
     * These static accessors let the anonymous and local classes reach private fields and
     * getBinding.
     */
    public static final void setSelectedItem(ProvinceStepFragment $this, SelectionItem item) {
        $this.selectedItem = item;
    }
    public static final SelectionItem getSelectedItem(ProvinceStepFragment $this) {
        return $this.selectedItem;
    }
    public static final BaseSelectionAdapter getAdapter(ProvinceStepFragment $this) {
        return $this.adapter;
    }

    public static final FragmentStepChooseProvinceBinding getBindingOf(ProvinceStepFragment $this) {
        return $this.getBinding();
    }
    /**
     * Entry point for the provinces observer; each call rebuilds the adapter.
     */
    public static final void loadItems(ProvinceStepFragment $this, List items) {
        $this.setupAdapter(items);
    }
}
