/*
 * Lets the user choose entries from a list and then returns to the homeMedicalRecord screen. The
 * HomeMcViewModel is shared with the parent fragment. The screen shows either the full groups list
 * or the current items list in a RecyclerView, and a debounced keyword search narrows what is
 * shown. onCreate gets the view model and starts loading, onCreateView builds the binding, and
 * onViewCreated wires the observers, the listeners and the search stream. A selection is written
 * to both the shown item and its entry in the groups list, so filtering or switching tabs keeps
 * it. Rx subscriptions collect in one CompositeDisposable that onDestroy clears, while
 * onDestroyView drops the binding.
 */
package vn.fenmelio.velsaren.view.medicalrecord.pick;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.PickTopBinding;
import binding.SearchBarBinding;

import app.payment5.ClickDispatcher;

import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import df.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import df.q_2;
import df.y;
import rf.a_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import app.marketplace.ActionDispatcher;

import app.medicalrecord.history.HomeMcViewModel;

import lf.i_2;

import listener.OnItemClickListener;

import functions.FunctionAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.pickindex.IndexAdapter;
import app.pickindex.IndexViewItem;
import app.pickindex.PickClickListener;
import app.pickindex.PickObserver;

import rf.h_2;

import subscribe.OnSubscribeDispatcher;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.util.ViewHelpers;

public final class PickTopIndexFragment extends Fragment {
    /**
     * Comes from the parent fragment's ViewModelProvider, so it is shared with that parent's other
     * consumers and lives as long as the parent does.
     */
    private HomeMcViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding hands out this field
     * without a check.
     */
    private PickTopBinding binding;
    private IndexAdapter adapter;
    /**
     * Becomes true only in onConfirm. Until then, onSelectionSaved ignores selection results, so
     * an earlier emission does not navigate away.
     */
    private boolean confirmed;
    /**
     * Set by loadList: true while the All tab is bound, false while the Current tab is bound.
     */
    private boolean allTabShown;
    /**
     * Created anew in each onCreateView, so a recreated view gets a fresh dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the search subscription and every subscription made by observeItems; it is cleared in
     * onDestroy and not in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Empty callback, reachable only through accessNoOpView.
     */
    private static final void noOpView(View view) {
    }

    private static final void noOpClick(View view) {

    }

    /**
     * Called for the All tab: turns the adapter's read-only flag off and moves the active
     * indicator from the left bar to the right bar.
     */
    private void showProgress() {
        if (adapter != null) {
            adapter.setReadOnly(false);
        }
        getBinding().leftActive.setVisibility(View.INVISIBLE);
        getBinding().rightActive.setVisibility(View.VISIBLE);

    }

    /**
     * Mirror of showProgress, used for the Current tab: sets the adapter read-only and shows the
     * left indicator.
     */
    private void hideProgress() {
        if (adapter != null) {
            adapter.setReadOnly(true);
        }
        getBinding().leftActive.setVisibility(View.VISIBLE);
        getBinding().rightActive.setVisibility(View.INVISIBLE);
    }

