/*
 * Shows the districts of a chosen province as a searchable single-choice list and publishes the
 * user's pick on the event bus. Factory.newInstance supplies arguments that may hold a preselected
 * province and district. A province event on the bus, such as the one ProvinceStepFragment
 * publishes, reloads the list for a new province. Districts come from a ReactiveHandlersC view
 * model looked up on the parent fragment: loadDistricts requests them, and the districts LiveData
 * hands them to showItems, which builds the adapter once and reloads it after that. onViewCreated
 * prepares the search box and list before it starts observing.
 */
package elrinix;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BaseSelectionAdapter;
import app.adapter2.SelectionPickerAdapter;

import binding.FragmentStepChooseDistrictBinding;

import unnamed.ClickDispatcher;

import app.enums.PurchaseMode;

import app.event.EventBus2;
import app.event.EventStatusAddAddress;
import app.event.IndexedConsumer;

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

public final class DistrictStepFragment extends BaseFragment {
    /**
     * Shared factory; its constructor ignores the Kotlin DefaultConstructorMarker argument, so
     * null is passed.
     */
    public static final DistrictStepFragment.Factory FACTORY = new DistrictStepFragment.Factory(null);
    /**
     * Created by the first showItems call and reused for every later list; null until a district
     * list arrives, which the search watcher and the click handler both check for.
     */
    private BaseSelectionAdapter adapter;
    /**
     * District whose code gets marked selected in each incoming list; set from the arguments and
     * replaced by every pick.
     */
    private SelectionItem selectedItem;
    /**
     * Province the listed districts belong to; it becomes the province part of each published
     * selection. Set from the arguments or from a province event.
     */
    private SelectionItem selectedParent;
    private FragmentStepChooseDistrictBinding binding;
    /**
     * Built from the initializer in the constructor; getViewModel reads it through getValue.
     */
    private final Lazy viewModel$delegate;

    public DistrictStepFragment() {
        // Looks the view model up on the parent fragment's ViewModelProvider, so sibling fragments
        // under the same parent share one ReactiveHandlersC instance. requireParentFragment throws
        // when this fragment is not nested in another fragment.
        final class ViewModelInitializer extends Lambda implements Function0 {
            public final ReactiveHandlersC invoke() {
                Fragment parent = DistrictStepFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment()");
                return (ReactiveHandlersC)(new ViewModelProvider(parent)).get(ReactiveHandlersC.class);
            }
            ViewModelInitializer() {
                super(0);
            }
        }

        this.viewModel$delegate = dk.f_2.i(new ViewModelInitializer());
    }

