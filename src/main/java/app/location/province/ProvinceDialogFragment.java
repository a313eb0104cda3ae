/*
 * A dialog for picking a province from a searchable list. onCreate gets a ProvinceViewModel shared
 * with the parent fragment or, when there is none, with the activity. onViewCreated sets the
 * search hint, builds the list (setupList) and wires events (setEvent). Typed text goes into a
 * PublishSubject, is debounced and deduplicated, then reaches SearchHandler through
 * ActionDispatcher index 0, which filters the SelectionAdapter. Tapping a row updates the view
 * model, marks matching codes as selected, reports the name to the callback and dismisses.
 * Subscriptions are collected in disposables and disposed in onDestroy.
 */
package app.location.province;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialogFragment;

import app.cancel.dialog.MultiClickListener;

import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.ViewModelProvider;

import binding.CityPickerBinding;

import app.divider.DividerDecoration;

import focus.FocusChangeDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import listener.OnItemClickListener;

import spacing.SpacingDecoration;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class ProvinceDialogFragment extends BaseDialogFragment {
    /**
     * Stays null when no item list is available, and SearchHandler then ignores queries.
     */
    private SelectionAdapter adapter;
    /**
     * Set in onCreate. Each use checks it and throws UninitializedPropertyAccessException if it is
     * still unset.
     */
    private ProvinceViewModel viewModel;
    /**
     * Holds the search subscription until onDestroy disposes it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CityPickerBinding binding;

    /**
     * Receives the chosen item's name when set; when it is null, a selection still updates the
     * view model.
     */
    private ValueCallback<String> callback;

    public final ValueCallback<String> getCallback() {
        return callback;
    }

    /**
     * Prefers the view model's itemsState. If that is null or empty, it loads itemsLive and stores
     * it as itemsState, so a later opening reuses the same objects with their selected flags. The
     * list sits in a Ref so the anonymous listener can read it.
     */
    private final void setupList() {
        final Ref.ObjectRef items = new Ref.ObjectRef();
        ProvinceViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        List list = model.getItemsState();
        if ((Collection) list == null || ((Collection) list).isEmpty()) {
            model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            list = model.getItemsLive();
            items.element = list;
            model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            model.setItemsState(list);
        } else {
            model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            items.element = model.getItemsState();
        }

        list = (List) items.element;
        // When both sources are null, no adapter or layout manager is installed and the list stays
        // blank.
        if (list != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            List<SelectionItem> selectionItems = (List) items.element;

            OnItemClickListener listener = new OnItemClickListener() {
                // A null item skips the updates but still dismisses. Once the loops finish, an
                // entry is selected only when its code equals the chosen item's code, so all
                // entries sharing that code end up selected.
                public void selectItem(int index, SelectionItem item) {
                    if (item != null) {
                        ProvinceViewModel current = viewModel;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }
                        current.selectProvince(item);
                        ValueCallback<String> valueCallback = getCallback();
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(item.getName());
                        }
                        for (SelectionItem entry : (List<SelectionItem>) items.element) {
                            entry.setSelected(false);
                        }
                        for (SelectionItem entry : (List<SelectionItem>) items.element) {
                            if (Intrinsics.areEqual(entry.getCode(), item.getCode())) {
                                entry.setSelected(true);
                            } else {
                                entry.setSelected(false);
                            }
                        }

                    }
                    // Runs whether or not an item was given.
                    dismiss();

                }

                @Override
                public void onItemClick(int index, Object value) {
                    selectItem(index, (SelectionItem) value);
                }
            };
            this.adapter = new SelectionAdapter(context, selectionItems, listener);

            RecyclerView recyclerView = this.getBinding().recyclerView;
            Context layoutContext = this.requireContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(layoutContext);
            recyclerView.setLayoutManager(layoutManager);
            Context decorationContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(decorationContext, "context");
            SpacingDecoration spacing = new SpacingDecoration(decorationContext, 5, 34);
            // Index -1 appends the decoration, so spacing is applied before the divider added
            // next.
            recyclerView.addItemDecoration(spacing, -1);
            decorationContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(decorationContext, "context");
            DividerDecoration divider = new DividerDecoration(decorationContext, R.drawable.list_divider, 5, 19);
            recyclerView.addItemDecoration(divider, -1);
            recyclerView.setAdapter(this.adapter);

        }

    }

    private final void setEvent() {
        getBinding().closeButton.setOnClickListener(new MultiClickListener(7, this));

        TextInputEditText searchInput = this.getBinding().searchInput;
        CompositeDisposable compositeDisposable = this.disposables;
        Intrinsics.checkNotNullExpressionValue(searchInput, "this");
        // A new subject per call. afterTextChanged pushes the whole field text after every edit.
        final PublishSubject<String> searchSubject = PublishSubject.create();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                searchSubject.onNext(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        // debounce emits only after 500 ms without new text: typing "Ha" then "Ha N" 300 ms later
        // emits only "Ha N". distinctUntilChanged drops a query equal to the previous emitted one.
        // observeOn puts filtering and list refresh on the main thread.
        Observable searchResults = searchSubject.debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
                );
        // A Kotlin-style one-argument function. invoke filters with the query and returns Unit.
        final class SearchHandler extends Lambda implements Function1 {
            SearchHandler() {
                super(1);
            }

            public final void search(String query) {
                SelectionAdapter selectionAdapter = ProvinceDialogFragment.this.adapter;
                if (selectionAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(query, "it");
                    selectionAdapter.filter(query);
                }

            }

            @Override
            public Object invoke(Object query) {
                this.search((String) query);
                return Unit.INSTANCE;
            }
        }
        SearchHandler handler = new SearchHandler();
        // The subscription runs through ActionDispatcher case 0, then runFunction and
        // invokeFunction, into handler.invoke.
        compositeDisposable.add(searchResults.subscribe(new ActionDispatcher(0, handler)));
        searchInput.setOnFocusChangeListener(new FocusChangeDispatcher(2, searchInput));
    }

    private static final void invokeFunction(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * The focused and unfocused states use two different color resources for the hint.
     */
    private static final void applyHintColor(TextInputEditText input, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(input, "$this_with");
        if (hasFocus) {
            input.setHintTextColor(ContextCompat.getColor(input.getContext(), R.color.color_dadada));
        } else {
            input.setHintTextColor(ContextCompat.getColor(input.getContext(), R.color.color_7f7f7f));
        }
    }

    private static final void dismissDialog(ProvinceDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();

    }

    /**
     * A ViewModelProvider keyed by the same class returns the same instance for as long as its
     * owner lives. That lets itemsState and the selection survive reopening the dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getParentFragment() == null) {
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            this.viewModel = (ProvinceViewModel) (new ViewModelProvider(activity)).get(ProvinceViewModel.class);
        } else {
            Fragment parent = this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment()");
            this.viewModel = (ProvinceViewModel) (new ViewModelProvider(parent)).get(ProvinceViewModel.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CityPickerBinding.inflate(inflater, container);
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    /**
     * Disposes subscriptions and clears the binding here rather than in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        this.binding = null;
    }

    /**
     * setupList runs before setEvent, so the adapter usually exists before the first search
     * arrives; SearchHandler also null-checks it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().searchInput.setHint((CharSequence) this.getString(R.string.tv_nhap_ten_tinh_thanh_pho));
        this.setupList();
        this.setEvent();
    }

    /**
     * The entry point ActionDispatcher uses for index 0.
     */
    public static void runFunction(Function1 function, Object value) {
        invokeFunction(function, value);
    }

    public static void onProvinceViewClick(ProvinceDialogFragment fragment, View view) {
        dismissDialog(fragment, view);
    }

    public static void onSearchFocusChange(TextInputEditText input, View view, boolean hasFocus) {
        applyHintColor(input, view, hasFocus);
    }

    /**
     * Throws a NullPointerException when called outside the interval between onCreateView and
     * onDestroy.
     */
    private final CityPickerBinding getBinding() {
        CityPickerBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

}