    /**
     * The shown item may be a filtered or per-tab copy, so its flag and the entry at getIndexToAll
     * in the full groups list are both set. For example, a row at position 2 with indexToAll 7
     * sets source[7] and the row to the same value, and only row 2 is redrawn. newState is
     * computed once, so the result is the same even if both refer to one object. Nothing happens
     * while the groups data is still null.
     */
    private void toggleSelection(int position, IndexViewItem item) {
        List<IndexViewItem> source = viewModel.getMcGroupsData().getValue();
        if (source == null) {
            return;
        }
        boolean newState = !item.isSelected();
        source.get(item.getIndexToAll()).setSelected(newState);
        item.setSelected(newState);
        if (adapter != null) {
            adapter.refreshItem(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws if this fragment is not nested, so this screen must be
        // hosted inside another fragment.
        Fragment parentFragment = requireParentFragment();
        ViewModelProvider mcViewModelFactory = new ViewModelProvider(parentFragment);
        HomeMcViewModel mcViewModel = (HomeMcViewModel) mcViewModelFactory.get(HomeMcViewModel.class);
        this.viewModel = mcViewModel;
        // Runs on every fragment creation. The list reaches the UI later, through the LiveData
        // observed in onViewCreated.
        mcViewModel.loadGroups();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(requireContext());
        View inflatedView = inflater.inflate(R.layout.fragment_mc_pick_top, parent, false);
        // resId always names the view being looked up, so the exception below reports the first
        // missing one. For example, a layout without progress fails with the resource name of
        // R.id.progress.
        int resId = R.id.btnAll0;
        MaterialButton btnAll0 = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.btnAll0);
        if (btnAll0 != null) {
            resId = R.id.btnAll1;
            MaterialButton btnAll1 = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.btnAll1);
            if (btnAll1 != null) {
                resId = R.id.btnCurrent0;
                MaterialButton btnCurrent0 = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.btnCurrent0);
                if (btnCurrent0 != null) {
                    resId = R.id.btnCurrent1;
                    MaterialButton btnCurrent1 = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.btnCurrent1);
                    if (btnCurrent1 != null) {
                        resId = R.id.containerNoData;
                        LinearLayout containerNoData = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.containerNoData);
                        if (containerNoData != null) {
                            resId = R.id.leftActive;
                            LinearLayout leftActive = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.leftActive);
                            if (leftActive != null) {
                                resId = R.id.progress;
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflatedView, R.id.progress);
                                if (progress != null) {
                                    resId = R.id.rclMcItems;
                                    RecyclerView rclMcItems = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.rclMcItems);
                                    if (rclMcItems != null) {
                                        resId = R.id.rightActive;
                                        LinearLayout rightActive = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.rightActive);
                                        if (rightActive != null) {
                                            resId = R.id.searchBar;
                                            View searchBarView = ViewBindings.findChildViewById(inflatedView, R.id.searchBar);
                                            if (searchBarView != null) {
                                                SearchBarBinding searchBind = SearchBarBinding.bind(searchBarView);
                                                resId = R.id.searchPanel;
                                                // searchPanel and tvTitle are only checked to exist;
                                                // they are not kept in the binding.
                                                if ((RelativeLayout) ViewBindings.findChildViewById(inflatedView, R.id.searchPanel) != null) {
                                                    resId = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflatedView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        resId = R.id.tvDone;
                                                        TextView tvDone = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tvDone);
                                                        if (tvDone != null) {
                                                            resId = R.id.tvTitle;
                                                            if ((TextView) ViewBindings.findChildViewById(inflatedView, R.id.tvTitle) != null) {
                                                                binding = new PickTopBinding((LinearLayout) inflatedView, btnAll0, btnAll1,
                                                                        btnCurrent0, btnCurrent1, containerNoData, leftActive, progress,
                                                                        rclMcItems, rightActive, searchBind, toolbar, tvDone);
                                                                LinearLayout rootContainer = getBinding().root;
                                                                return rootContainer;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, which makes the missing view
        // identifiable in the message.
        String missingId = inflatedView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the observers below, because they can deliver a value at once and need
        // the adapter that setupViews creates.
        setupViews();

        // All three observers use the view lifecycle, so they are removed when the view is
        // destroyed and added again if it is recreated.
        viewModel.getMcGroupItemsData().observe(getViewLifecycleOwner(), new PickObserver(this, 0));
        viewModel.getSelectionResult().observe(getViewLifecycleOwner(), new PickObserver(this, 1));
        viewModel.getUpdateError().observe(getViewLifecycleOwner(), new PickObserver(this, 2));


        getBinding().btnCurrent0.setOnClickListener(new ClickDispatcher(14));
        getBinding().btnAll0.setOnClickListener(new PickClickListener(this, 2));
        getBinding().btnCurrent1.setOnClickListener(new PickClickListener(this, 3));
        getBinding().btnAll1.setOnClickListener(new ClickDispatcher(15));
        TextView keywordInput = getBinding().searchBar.edtInputKeyWord;
        Observable publishSubject = new zf.b_2();
        // Feeds typed keywords into the search stream.
        keywordInput.addTextChangedListener(new y2_2(7, publishSubject));
        // Typing "abc" quickly gives one filter run after 500 ms of quiet. The same keyword twice
        // in a row is filtered only once because of distinctUntilChanged.
        Observable searchFlow = publishSubject.debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged().subscribeOn(Schedulers.io());

        final class QueryMapper extends Lambda implements Function1 {
            public QueryMapper() {
                super(1);
            }

            /**
             * Always filters the full groups list with the trimmed keyword, whichever tab is
             * shown. A missing adapter or a null result gives an empty list, so the stream always
             * emits.
             */
            public final q_2 invoke(String it) {
                IndexAdapter currentAdapter = adapter;
                List list;
                if (currentAdapter != null) {
                    list = currentAdapter.filter((List) viewModel.getMcGroupsData().getValue(), StringsKt.trim(it).toString());
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
                return Observable.just(list);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((String) o);
            }
        }

        QueryMapper mapper = new QueryMapper();
        // Filtering runs off the main thread. observeOn moves delivery to the main thread because
        // the adapter is changed there.
        Observable filtered = searchFlow.flatMap(new FunctionAdapter(27, mapper)).observeOn(AndroidSchedulers.mainThread());

        final class ItemsConsumer extends Lambda implements Function1 {
            public ItemsConsumer() {
                super(1);
            }

            /**
             * Reads the adapter field when each result arrives, so it uses whatever adapter
             * setupViews last created.
             */
            public final void invoke(List<IndexViewItem> list) {
                IndexAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateFilter(list);
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        ItemsConsumer onNext = new ItemsConsumer();
        ActionDispatcher onNextAction = new ActionDispatcher(18, onNext);
        StackTracePrinter errorPrinter = StackTracePrinter.INSTANCE;
        // Errors only print a stack trace. After an error this subscription ends, and later typing
        // no longer filters.
        Disposable disposable = filtered.subscribe(onNextAction, new ActionDispatcher(19, errorPrinter));
        disposables.add(disposable);
        getBinding().tvDone.setOnClickListener(new PickClickListener(this, 0));
        TextView editText = getBinding().searchBar.edtInputKeyWord;
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence start, int count, int successor, int beforeLength) {
            }

            public void onTextChanged(CharSequence start, int count, int successor, int beforeLength) {
            }

            // A null Editable becomes the text "null" in String.valueOf, so the null check is what
            // sends that case to GONE. Empty text hides the clear button too.
            public void afterTextChanged(Editable edited) {
                if (!String.valueOf(edited).equals("") && edited != null) {
                    PickTopIndexFragment.this.getBinding().searchBar.btnClear.setVisibility(View.VISIBLE);
                } else {
                    PickTopIndexFragment.this.getBinding().searchBar.btnClear.setVisibility(View.GONE);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        getBinding().searchBar.btnClear.setOnClickListener(new PickClickListener(this, 1));
    }

    private final void setupViews() {
        // Creates a new adapter each time the view is built, so selection state lives in the view
        // model's lists and not in the adapter.
        getBinding().toolbar.setNavigationOnClickListener(new PickClickListener(this, 4));
        getBinding().searchBar.edtInputKeyWord.setHint(getString(R.string.tv_nhap_chi_so_can_tim));

        adapter = new IndexAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                handleItemClick(position, (IndexViewItem) item);
            }

            public void handleItemClick(int position, IndexViewItem item) {
                if (item != null) {
                    toggleSelection(position, item);
                }
            }
        });

        // The callback is tied to the view lifecycle, so it is removed with the view. While it is
        // registered, the system back action always navigates to homeMedicalRecord.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                com.bumptech.glide.c_2.b(PickTopIndexFragment.this).navigate(R.id.homeMedicalRecord, null, null);
            }
        });
        RecyclerView itemsList = getBinding().rclMcItems;
        requireContext();
        // Vertical, non-reversed list, as for the other lists on this screen.
        itemsList.setLayoutManager(new LinearLayoutManager(itemsList.getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().rclMcItems.setAdapter(adapter);
    }

    private final void showList() {
        getBinding().progress.setVisibility(View.INVISIBLE);
        getBinding().rclMcItems.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty input shows the no-data panel. A null list leaves the adapter's data
     * unchanged, but the spinner is hidden in either case. The mask 2 in setData$default makes
     * setData's second argument take its Kotlin default.
     */
    private static final void onItemsLoaded(PickTopIndexFragment fragment, List list) {
        Collection items = list;
        if (items == null || items.isEmpty()) {
            fragment.getBinding().containerNoData.setVisibility(View.VISIBLE);
        } else {
            fragment.getBinding().containerNoData.setVisibility(View.GONE);
        }
        if (list != null) {
            IndexAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                IndexAdapter.setData$default(currentAdapter, list, false, 2, null);
            }
        }
        fragment.showList();
    }

    /**
     * This and the other one-argument relays call the function and discard what it returns.
     */
    private static final void relayToFunction(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Sets the indicators and read-only flag first, then binds the groups list.
     */
    private static final void onAllTabClick(PickTopIndexFragment fragment, View view) {
        fragment.showProgress();
        fragment.loadList(true);
    }

    private static final void onCurrentTabClick(PickTopIndexFragment fragment, View view) {
        fragment.hideProgress();
        fragment.loadList(false);
    }

    /**
     * The result is cast to q_2, so a function returning any other type throws ClassCastException
     * here.
     */
    private static final q_2 mapWithFunction(Function1 function, Object value) {
        return (q_2) function.invoke(value);
    }

    private static final void forwardToFunction(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The dialog stays up until onSelectionSaved or onLoadError dismisses it. confirmed is set
     * before submitChanges so that a result arriving afterwards is acted on.
     */
    private static final void onConfirm(PickTopIndexFragment fragment, View view) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.show();
        }
        TextView viewRef = fragment.getBinding().tvDone;
        ViewHelpers.disableBriefly(viewRef);
        fragment.confirmed = true;
        fragment.viewModel.submitChanges();
    }

    /**
     * Navigates first and then dismisses. The result list itself is not read.
     */
    private static final void onSelectionSaved(PickTopIndexFragment fragment, List result) {
        if (fragment.confirmed) {
            com.bumptech.glide.c_2.b(fragment).navigate(R.id.homeMedicalRecord, null, null);
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog is dismissed even for a null error. The toast is skipped when the fragment is no
     * longer attached to an activity, because getActivity then returns null.
     */
    private static final void onLoadError(PickTopIndexFragment fragment, Throwable error) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        if (error != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ToastUtils.show(activity, error.getMessage(), 0, 6);
            }
        }
    }

    /**
     * Clearing the text also triggers the search watcher, so the empty keyword is filtered after
     * the debounce.
     */
    private static final void onClearClick(PickTopIndexFragment fragment, View view) {
        fragment.getBinding().searchBar.edtInputKeyWord.setText("");
    }

    private static final void onBackClick(PickTopIndexFragment fragment, View view) {
        com.bumptech.glide.c_2.b(fragment).navigate(R.id.homeMedicalRecord, null, null);
    }

    /**
     * Re-runs the current keyword filter on the list of the chosen tab, and emits
     * the result once. A missing adapter or a null filter result emits an empty list.
     */
    private static final void emitFilteredItems(PickTopIndexFragment fragment, a_2 emitter) {
        IndexAdapter currentAdapter = fragment.adapter;
        List list;
        if (currentAdapter != null) {
            // Reads allTabShown, which loadList sets before it subscribes, so the filter applies
            // to the same list the adapter was just given.
            androidx.lifecycle.LiveData tabData = fragment.allTabShown
                    ? fragment.viewModel.getMcGroupsData() : fragment.viewModel.getMcGroupItemsData();
            list = currentAdapter.filter((List) tabData.getValue(),
                    StringsKt.trim(fragment.getBinding().searchBar.edtInputKeyWord.getText().toString()).toString());
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        ((rf.a_2) emitter).a(list);
    }

    private static final void passToFunction(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void deliverToFunction(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * A null source leaves the adapter and the no-data panel untouched, and no refresh is started.
     * An empty list is bound and shows the panel. Each call with a non-null source adds one more
     * subscription to disposables.
     */
    private final void loadList(boolean allTab) {
        // Set first, so the refresh started by observeItems filters the tab chosen here.
        allTabShown = allTab;
        androidx.lifecycle.LiveData liveData = allTab ? viewModel.getMcGroupsData() : viewModel.getMcGroupItemsData();
        List source = (List) liveData.getValue();
        if (source != null) {
            if (adapter != null) {
                adapter.setData(source, false);
            }
            observeItems();
        }
        boolean isEmpty = source != null && source.isEmpty();
        if (isEmpty) {
            getBinding().containerNoData.setVisibility(View.VISIBLE);
        } else {
            getBinding().containerNoData.setVisibility(View.GONE);
        }
    }

    /**
     * The list is built with Schedulers.io() and then handed to AndroidSchedulers.mainThread() for
     * delivery. RefreshedItemsConsumer then applies the current keyword filter to the freshly
     * bound list. Errors only print a stack trace.
     */
    private void observeItems() {
        OnSubscribeDispatcher itemsSource = new OnSubscribeDispatcher(18, this);
        h_2 activeItems = new rf.b_2(0, itemsSource).d(Schedulers.io());

        Scheduler mainScheduler = AndroidSchedulers.mainThread();

        y mainItems = new h_2(activeItems, mainScheduler, 0);

        final class RefreshedItemsConsumer extends Lambda implements Function1 {
            public RefreshedItemsConsumer() {
                super(1);
            }

            public final void invoke(List<IndexViewItem> list) {
                IndexAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.updateFilter(list);
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        RefreshedItemsConsumer onSuccess = new RefreshedItemsConsumer();
        ActionDispatcher onNextAction = new ActionDispatcher(20, onSuccess);
        ActionDispatcher onErrorAction = new ActionDispatcher(21, StackTracePrinterAlt.INSTANCE);
        i_2 observer = new i_2(0, onNextAction, onErrorAction);
        mainItems.b(observer);
        // Added to the composite so onDestroy also cancels a refresh that is still pending.
        disposables.add(observer);
    }

    @Override
    public void onDestroy() {
        // clear disposes every subscription but keeps the container usable. Until this runs, the
        // consumers only touch the adapter field and not the binding.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any getBinding use after this point returns null until the next onCreateView.
        binding = null;
    }

    /**
     * Has no null check: callers must run only while the view exists.
     */
    private final PickTopBinding getBinding() {
        PickTopBinding currentBinding = binding;
        return currentBinding;
    }

    // Static entry points used by the shared listener, observer and Rx callback classes.
    public static void accessLoadError(PickTopIndexFragment fragment, Throwable error) {
        onLoadError(fragment, error);
    }

    public static void accessEmitFilteredItems(PickTopIndexFragment fragment, rf.a_2 emitter) {
        emitFilteredItems(fragment, emitter);
    }

    public static q_2 accessMapWithFunction(Function1 function, Object value) {
        return mapWithFunction(function, value);
    }

    public static void accessCurrentTabClick(PickTopIndexFragment fragment, View view) {
        onCurrentTabClick(fragment, view);
    }

    public static void accessConfirm(PickTopIndexFragment fragment, View view) {
        onConfirm(fragment, view);
    }

    public static void accessRelayToFunction(Function1 function, Object value) {
        relayToFunction(function, value);
    }

    public static void accessNoOpView(View view) {
        noOpView(view);
    }

    public static void accessBackClick(PickTopIndexFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    public static void accessDeliverToFunction(Function1 function, Object value) {
        deliverToFunction(function, value);
    }

    public static void accessPassToFunction(Function1 function, Object value) {
        passToFunction(function, value);
    }

    public static void accessNoOpClick(View view) {
        noOpClick(view);
    }

    public static void accessAllTabClick(PickTopIndexFragment fragment, View view) {
        onAllTabClick(fragment, view);
    }

    public static void accessForwardToFunction(Function1 function, Object value) {
        forwardToFunction(function, value);
    }

    public static void accessClearClick(PickTopIndexFragment fragment, View view) {
        onClearClick(fragment, view);
    }

    /**
     * The list may be null or empty; both show the no-data panel.
     */
    public static void accessItemsLoaded(PickTopIndexFragment fragment, List list) {
        onItemsLoaded(fragment, list);
    }

    /**
     * Ignored until onConfirm has set the confirmed flag.
     */
    public static void accessSelectionSaved(PickTopIndexFragment fragment, List list) {
        onSelectionSaved(fragment, list);
    }

    /** Entry points of app.marketplace.ActionDispatcher: each hands the value to its callback. */
    public static void acceptCandidates(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptSelection(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptTopIndex(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptIndexes(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