    /**
     * Non-null view of binding; Intrinsics.checkNotNull throws NullPointerException if this is
     * called before onCreateView has stored it.
     */
    private final FragmentStepChooseDistrictBinding getBinding() {
        FragmentStepChooseDistrictBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final ReactiveHandlersC getViewModel() {
        return (ReactiveHandlersC)this.viewModel$delegate.getValue();
    }

    private final void observeViewModel() {
        // requireArguments throws when no arguments were set, which Factory.newInstance always
        // avoids; the object entry itself may still be null.
        AddressSelection selection = (AddressSelection)this.requireArguments().getParcelable("object");
        // Only a selection that already carries a province restores the parent and the chosen
        // district and requests districts; otherwise no load is requested here, and the list waits
        // for a province event.
        if ((selection != null ? selection.getProvince() : null) != null) {
            selectedParent = selection != null ? selection.getProvince() : null;
            selectedItem = selection != null ? selection.getDistrict() : null;
            ReactiveHandlersC viewModel = this.getViewModel();
            SelectionItem parent = selectedParent;
            viewModel.loadDistricts(parent != null ? parent.getCode() : null);
        }

        LiveData districts = this.getViewModel().getDistricts();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class ListObserverAction extends Lambda implements Function1 {
            /**
             * Flags every item whose code equals the remembered district's code, then passes the
             * whole list to showItems. Flags are only set to true here, never cleared. Example: a
             * remembered code 760 and incoming codes 760 and 761 flag only the first item.
             */
            public final void invoke(ArrayList<SelectionItem> value) {
                if (getSelectedItem(DistrictStepFragment.this) != null) {
                    for (SelectionItem item : value) {
                        String itemCode = item.getCode();

                        SelectionItem selected = getSelectedItem(DistrictStepFragment.this);
                        Intrinsics.checkNotNull(selected);
                        if (Intrinsics.areEqual(itemCode, selected.getCode())) {
                            item.setSelected(true);
                        }
                    }
                }

                DistrictStepFragment fragment = DistrictStepFragment.this;
                Intrinsics.checkNotNullExpressionValue(value, "value");
                DistrictStepFragment.loadItems(fragment, value);
            }

            public Object invoke(Object value) {
                this.invoke((ArrayList)value);
                return Unit.INSTANCE;
            }

            ListObserverAction() {
                super(1);
            }
        }

        // Bound to the view lifecycle, so LiveData removes this observer when the view is
        // destroyed, and a recreated view registers a new one in onViewCreated.
        districts.observe(owner, new DistrictFragmentObserver(new ListObserverAction()));

        LiveData error = this.getViewModel().getError();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        final class ErrorAction extends Lambda implements Function1 {
            /**
             * Shows the failure message as a toast, but only while the fragment is attached to an
             * activity; a detached fragment skips it.
             */
            public final void invoke(Throwable it) {
                FragmentActivity activity = DistrictStepFragment.this.getActivity();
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

        error.observe(errorOwner, new DistrictFragmentObserver(new ErrorAction()));
    }

    private final void setupSearchView() {
        final class searchWatcher implements TextWatcher {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * The clear button shows only for non-empty text. The text then goes to the adapter's
             * filter. Before the first list arrives there is no adapter, so typing only toggles
             * the button.
             */
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Intrinsics.areEqual(String.valueOf(s), "") && s != null) {
                    getBindingOf(DistrictStepFragment.this).districtInclude.searchHeader.clear.setVisibility(View.VISIBLE);
                } else {
                    getBindingOf(DistrictStepFragment.this).districtInclude.searchHeader.clear.setVisibility(View.GONE);
                }

                BaseSelectionAdapter adapter = getAdapter(DistrictStepFragment.this);
                if (adapter != null) {
                    Filter filter = adapter.getFilter();
                    if (filter != null) {
                        filter.filter(s);
                    }
                }
            }
        }

        TextWatcher watcher = new searchWatcher();
        FragmentStepChooseDistrictBinding viewBinding = this.getBinding();
        viewBinding.districtInclude.searchHeader.input.addTextChangedListener(watcher);
        viewBinding.districtInclude.searchHeader.clear.setOnClickListener(new ClickDispatcher(18, viewBinding));
        RecyclerView recyclerView = viewBinding.itemsRecyclerView;
        // Tells RecyclerView that its own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(true);
        // fails early when the fragment is not attached
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager. Index -1 appends the divider after any existing decorations.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.requireContext(), 1), -1);
        String code = null;
        if (this.getArguments() != null) {
            code = this.getArguments().getString("stepCode");
        }

