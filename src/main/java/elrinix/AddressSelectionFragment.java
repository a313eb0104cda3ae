/*
 * Shows the ward step of an address picker: a searchable single-choice list loaded for a given
 * province and district. The factory stores the AddressSelection and a stepCode in the arguments.
 * onViewCreated prepares the list and search box, then bindArguments asks the ReactiveHandlersC
 * view model shared with the parent fragment to load wards and observes its items and errors.
 * Loaded items go through updateAdapter. A tap publishes a "ward" EventStatusAddAddress on
 * EventBus2, and a "district" event received after onStart reloads the wards for the new province
 * and district.
 */
package elrinix;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.BaseSelectionAdapter;
import app.adapter2.SelectionPickerAdapter;
import app.ui.click.BaseFragment;
import binding.FragmentStepChooseDistrictBinding;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProvider;
import app.enums.PurchaseMode;
import app.event.EventBus2;
import app.event.EventStatusAddAddress;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listener.OnItemSelectedListener;
import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class AddressSelectionFragment extends BaseFragment {
    /**
     * Holds newInstance; the DefaultConstructorMarker constructor only forwards to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and nulled in onDestroy; all view access goes through requireBinding.
     */
    private FragmentStepChooseDistrictBinding binding;
    /**
     * parentItem is the province and rootItem the district; both are copied into every published
     * AddressSelection next to the chosen ward.
     */
    private SelectionItem parentItem;
    private SelectionItem rootItem;
    private BaseSelectionAdapter adapter;
    /**
     * Ward chosen so far, from the arguments or a tap; when a list arrives, the item with the same
     * code is marked selected.
     */
    private SelectionItem selectedItem;
    /**
     * Resolved on first use from the parent fragment's ViewModelProvider, so fragments under the
     * same parent get one ReactiveHandlersC instance; first use needs a parent fragment, or
     * requireParentFragment throws.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final ReactiveHandlersC invoke() {
            Fragment requireParentFragment = AddressSelectionFragment.this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
            return (ReactiveHandlersC) new ViewModelProvider(requireParentFragment).get(ReactiveHandlersC.class);
        }
    });

    /**
     * Fails through checkNotNull when called before onCreateView or after onDestroy.
     */
    private final FragmentStepChooseDistrictBinding requireBinding() {
        FragmentStepChooseDistrictBinding fragmentStepChooseDistrictBinding = this.binding;
        Intrinsics.checkNotNull(fragmentStepChooseDistrictBinding);
        return fragmentStepChooseDistrictBinding;
    }

    private final ReactiveHandlersC getViewModel() {
        return (ReactiveHandlersC) this.viewModel$delegate.getValue();
    }

    /**
     * Reads the arguments and starts the first load. Both province and district must be present,
     * and setSelection runs only when both codes are non-empty: a province code of "" leaves the
     * list empty until a "district" event arrives. The ward may be null, and then nothing is
     * pre-marked.
     */
    private final void bindArguments() {
        SelectionItem province;
        SelectionItem district;
        AddressSelection parcelable = (AddressSelection) this.requireArguments().getParcelable("object");
        if (parcelable != null) {
            province = parcelable.getProvince();
        } else {
            province = null;
        }
        if (parcelable != null) {
            district = parcelable.getDistrict();
        } else {
            district = null;
        }
        if (province != null && district != null) {
            this.parentItem = province;
            this.rootItem = district;
            this.selectedItem = parcelable.getWard();
            if (!(this.parentItem.getCode() == null || this.parentItem.getCode().length() == 0)) {
                if (!(this.rootItem.getCode() == null || this.rootItem.getCode().length() == 0)) {
                    this.getViewModel().setSelection(!(this.parentItem.getCode() == null) ? this.parentItem.getCode() : "", !(this.rootItem.getCode() == null) ? this.rootItem.getCode() : "");
                }
            }
        }
        // Uses the view lifecycle owner, so the observers detach when the view is destroyed; this
        // is why bindArguments runs from onViewCreated.
        this.getViewModel().getItems().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((ArrayList<SelectionItem>) value);
                return Unit.INSTANCE;
            }

            public final void invoke(ArrayList<SelectionItem> items) {
                // Mark the loaded item that matches the current selection
                if (AddressSelectionFragment.this.selectedItem != null) {
                    for (SelectionItem item : items) {
                        String code = item.getCode();
                        SelectionItem selected = AddressSelectionFragment.this.selectedItem;
                        if (Intrinsics.areEqual(code, selected != null ? selected.getCode() : null)) {
                            item.setSelected(true);
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(items, "value");
                AddressSelectionFragment.this.updateAdapter(items);
            }
        }));
        this.getViewModel().getError().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            // Shows the error message as a toast, and skips it when the fragment has no activity.
            public final void invoke(Throwable it) {
                FragmentActivity activity = AddressSelectionFragment.this.getActivity();
                if (activity != null) {
                    ToastUtils.showToast(activity, it.getMessage(), 0, 6);
                }

            }
        }));

    }

    private final void setupSearch() {
        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The clear button is visible only for non-empty text. Each change is passed to the
            // adapter's filter; before the first list arrives there is no adapter, so typing only
            // toggles the button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Intrinsics.areEqual(String.valueOf(s), "") && s != null) {
                    AddressSelectionFragment.this.requireBinding().header.search.clearButton.setVisibility(View.VISIBLE);
                } else {
                    AddressSelectionFragment.this.requireBinding().header.search.clearButton.setVisibility(View.GONE);
                }
                BaseSelectionAdapter currentAdapter = AddressSelectionFragment.this.adapter;
                if (currentAdapter != null) {
                    Filter filter = currentAdapter.getFilter();
                    if (filter != null) {
                        filter.filter(s);
                    }
                }
            }
        };
        this.requireBinding().header.search.searchInput.addTextChangedListener(searchWatcher);
        // Setting "" fires onTextChanged, which hides the button and filters with empty text.
        this.requireBinding().header.search.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clearSearchText(AddressSelectionFragment.this, view);
            }
        });
        RecyclerView recyclerView = this.requireBinding().recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        Context context = this.requireContext();
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager; index -1 appends the decoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1), -1);
        // stepCode picks the search hint; a missing or unknown code keeps the hint from the
        // layout.
        String stepCode;
        if (this.getArguments() != null) {
            stepCode = this.getArguments().getString("stepCode");
        } else {
            stepCode = null;
        }
        if (stepCode != null) {
            // Switches on the string's hash, and each case confirms with equals so a different
            // string with the same hash sets no hint.
            switch (stepCode.hashCode()) {
                case -987485392:
                    if (stepCode.equals("province")) {
                        this.requireBinding().header.search.searchInput.setHint(this.getString(R.string.tv_tim_kiem_thanh_pho));
                    }
                    break;
                case 3641980:
                    if (stepCode.equals("ward")) {
                        this.requireBinding().header.search.searchInput.setHint(this.getString(R.string.tv_tim_kiem_phuong_xa));
                    }
                    break;
                case 288961422:
                    if (stepCode.equals("district")) {
                        this.requireBinding().header.search.searchInput.setHint(this.getString(R.string.tv_tim_kiem_quan_huyen));
                    }
            }
        }

    }

    /**
     * Static target of the clear button's click listener.
     */
    public static final void clearSearchText(AddressSelectionFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireBinding().header.search.searchInput.setText("");
    }

    /**
     * The first call creates a single-choice SelectionPickerAdapter and attaches it to the
     * RecyclerView; later calls load the new list into the same adapter, keeping its listener and
     * the filter that search uses.
     */
    private final void updateAdapter(List list) {
        if (this.adapter == null) {
            this.adapter = new SelectionPickerAdapter(this.requireContext(), list, PurchaseMode.SINGLE, new OnItemSelectedListener() {
                @Override
                public void onItemsSelected(String level, List items) {
                    Intrinsics.checkNotNullParameter(items, "items");
                }

                // Stores the tapped ward, redraws every row, then publishes the full province,
                // district and ward selection tagged "ward". This fragment's own subscription
                // reacts only to "district".
                @Override
                public void onItemSelected(String level, SelectionItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    AddressSelectionFragment.this.selectedItem = item;
                    RecyclerView.Adapter currentAdapter = AddressSelectionFragment.this.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.notifyDataSetChanged();
                    }

                    EventBus2.publisher.onNext(new EventStatusAddAddress("ward", new AddressSelection(AddressSelectionFragment.this.parentItem, AddressSelectionFragment.this.rootItem, item)));
                }
            });
            this.requireBinding().recyclerView.setAdapter(this.adapter);
        } else {
            BaseSelectionAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.load(list);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentStepChooseDistrictBinding.inflate(inflater, container);
        ConstraintLayout root = this.requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        df.l_2 events = EventBus2.observe(EventStatusAddAddress.class);
        Function1 onEvent = new Function1() {
            @Override
            public Object invoke(Object value) {
                this.invoke((EventStatusAddAddress) value);
                return Unit.INSTANCE;
            }

            // Acts only on events from "district": it replaces province and district, turns null
            // codes into "", and asks the view model to load their wards, which reach the list
            // through the items observer. selectedItem is left unchanged.
            public final void invoke(EventStatusAddAddress it) {
                if (Intrinsics.areEqual(it.from, "district")) {
                    AddressSelection status = it.status;
                    AddressSelectionFragment.this.parentItem = status.getProvince();
                    AddressSelectionFragment.this.rootItem = status.getDistrict();
                    ReactiveHandlersC viewModel = AddressSelectionFragment.this.getViewModel();
                    SelectionItem parent = AddressSelectionFragment.this.parentItem;
                    String parentCode;
                    if (parent != null && parent.getCode() != null) {
                        parentCode = parent.getCode();
                    } else {
                        parentCode = "";
                    }

                    SelectionItem root = AddressSelectionFragment.this.rootItem;
                    String rootCode;
                    if (root != null && root.getCode() != null) {
                        rootCode = root.getCode();
                    } else {
                        rootCode = "";
                    }

                    viewModel.setSelection(parentCode, rootCode);
                }

            }
        };
        // Stream errors go to a handler that does nothing.
        IgnoreErrorHandler onError = IgnoreErrorHandler.INSTANCE;
        this.addSubscription(events.subscribe(value -> onEvent.invoke(value), error -> onError.invoke(error)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.requireBinding().header.titleView.setVisibility(View.GONE);
        this.setupSearch();
        this.bindArguments();
    }

    public static final class Companion {
        /**
         * item is not checked and may be null, in which case bindArguments starts no load;
         * stepCode must be non-null.
         */
        public final AddressSelectionFragment newInstance(AddressSelection item, String stepCode) {
            Intrinsics.checkNotNullParameter(stepCode, "stepCode");
            AddressSelectionFragment fragment = new AddressSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("object", item);
            bundle.putString("stepCode", stepCode);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // Handlers that app.event.IndexedConsumer (cases 26 and 27) hands each value to.
    public static void invokeValueHandler(kotlin.jvm.functions.Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeErrorHandler(kotlin.jvm.functions.Function1 function, Object value) {
        function.invoke(value);
    }
}
