/*
 * Lets the user pick a clinic: it loads clinics through ClinicViewModel, lists them in a
 * RecyclerView and filters them by the typed keyword. onCreateView builds the view binding by
 * hand, and onDestroyView clears it. onViewCreated then wires, in order, the view model's
 * clinicList, clinicError and clinicDetails LiveData, the recycler, an initial search request and
 * the keyword field. The clinics list is shared state: each clinicList emission refills it and
 * builds a new adapter over it, and the favorite handlers change flags on its items by matching
 * selectedClinic, which row actions set. Every dismissal notifies the optional OnFinishListener.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiProvider;
import app.adapter2.ClinicAdapter2;
import app.velsaren.listeners.ClickRouter;
import app.search.suggestion.SearchTextClickListener;
import app.viewmodel.ClinicViewModel;
import app.viewmodel.ClinicsCallback;
import app.viewmodel.ConsumerAdapter2;
import app.viewmodel.ErrorDispatcher;
import binding.SearchHospitalByNameBinding;
import com.google.android.material.datepicker.SchedulerHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import observers.ConsumerPair;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import reactive.Flow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

public final class HospitalSearchDialog extends BaseDialogFragment {
    public static final Factory Companion = new Factory(null);
    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private SearchHospitalByNameBinding binding;

    private ClinicAdapter2 adapter;

    /**
     * Optional; set through setOnFinishListener and called on every dismissal.
     */
    private OnFinishListener onFinish;
    private ClinicViewModel viewModel;
    /**
     * The row most recently acted on with delete or update; the favorite handlers use its id to
     * choose which items to change. It stays null until the first such action.
     */
    private DetailClinic selectedClinic;
    /**
     * Final list that each new ClinicAdapter2 is built over; every clinicList emission refills it
     * in place, and the favorite handlers change flags on its item objects before notifying the
     * adapter.
     */
    private final ArrayList<DetailClinic> clinics = new ArrayList<>();

    /**
     * Starts true and is turned off while the list scrolls; keyword changes are filtered
     * immediately only while it is true.
     */
    private boolean filterEnabled = true;


    private void setupRecyclerView() {
        SearchHospitalByNameBinding searchHospitalBinding = getBinding();
        RecyclerView recyclerView = searchHospitalBinding.rvListRatingHospital;
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Orientation 1 is vertical; the transparent drawable spaces the rows without drawing a
        // visible line.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), 1);
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_transparent);
        // Throws if the divider drawable cannot be resolved, before any decoration is added.
        Intrinsics.checkNotNull(divider);
        dividerItemDecoration.setDrawable(divider);
        // An index of -1 appends the decoration after any existing ones.
        recyclerView.addItemDecoration(dividerItemDecoration, -1);
    }

    /**
     * Sets favorite on every item whose id equals selectedClinic's id, then redraws the whole
     * list. If selectedClinic is null, the comparison is against null, so only items with a null
     * id match. The emitted value is ignored.
     */
    private static final void onFavoriteAdded$lambda$3(HospitalSearchDialog this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterator<DetailClinic> iterator = this$0.clinics.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            DetailClinic itemClinic = iterator.next();
            Integer id = itemClinic.getId();
            DetailClinic clinic = this$0.selectedClinic;
            if (Intrinsics.areEqual(id, clinic != null ? clinic.getId() : null)) {
                itemClinic.setFavorite(Boolean.TRUE);
            }
        }

        ClinicAdapter2 adapter = this$0.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors onFavoriteAdded but clears the favorite flag on matching items; the same null rule
     * applies.
     */
    private static final void onFavoriteRemoved$lambda$4(HospitalSearchDialog this$0, Object it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Iterator<DetailClinic> iterator = this$0.clinics.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            DetailClinic itemClinic = iterator.next();
            Integer id = itemClinic.getId();
            DetailClinic clinic = this$0.selectedClinic;
            if (Intrinsics.areEqual(id, clinic != null ? clinic.getId() : null)) {
                itemClinic.setFavorite(Boolean.FALSE);
            }
        }

        ClinicAdapter2 adapter = this$0.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    private static final void onViewCreated$lambda$10$lambda$8(EditText tvKeyword, View view) {
        Intrinsics.checkNotNullParameter(tvKeyword, "$tvKeyword");
        // Clearing the text fires the TextWatcher, which hides the clear icon and, when filtering
        // is enabled, refilters with an empty keyword.
        tvKeyword.setText((CharSequence) null);
    }
    private static final void onViewCreated$lambda$11(HospitalSearchDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
    public final void setOnFinishListener(OnFinishListener onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this.onFinish = onFinish;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_search_hospital_by_name, container, false);
        // id follows the view being checked, so the exception below names the first one missing;
        // for example, when imvClose is absent the chain falls through with id still set to
        // R.id.imvClose.
        int id = R.id.btn_back;
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.imgSearch;
            // imgSearch and searchPanel must exist, but they are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.imgSearch) != null) {
                id = R.id.imvClose;
                ImageView imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose);
                if (imvClose != null) {
                    id = R.id.rvListRatingHospital;
                    RecyclerView rvListRatingHospital = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListRatingHospital);
                    if (rvListRatingHospital != null) {
                        id = R.id.searchPanel;
                        if (ViewBindings.findChildViewById(view, R.id.searchPanel) != null) {
                            id = R.id.tvKeyword;
                            EditText tvKeyword = (EditText) ViewBindings.findChildViewById(view, R.id.tvKeyword);
                            if (tvKeyword != null) {
                                // The layout root must be a LinearLayout, or this cast throws.
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new SearchHospitalByNameBinding(root, btnBack, imvClose, rvListRatingHospital, tvKeyword);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so that later getBinding calls fail at once instead of
        // touching a destroyed view.
        this.binding = null;
    }

    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The listener runs before super.onDismiss, for both user and programmatic dismissals.
        if (this.onFinish != null) {
            OnFinishListener onFinishListener = this.onFinish;
            Intrinsics.checkNotNull(onFinishListener);
            onFinishListener.onFinish();
        }
        super.onDismiss(dialog);
    }

    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scoped to this fragment, so a recreated fragment gets the same view model instance, and
        // its LiveData replays the latest values to the new observers.
        ViewModelProvider dependencyProvider = new ViewModelProvider(this);
        ClinicViewModel clinicViewModel = (ClinicViewModel) dependencyProvider.get(ClinicViewModel.class);
        viewModel = clinicViewModel;
        Bundle arguments = getArguments();
        boolean isCovid = arguments != null ? arguments.getBoolean("isCovid", false) : false;

        // covidMode is only ever set to true here; a false argument leaves the view model's
        // current value unchanged.
        if (isCovid) {
            if (clinicViewModel != null) {
                clinicViewModel.covidMode = true;
            }

        }
        ClinicViewModel clinicViewModel2 = this.viewModel;
        if (clinicViewModel2  != null) {
            LiveData clinicList = clinicViewModel2 .clinicList;
            if (clinicList != null) {
                // Runs on every clinicList emission.
                Function1 function = new Function1() {
                    public final void onClinicsLoaded(List<DetailClinic> list) {
                        // Refilled in place because the field is final; each emission then
                        // replaces the previous adapter with a fresh one over the same list.
                        clinics.clear();
                        clinics.addAll(list);
                        ClinicAdapter2 clinicAdapter = new ClinicAdapter2(
                                HospitalSearchDialog.this.getChildFragmentManager(),
                                clinics
                        );
                        HospitalSearchDialog.this.adapter = clinicAdapter;

                        if (adapter != null) {
                            // Actions other than delete and update are ignored. Both record
                            // currentItem as selectedClinic after asking the view model to load it
                            // by id, delete through loadClinicById and update through
                            // loadClinicsById.
                            adapter.setActionListener(new ClinicAdapter2.ActionListener() {

                                public void onAction(String action, int position, DetailClinic currentItem) {
                                    Intrinsics.checkNotNullParameter(action, "action");
                                    Intrinsics.checkNotNullParameter(currentItem, "currentItem");
                                    if (Intrinsics.areEqual(action, "delete")) {
                                        ClinicViewModel viewModel = HospitalSearchDialog.this.viewModel;
                                        if (viewModel != null) {
                                            viewModel.loadClinicById(currentItem.getId());
                                        }
                                        selectedClinic = currentItem;
                                    } else if (Intrinsics.areEqual(action, "update")) {
                                        ClinicViewModel viewModel2 = HospitalSearchDialog.this.viewModel;
                                        if (viewModel2 != null) {
                                            viewModel2.loadClinicsById(currentItem.getId());
                                        }
                                        selectedClinic = currentItem;
                                    }
                                }
                            });
                        }

                        SearchHospitalByNameBinding binding = HospitalSearchDialog.this.getBinding();
                        // getBinding throws if an emission arrives after the view has been
                        // destroyed.
                        binding.rvListRatingHospital.setAdapter(HospitalSearchDialog.this.adapter);

                        SearchHospitalByNameBinding binding2 = HospitalSearchDialog.this.getBinding();
                        // Filtering is paused while the list scrolls and reapplied once it comes to rest.
                        binding2.rvListRatingHospital.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                                // 0 is SCROLL_STATE_IDLE. When the list comes to rest after a
                                // scroll, the current keyword is applied once, which catches up on
                                // text typed while filtering was paused; an idle event with no
                                // scroll before it changes nothing.
                                if (newState == 0) {
                                    if (!filterEnabled) {
                                        ClinicAdapter2 currentAdapter = adapter;
                                        if (currentAdapter != null) {
                                            Filter filter = currentAdapter.getFilter();
                                            if (filter != null) {
                                                filter.filter(getBinding().tvKeyword.getText().toString());
                                            }
                                        }
                                        filterEnabled = true;
                                    }
                                } else if (filterEnabled) {
                                    filterEnabled = false;
                                }

                                super.onScrollStateChanged(recyclerView, newState);
                            }
                        });
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClinicsLoaded((List<DetailClinic>) o);
                        return Unit.INSTANCE;
                    }
                };
                // Observed with the fragment as lifecycle owner; LambdaObserver passes each value
                // to the function above.
                clinicList.observe(this, new LambdaObserver(function));
            }
        }
        ClinicViewModel clinicViewModel3 = this.viewModel;
        if (clinicViewModel3 != null) {
            LiveData clinicError = clinicViewModel3.clinicError;
            if (clinicError != null) {
                clinicError.observe(this, new ChangeObserver(this, 0));
            }
        }
        ClinicViewModel clinicViewModel4 = this.viewModel;
        if (clinicViewModel4 != null) {
            LiveData clinicDetails = clinicViewModel4.clinicDetails;
            if (clinicDetails != null) {
                clinicDetails.observe(this, new ChangeObserver(this, 1));
            }
        }
        setupRecyclerView();
        ClinicViewModel clinicViewModel5 = this.viewModel;
        if (clinicViewModel5 != null) {
            // In covid mode the search is narrowed by a type value; otherwise null is passed for
            // both the query and the type, so the first request carries no keyword.
            String type = clinicViewModel5.covidMode ? "BVCovid" : null;
            CompositeDisposable compositeDisposable = clinicViewModel5.getCompositeDisposable();
            Flow<List<DetailClinic>> request = ApiProvider.getService(clinicViewModel5.getApplication()).searchClinics(null, type);
            Flow scheduledRequest = SchedulerHelper.applySchedulers(request, request, AndroidSchedulers.mainThread(), 0);
            ClinicsCallback clinicsCallback = new ClinicsCallback(clinicViewModel5, 1);
            ConsumerAdapter2 onSuccess = new ConsumerAdapter2(17, clinicsCallback);
            ErrorDispatcher errorDispatcher = new ErrorDispatcher(27, clinicViewModel5);
            ConsumerAdapter2 onError = new ConsumerAdapter2(18, errorDispatcher);
            ConsumerPair observer = new ConsumerPair(0, onSuccess, onError);
            scheduledRequest.subscribe(observer);
            // The subscription is added to the view model's CompositeDisposable, so its lifetime
            // follows that container rather than this dialog's view.
            compositeDisposable.add(observer);
        }
        SearchHospitalByNameBinding binding = getBinding();
        EditText tvKeyword = binding.tvKeyword;
        Intrinsics.checkNotNullExpressionValue(tvKeyword, "binding.tvKeyword");
        ImageView imvClose = binding.imvClose;
        Intrinsics.checkNotNullExpressionValue(imvClose, "binding.imvClose");
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 0 is VISIBLE and 8 is GONE, so the clear icon shows only while the field holds
                // text.
                imvClose.setVisibility(String.valueOf(s).length() > 0 ? 0 : 8);

                // While the list scrolls, keystrokes are not filtered here; the scroll listener
                // applies the latest text once scrolling stops. Before the first clinicList
                // emission the adapter is null, so typing only toggles the icon.
                if (filterEnabled && adapter != null) {
                    Filter filter = adapter.getFilter();
                    if (filter != null) {
                        filter.filter(s);
                    }
                }
            }
        });
        imvClose.setOnClickListener(new SearchTextClickListener(tvKeyword, 1));
        binding.btnBack.setOnClickListener(new ClickRouter(19, this));
    }



    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private SearchHospitalByNameBinding getBinding() {
        SearchHospitalByNameBinding searchHospitalBinding = this.binding;
        Intrinsics.checkNotNull(searchHospitalBinding);
        return searchHospitalBinding;
    }

    // Entry points used by the click and observer classes.
    public static void onBackClick(HospitalSearchDialog dialog, View view) {
        onViewCreated$lambda$11(dialog, view);
    }

    public static void clearKeyword(EditText tvKeyword, View view) {
        onViewCreated$lambda$10$lambda$8(tvKeyword, view);
    }

    public static void onFavoriteRemoved(HospitalSearchDialog dialog, Object it) {
        onFavoriteRemoved$lambda$4(dialog, it);
    }

    public static void onFavoriteAdded(HospitalSearchDialog dialog, Object it) {
        onFavoriteAdded$lambda$3(dialog, it);
    }

    /**
     * Called from onDismiss every time the dialog closes.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        /**
         * Stores the flag under isCovid, where onViewCreated reads it back.
         */
        public  HospitalSearchDialog newInstance(boolean isCovid) {
            HospitalSearchDialog hospitalSearchDialog  = new HospitalSearchDialog();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isCovid", isCovid);
            hospitalSearchDialog .setArguments(arguments);
            return hospitalSearchDialog;
        }

        /** Default-argument form: bit 1 of mask leaves isCovid false. */
        public static HospitalSearchDialog create(Factory factory, boolean isCovid, int mask, Object marker) {
            // Example: mask 1 with isCovid true gives false; mask 0 with isCovid true passes true
            // through.
            return factory.newInstance((mask & 1) == 0 && isCovid);
        }
    }

    public static HospitalSearchDialog newInstance() {
        return Companion.newInstance(false);
    }

    public static HospitalSearchDialog newInstance(boolean isCovid) {
        return Companion.newInstance(isCovid);
    }
}
