/*
 * Shows a patient's medical records as tabs, one for each top-level record type plus a leading
 * "All" tab, filtered by a horizontal list of years. onViewCreated runs readArguments,
 * setupYearList, addObserver and setEvent in that order. addObserver gets the
 * MedicalRecordTypeViewModel, observes its loading, error, recordsData and typesData LiveData, and
 * then calls loadTypes. Delivered types rebuild the ViewPager through setupTabs, and tapping a
 * year rebuilds it too, so each page is created with the current selectedYear, selectedType and
 * customerId. The cached rootView and the non-empty recordTypes check stop this setup from running
 * again when the view is recreated.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import da.EmitterAction;

import df.Flow;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.call.tasks.DefaultHandlers;

import app.ui.dialog.ErrorInfoDialog;

import java.util.ArrayList;
import java.util.List;

import observers.ConsumerPair;

import app.medicalrecord.YearItem;

import app.ui.click.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import binding.FragmentMedicalRecordBinding;
import binding.ProgressBinding;

import rf.CreateObservable;
import rf.ObserveOnObservable;

import app.viewmodel.ConsumerAdapter;
import app.viewmodel.MedicalRecordTypeViewModel;
import app.viewmodel.ViewModelCallback;

import vn.fenmelio.velsaren.ai.R;

import app.adapter2.MedicalRecordYearAdapter;

public final class MedicalRecordFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Comes from the customer_id argument and stays null when there are no arguments.
     */
    private String customerId;
    private FragmentMedicalRecordBinding binding;
    private MedicalRecordPagerAdapter pagerAdapter;
    /**
     * Written by onRecordTypesLoaded and by the pager's getItem, and handed to each page getItem
     * builds.
     */
    private MedicalRecordType selectedType;
    /**
     * Set to the first year of each recordsData delivery or to the tapped year. It is null until
     * years arrive, or when the list is empty.
     */
    private YearItem selectedYear;
    private MedicalRecordTypeViewModel viewModel;
    private MedicalRecordYearAdapter yearAdapter;
    /**
     * Kept across view recreation so that onCreateView can return the same view tree.
     */
    private View rootView = null;
    /**
     * Shared by reference with MedicalRecordPagerAdapter, so clearing and refilling this list
     * changes what the pager reports.
     */
    private ArrayList<MedicalRecordType> recordTypes = new ArrayList<>();
    /**
     * Backs MedicalRecordYearAdapter. Indexes from year taps refer into this list.
     */
    private ArrayList<YearItem> years = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds one page for each entry of the record type list. The behavior argument 1
     * (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) lets only the visible page reach the resumed state.
     */
    public final class MedicalRecordPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<MedicalRecordType> recordTypes;

        public MedicalRecordPagerAdapter(ArrayList<MedicalRecordType> recordType, FragmentManager fm, int i) {
            super(fm, i);
            Intrinsics.checkNotNullParameter(recordType, "recordType");
            Intrinsics.checkNotNullParameter(fm, "fm");
            this.recordTypes = recordType;
        }

        @Override
        public Fragment getItem(int position) {
            MedicalRecordFragment fragment = MedicalRecordFragment.this;
            // As a side effect, selectedType becomes the type of the page built most recently.
            // Because every page stays offscreen-alive, that need not be the page on screen.
            fragment.selectedType = fragment.recordTypes.get(position);
            // Position 0 is always the "All" entry added in onRecordTypesLoaded, so only that
            // position gets the MedicalRecordFormHelper page.
            return position == 0
                    ? MedicalRecordFormHelper.Companion.newInstance(fragment.selectedYear, fragment.selectedType, fragment.customerId)
                    : MedicalRecordExamFragment.factory.newInstance(fragment.selectedYear, fragment.selectedType, fragment.customerId);
        }

        @Override
        public int getCount() {
            return this.recordTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from getName, so the "All" tab shows the R.string.all text.
            return this.recordTypes.get(position).getName();
        }
    }

    public static void onViewCreated$lambda$10(MedicalRecordFragment r2, View view) {
        Intrinsics.checkNotNullParameter(r2, "this$0");
        // Sends the toolbar's navigation click through the host activity's back handling, the same
        // path the system back button takes.
        r2.requireActivity().onBackPressed();
    }

    /**
     * Must run after onCreateView, because the observers are bound to getViewLifecycleOwner and
     * the loading observer reads the binding. ViewModelProvider(this) scopes the view model to
     * this fragment, so the same instance is returned while the fragment lives.
     */
    private final void addObserver() {
        (this.viewModel = (MedicalRecordTypeViewModel) new ViewModelProvider(this).get(MedicalRecordTypeViewModel.class))
                .getLoading().observe(getViewLifecycleOwner(), loading -> addObserver$lambda$7(this, loading));
        MedicalRecordTypeViewModel medicalRecordTypeViewModel2 = this.viewModel;
        if (medicalRecordTypeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
            throw null;
        }
        medicalRecordTypeViewModel2.getError().observe(getViewLifecycleOwner(), error -> addObserver$lambda$8(this, error));
        MedicalRecordTypeViewModel medicalRecordTypeViewModel3 = this.viewModel;
        if (medicalRecordTypeViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
            throw null;
        }
        medicalRecordTypeViewModel3.recordsData.observe(getViewLifecycleOwner(), list -> addObserver$lambda$9(this, (ArrayList) list));
        MedicalRecordTypeViewModel medicalRecordTypeViewModel4 = this.viewModel;
        if (medicalRecordTypeViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
            throw null;
        }
        medicalRecordTypeViewModel4.typesData.observe(getViewLifecycleOwner(), list -> onRecordTypesLoaded(this, (List) list));
        MedicalRecordTypeViewModel medicalRecordTypeViewModel5 = this.viewModel;
        if (medicalRecordTypeViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
            throw null;
        }
        // The Rx subscription built below is handed to the view model's CompositeDisposable.
        CompositeDisposable compositeDisposable = medicalRecordTypeViewModel5.getCompositeDisposable();
        EmitterAction emitterAction = new EmitterAction(24);
        CreateObservable source = new CreateObservable(0, emitterAction);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Results are delivered on the main thread, work runs on the background scheduler.
        Flow flow = new ObserveOnObservable(source, mainThread, 0).subscribeOn(Schedulers.io());
        ViewModelCallback resultCallback = new ViewModelCallback(medicalRecordTypeViewModel5, 0);
        ConsumerAdapter onNext = new ConsumerAdapter(19, resultCallback);
        DefaultHandlers errorHandler = DefaultHandlers.ERROR;
        ConsumerAdapter onError = new ConsumerAdapter(20, errorHandler);
        // The ConsumerPair is both the subscriber and the Disposable stored in the container, so
        // clearing the container cancels this subscription.
        ConsumerPair observer = new ConsumerPair(0, onNext, onError);
        flow.subscribe(observer);
        compositeDisposable.add(observer);
        MedicalRecordTypeViewModel medicalRecordTypeViewModel6 = this.viewModel;
        if (medicalRecordTypeViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
            throw null;
        }
        // Requests the types only after every observer is in place. The result comes back through
        // typesData into onRecordTypesLoaded.
        medicalRecordTypeViewModel6.loadTypes();
    }

    private static void addObserver$lambda$7(MedicalRecordFragment r2, Boolean bool) {
        Intrinsics.checkNotNullParameter(r2, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // ContentLoadingProgressBar.show and hide apply that widget's own delay and minimum
        // display time, so brief loads may never show the spinner.
        if (bool.booleanValue()) {
            ((ContentLoadingProgressBar) r2.getBinding().loadingView.alternateView).show();
        } else {
            ((ContentLoadingProgressBar) r2.getBinding().loadingView.alternateView).hide();
        }
    }

    private static void addObserver$lambda$8(MedicalRecordFragment r0, Throwable th) {
        Intrinsics.checkNotNullParameter(r0, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        // Each error opens an ErrorInfoDialog, and dismissing that dialog retries loadTypes.
        r0.showError(th);
    }

    /**
     * The year list is replaced in place, so the adapter keeps the same list instance. An empty
     * result leaves no year selected.
     */
    private static void addObserver$lambda$9(MedicalRecordFragment r2, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(r2, "this$0");
        r2.years.clear();
        r2.years.addAll(arrayList);
        // The first entry becomes the selection. This does not rebuild the pager, so the year
        // reaches the pages only when setupViewPager runs next, on a type delivery or a year tap.
        r2.selectedYear = r2.years.isEmpty() ? null : r2.years.get(0);
        MedicalRecordYearAdapter medicalRecordYearAdapter = r2.yearAdapter;
        if (medicalRecordYearAdapter != null) {
            // Redraws the whole list, because its content was replaced wholesale.
            medicalRecordYearAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
            throw null;
        }
    }

    /**
     * recordTypes is cleared here. Each delivery prepends nothing and appends an "All" entry
     * plus every top-level type, so a second delivery replaces the earlier entries. The "All" entry
     * uses id 0, an empty code and a null parentId.
     */
    private static void onRecordTypesLoaded(MedicalRecordFragment r2, List list) {
        Intrinsics.checkNotNullParameter(r2, "this$0");
        ArrayList<MedicalRecordType> recordTypes = r2.recordTypes;
        recordTypes.clear();
        String allName = r2.getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(allName, "getString(R.string.all)");
        String allDisplayName = r2.getString(R.string.all);
        recordTypes.add(new MedicalRecordType(0, "", allName, allDisplayName, false, false, "", null));
        // Only top-level types (no parent or parent id 0) become tabs.
        for (Object item : list) {
            MedicalRecordType type = (MedicalRecordType) item;
            // For example, a type with parentId 5 is dropped, while types with null or 0 are kept
            // in their delivered order.
            if (type.getParentId() == null || type.getParentId().intValue() == 0) {
                r2.recordTypes.add(type);
            }
        }
        // Index 0 is always "All", so there is a default selection even when no top-level types
        // arrive. In that case the pager has that single page.
        r2.selectedType = r2.recordTypes.get(0);
        // Rebuilds the tabs and pager on every delivery, including a reload after an error dialog.
        r2.setupTabs();
    }

    // Entry points used by app.medicalrecord.MedicalRecordFragmentObserver
    public static void forwardLoading(MedicalRecordFragment fragment, Boolean loading) {
        addObserver$lambda$7(fragment, loading);
    }

    public static void forwardError(MedicalRecordFragment fragment, Throwable error) {
        addObserver$lambda$8(fragment, error);
    }

    public static void forwardYears(MedicalRecordFragment fragment, ArrayList years) {
        addObserver$lambda$9(fragment, years);
    }

    public static void forwardRecordTypes(MedicalRecordFragment fragment, List types) {
        onRecordTypesLoaded(fragment, types);
    }

    private final FragmentMedicalRecordBinding getBinding() {
        FragmentMedicalRecordBinding binding = this.binding;
        // Fails once onDestroyView has cleared the binding, so it is usable only while the view
        // exists.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void initView() {
        setupYearList();
    }

    private final void readArguments() {
        Bundle arguments = getArguments();
        // A missing Bundle and a missing customer_id key both leave customerId null.
        this.customerId = arguments != null ? arguments.getString("customer_id") : null;
    }

    private final void setupTabs() {
        // TabLayout mode 0 is MODE_SCROLLABLE and 1 is MODE_FIXED. "All" plus four types (five
        // tabs) scrolls, while four or fewer tabs share the width.
        getBinding().tabLayout.setTabMode(this.recordTypes.size() > 4 ? 0 : 1);
        setupViewPager();
    }

    private final void setupViewPager() {
        ArrayList<MedicalRecordType> arrayList = this.recordTypes;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Replaces the previous adapter and with it the old pages, so every page is built again
        // with the current selectedYear and customerId.
        MedicalRecordPagerAdapter adapter = new MedicalRecordPagerAdapter(arrayList, childFragmentManager, 1);
        this.pagerAdapter = adapter;
        // Keeps every page created. With five types, up to five pages on each side of the current
        // one stay alive, so switching tabs does not rebuild them.
        getBinding().viewPager.setOffscreenPageLimit(this.recordTypes.size());
        ViewPager viewPager = getBinding().viewPager;
        MedicalRecordPagerAdapter adapter2 = this.pagerAdapter;
        if (adapter2 != null) {
            viewPager.setAdapter(adapter2);
            // The tabs are filled from the adapter's getPageTitle values.
            getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("medicalViewPagerAdapter");
            throw null;
        }
    }

    private final void setupYearList() {
        FragmentMedicalRecordBinding binding = getBinding();
        binding.rvYear.setHasFixedSize(true);
        RecyclerView recyclerView = binding.rvYear;
        // Stops touches from being split across children, so two year items cannot take separate
        // simultaneous touches.
        recyclerView.setMotionEventSplittingEnabled(false);
        // Called only for its check: it throws IllegalStateException when the fragment has no
        // context. The result is unused.
        requireContext();
        // A horizontal, non-reversed layout, so years run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        ArrayList<YearItem> arrayList = this.years;
        MedicalRecordYearAdapter medicalRecordYearAdapter = new MedicalRecordYearAdapter(arrayList);
        this.yearAdapter = medicalRecordYearAdapter;
        medicalRecordYearAdapter.setOnYearSelectedListener(new MedicalRecordYearAdapter.OnYearSelectedListener() {
            @Override
            public void onYearSelected(int index) {
                // index comes from the adapter and points into years. The pager is then rebuilt so
                // every page uses the newly chosen year.
                MedicalRecordFragment.this.selectedYear = MedicalRecordFragment.this.years.get(index);
                MedicalRecordFragment.this.setupViewPager();
            }
        });
        MedicalRecordYearAdapter medicalRecordYearAdapter2 = this.yearAdapter;
        if (medicalRecordYearAdapter2 != null) {
            recyclerView.setAdapter(medicalRecordYearAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
            throw null;
        }
    }

    private final void setEvent() {
        getBinding().toolbar.setNavigationOnClickListener(view -> onViewCreated$lambda$10(this, view));
    }

    private final void showError(Throwable e) {
        ErrorInfoDialog errorInfoDialog = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.Companion, e, false, 2, null);
        // Dismissing the dialog calls loadTypes again, and a successful reload rebuilds the tabs
        // through onRecordTypesLoaded.
        errorInfoDialog.setCallback(new ErrorInfoDialog.Callback() {
            @Override
            public void onDismissed() {
                MedicalRecordTypeViewModel medicalRecordTypeViewModel = MedicalRecordFragment.this.viewModel;
                if (medicalRecordTypeViewModel != null) {
                    medicalRecordTypeViewModel.loadTypes();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalVM");
                    throw null;
                }
            }
        });
        errorInfoDialog.show(getChildFragmentManager(), (String) null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Reuses the first inflated tree when there is one. The lookups below still run on it, so
        // the new binding points at the reused views.
        View view = this.rootView != null ? this.rootView : inflater.inflate(R.layout.fragment_medical_record, container, false);
        // id follows the view being looked up, so the exception at the end names the first view
        // that is missing. For example, a missing tabLayout gives a message ending in its resource
        // name.
        int id = R.id.loadingView;
        View loadingView = ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingView != null) {
            ProgressBinding progressBinding = ProgressBinding.bind(loadingView);
            id = R.id.rvYear;
            RecyclerView rvYear = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvYear);
            if (rvYear != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                        if (viewPager != null) {
                            // The root view is cast to LinearLayout, so the layout's root element
                            // has to be one.
                            this.binding = new FragmentMedicalRecordBinding((LinearLayout) view, progressBinding, rvYear, tabLayout, toolbar, viewPager);
                            // The first root view is kept. Later onCreateView calls return that
                            // cached view, and each new binding is bound to it.
                            if (this.rootView == null) {
                                this.rootView = getBinding().root;
                            }
                            return this.rootView;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView still holds the tree for the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Skips all setup once record types are present, as when the cached rootView is shown
        // again. The reused views still carry the year adapter, pager adapter and toolbar listener
        // set earlier.
        if (this.recordTypes.isEmpty() ^ true) {
            return;
        }
        // Order matters. customerId must be read before any page is built, and setupYearList must
        // create yearAdapter before addObserver can deliver years to it, or the years callback
        // throws.
        readArguments();
        initView();
        addObserver();
        setEvent();
    }
}