        if (code != null) {
            // String switch on hashCode with an equals check in each case, because different
            // strings can share a hash. Example: ward hashes to 119*31^3 + 97*31^2 + 114*31 + 100
            // = 3641980. A missing or unmatched code keeps the layout's default hint.
            switch (code.hashCode()) {
                case -987485392:
                    if (code.equals("province")) {
                        this.getBinding().districtInclude.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_thanh_pho));
                    }
                    break;
                case 3641980:
                    if (code.equals("ward")) {
                        this.getBinding().districtInclude.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_phuong_xa));
                    }
                    break;
                case 288961422:
                    if (code.equals("district")) {
                        this.getBinding().districtInclude.searchHeader.input.setHint(this.getString(R.string.tv_tim_kiem_quan_huyen));
                    }
            }
        }

    }

    /**
     * Empties the search input. The text change reaches the watcher, which hides the clear button
     * and passes the empty text to the filter.
     */
    private static final void setupSearchView$clearSearchText(FragmentStepChooseDistrictBinding $this_with, View it) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        $this_with.districtInclude.searchHeader.input.setText((CharSequence)"");
    }

    /**
     * Checks that the function is non-null, then calls it with the single value;
     * callInvokeObserver exposes this publicly.
     */
    private static final void invokeObserver(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void invokeObserverTwo(Function1 $tmp1, Object p0) {
        Intrinsics.checkNotNullParameter($tmp1, "$tmp0");
        $tmp1.invoke(p0);
    }

    private final void showItems(List items) {
        // The first list creates a single-choice adapter and attaches it to the RecyclerView;
        // later lists go through load on that same adapter instead.
        BaseSelectionAdapter current = adapter;
        if (current == null) {
            adapter =  new SelectionPickerAdapter(this.requireContext(), items, PurchaseMode.SINGLE, new OnItemSelectedListener() {
                // Multi-select callback; it does nothing beyond its null check.
                @Override
                public void onItemsSelected(String id, List<SelectionItem> items) {
                    Intrinsics.checkNotNullParameter(items, "items");
                }

                // Stores the pick and redraws every row so the selection marks refresh. It then
                // publishes a district event carrying the current parent province and the picked
                // item. This fragment's own bus subscriber ignores that event because its from
                // value is not province.
                @Override
                public void onItemSelected(String id, SelectionItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    setSelectedItem(DistrictStepFragment.this, item);
                    RecyclerView.Adapter selectionAdapter = getAdapter(DistrictStepFragment.this);
                    if (selectionAdapter != null) {
                        selectionAdapter.notifyDataSetChanged();
                    }

                    EventBus2.publisher.onNext(new EventStatusAddAddress("district", new AddressSelection(getSelectedParent(DistrictStepFragment.this), item, null, 4, null)));
                }
            });
            this.getBinding().itemsRecyclerView.setAdapter(this.adapter);
        } else if (current != null) {
            current.load(items);
        }

    }

    /**
     * Stores the binding that every later getBinding call reads; nothing in this class sets it
     * back to null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentStepChooseDistrictBinding.inflate(inflater, container);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View)root;
    }

    public void onStart() {
        super.onStart();
        // Reacts only to events whose from value is province. It requests districts for the new
        // province's code and makes that province the parent for later picks. status.status must
        // be non-null here, or getProvince throws.
        final class StatusAction extends Lambda implements Function1 {
            public final void invoke(EventStatusAddAddress status) {
                if (Intrinsics.areEqual(status.from, "province")) {
                    ReactiveHandlersC viewModel = getViewModelOf(DistrictStepFragment.this);
                    AddressSelection addressSelection = status.status;
                    SelectionItem province = addressSelection.getProvince();
                    viewModel.loadDistricts(province != null ? province.getCode() : null);
                    setSelectedParent(DistrictStepFragment.this, addressSelection.getProvince());
                }
            }

            public Object invoke(Object value) {
                this.invoke((EventStatusAddAddress)value);
                return Unit.INSTANCE;
            }

            StatusAction() {
                super(1);
            }
        }

        // Subscribes on every onStart and registers the subscription through
        // BaseFragment.addSubscription. The second handler wraps NoopErrorConsumer, so stream
        // errors are ignored.
        this.addSubscription(EventBus2.observe(EventStatusAddAddress.class).subscribe(new IndexedConsumer(24, new StatusAction()), new IndexedConsumer(25, NoopErrorConsumer.INSTANCE)));
    }

    /**
     * The back button is hidden and the list and search box are set up before observeViewModel can
     * deliver a list to showItems.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().districtInclude.btnBack.setVisibility(View.GONE);
        this.setupSearchView();
        this.observeViewModel();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
         }

        /**
         * Stores the starting selection under object, which may be null, and the step code under
         * stepCode, which chooses the search hint. stepCode must be non-null.
         */
        public final DistrictStepFragment newInstance(AddressSelection addressSelection, String stepCode) {
            Intrinsics.checkNotNullParameter(stepCode, "stepCode");
            DistrictStepFragment f = new DistrictStepFragment();
            Bundle b = new Bundle();
            b.putParcelable("object",addressSelection);
            b.putString("stepCode", stepCode);
            f.setArguments(b);
            return f;
        }
    }

    public static void callInvokeObserverTwo(Function1 function, Object value) {
        invokeObserverTwo(function, value);
    }

    public static void callInvokeObserver(Function1 function, Object value) {
        invokeObserver(function, value);
    }

    public static void callClearSearchText(FragmentStepChooseDistrictBinding viewBinding, View view) {
        setupSearchView$clearSearchText(viewBinding, view);
    }

    /**
     * These static accessors let the local and anonymous classes above reach private state through
     * the fragment instance.
     */
    public static final SelectionItem getSelectedParent(DistrictStepFragment $this) {
        return $this.selectedParent;
    }
    public static final void setSelectedParent(DistrictStepFragment $this, SelectionItem parent) {
        $this.selectedParent = parent;
    }
    public static final SelectionItem getSelectedItem(DistrictStepFragment $this) {
        return $this.selectedItem;
    }
    public static final void setSelectedItem(DistrictStepFragment $this, SelectionItem item) {
        $this.selectedItem = item;
    }
    public static final BaseSelectionAdapter getAdapter(DistrictStepFragment $this) {
        return $this.adapter;
    }

    public static final FragmentStepChooseDistrictBinding getBindingOf(DistrictStepFragment $this) {
        return $this.getBinding();
    }
    public static final ReactiveHandlersC getViewModelOf(DistrictStepFragment $this) {
        return $this.getViewModel();
    }
    /**
     * Entry point for the districts observer: creates the adapter on the first list and reloads it
     * afterwards.
     */
    public static final void loadItems(DistrictStepFragment $this, List items) {
        $this.showItems(items);
    }

    // Handlers that app.event.IndexedConsumer (cases 24 and 25) hands each value to.
    public static void forwardObserved(kotlin.jvm.functions.Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Has no null check, unlike invokeObserver, so a null function fails with a
     * NullPointerException at the call.
     */
    public static void forwardValue(kotlin.jvm.functions.Function1 function, Object value) {
        function.invoke(value);
    }
}
