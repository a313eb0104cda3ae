/*
 * Hosts a home-care catalog screen with a category list, a product list, a search box, a back
 * button and a tappable hotline. onCreateView builds the view binding, then onViewCreated calls
 * addObserver, which wires the fragment-scoped view model's LiveData to the lists, and then
 * setEvent, which attaches click and search handlers. loadCategories fills the categories, and
 * their observer then requests products for the first category. Category taps and debounced search
 * text also request products, and each product result refills the shared products list and
 * rebuilds the product adapter. The binding exists only between onCreateView and onDestroyView,
 * and the handlers read it through getBinding.
 */
package homecare2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.BaseFragment;

import binding.HomeCareBinding;
import binding.ProgressBinding;
import binding.SearchBarBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import listener.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import reactive.EventStream;

import textchanges.TextChangeObservable;

import textevents.TextChangeEvent;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomeCareCategory;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity;

public final class HomeCareListFragment extends BaseFragment {

    /**
     * Backing list for each new product adapter; the product observers clear and refill it in
     * place, and the adapter holds this same list by reference.
     */
    private final ArrayList<HomeCareProduct> products = new ArrayList<>();
    /**
     * Set in addObserver and null until then, which is why the click and search handlers check it
     * before each use.
     */
    private HomeCareViewModel viewModel;
    /**
     * Backing list for the category adapter, cleared and refilled each time the categories
     * LiveData emits.
     */
    private final ArrayList<HomeCareCategory> categories = new ArrayList<>();
    /**
     * Non-null only between onCreateView and onDestroyView; read through getBinding, which fails
     * at once outside that window.
     */
    private HomeCareBinding binding;
    /**
     * Replaced by every setupCategoryList call; the search handler uses it to move the category
     * selection back to position 0.
     */
    private HomeCareCategoryAdapter categoryAdapter;

    /**
     * Back button handler: finishes the whole hosting activity, not just this fragment.
     */
    private static final void finishActivity(HomeCareListFragment fragment,
                                             View view) {
        fragment.requireActivity().finish();
    }
    
    /** CategoryClickListener case 9. */
    public static void forwardDialHotline(HomeCareListFragment fragment, HomeCareBinding binding, View view) {
        dialHotline(fragment, binding, view);
    }

    /**
     * Reads the hotline text at click time, so whatever tvHotline shows then is dialed.
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; for the text 19001234 the URI is tel:19001234.
     */
    private static final void dialHotline(HomeCareListFragment fragment,
                                          HomeCareBinding binding,
                                          View view) {
        Context context = fragment.requireContext();
        String hotline = binding.tvHotline.getText().toString();
        if (hotline != null) {
            context.startActivity(new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:".concat(hotline))));
        }

    }

    /**
     * Lets the search stream's subscriber lambda call the Function1 handler; the Unit result is
     * discarded.
     */
    private static final void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }

    // ClickRouter's catch-all and SearchTextClickListener's default reach the private handlers here.
    public static void forwardFinishActivity(HomeCareListFragment fragment, View view) {
        finishActivity(fragment, view);
    }

    public static void forwardClearSearchText(EditText searchInput, View view) {
        clearSearchText(searchInput, view);
    }

    // DispatchConsumer case 12 hands the value to the callback it was built with.
    public static void forwardInvokeCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }
    

    /**
     * Emptying the field triggers the text watcher, which hides the clear icon again.
     */
    private static final void clearSearchText(EditText searchInput,
                                              View view) {
        searchInput.setText("");
    }

    /**
     * Builds the binding by hand. Each required child is looked up in turn, and the first one that
     * is missing aborts with an exception naming it; the root is returned only when all of them
     * are found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(
                R.layout.fragment_homecare, container, false);

        // Tracks the id of the view being looked up, for the error below
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = vn.fenmelio.milatro.R.id.line1;
            // line1, line2, panelHotline, searchPanel and tvProduct only have to exist; none of
            // them is kept in the binding.
            if (ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.line1) != null) {
                missingId = R.id.line2;
                if (ViewBindings.findChildViewById(view, R.id.line2) != null) {
                    missingId = R.id.loadingView;
                    View loadingView = ViewBindings.findChildViewById(view, R.id.loadingView);
                    if (loadingView != null) {
                        ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) loadingView;
                        // The same progress bar is passed as both the root and the bar of the
                        // nested binding.
                        ProgressBinding
                                loadingBinding = new ProgressBinding(loadingBar, loadingBar, 4);
                        missingId = R.id.panelHotline;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.panelHotline)
                                != null) {
                            missingId = R.id.rvCategory;
                            RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCategory);
                            if (rvCategory != null) {
                                // If rvProduct is absent, the chain stops here with missingId
                                // already holding R.id.rvProduct, and the thrown message names
                                // that resource.
                                missingId = R.id.rvProduct;
                                RecyclerView rvProduct = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvProduct);
                                if (rvProduct != null) {
                                    // This lookup runs before missingId is updated, which is
                                    // harmless because its null check comes after the update.
                                    View searchBarView = ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.search_bar);
                                    missingId = vn.fenmelio.milatro.R.id.search_bar;
                                    if (searchBarView != null) {
                                        // The search bar is an included layout, so it gets its own
                                        // binding; setEvent later reads its input field and clear
                                        // icon.
                                        SearchBarBinding searchBar =
                                                SearchBarBinding.bind(searchBarView);
                                        missingId = R.id.searchPanel;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchPanel)
                                                != null) {
                                            missingId = R.id.tvHotline;
                                            TextView tvHotline = (TextView) ViewBindings.findChildViewById(view, R.id.tvHotline);
                                            if (tvHotline != null) {
                                                missingId = R.id.tvNotFound;
                                                TextView tvNotFound = (TextView) ViewBindings.findChildViewById(view, R.id.tvNotFound);
                                                if (tvNotFound != null) {
                                                    missingId = R.id.tvProduct;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvProduct) != null) {
                                                        // The inflated root is cast to RelativeLayout, so
                                                        // the layout's root element must be one.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        this.binding = new HomeCareBinding(
                                                                root, btnBack, loadingBinding, rvCategory, rvProduct,
                                                                searchBar, tvHotline, tvNotFound);
                                                        return root;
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

        // getResourceName turns the numeric id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree while the fragment itself lives on;
        // observers registered with the view lifecycle owner are removed at this point too.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both calls read the binding, so they rely on onCreateView having set it. Observers are
        // attached first, and addObserver ends by requesting categories.
        this.addObserver();
        this.setEvent();
    }

    private final void setupCategoryList() {
        RecyclerView recyclerView = this.getBinding().rvCategory;
        // Fixed size lets RecyclerView skip re-measuring itself when its contents change; turning
        // off motion-event splitting stops two fingers from touching two rows at once.
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = this.requireContext();
        ArrayList<HomeCareCategory> categoryList = this.categories;
        // A new adapter is built on every categories emission, and its selection listener is
        // attached before setAdapter swaps it in.
        this.categoryAdapter = new HomeCareCategoryAdapter(
                context, categoryList);

        this.categoryAdapter.setSelectionListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                this.onCategoryClicked(position,
                        (HomeCareCategory) item);
            }

            public void onCategoryClicked(int position,
                                          HomeCareCategory category) {
                // Reads the viewModel field at click time rather than a copy taken when the
                // listener was made.
                HomeCareViewModel model = viewModel;
                if (model != null) {
                    String categoryCode;
                    // A null item passes a null code to loadProduct instead of failing.
                    if (category != null) {
                        categoryCode = category.getCategoryCode();
                    } else {
                        categoryCode = null;
                    }

                    model.loadProduct(categoryCode);
                }

            }
        });
        recyclerView.setAdapter(this.categoryAdapter);
    }

    /**
     * Runs after every product result: a new adapter over the refilled products list replaces the
     * old one, so no change notification is needed.
     */
    private final void setupProductList() {
        RecyclerView recyclerView = this.getBinding().rvProduct;
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = this.requireContext();
        ArrayList<HomeCareProduct> productList = this.products;
        HomeCareProductAdapter adapter = new HomeCareProductAdapter(
                context, productList);
        // Taps arrive from the adapter's click handler, which already drops rows that have no
        // adapter position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                this.onProductClicked(position,
                        (HomeCareProduct) item);
            }
            
            public void onProductClicked(int position,
                                         HomeCareProduct product) {
                if (product != null) {
                    HomeCareServiceActivity.Companion companion =
                            HomeCareServiceActivity.Companion;
                    FragmentActivity activity =
                            HomeCareListFragment.this.requireActivity();
                    // Opens the service detail screen for the tapped product, started from the
                    // hosting activity.
                    companion.start(activity, product);
                    
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registers up to five observers, all tied to the view lifecycle, then starts the first load.
     * Each stream is observed only when its getter returns non-null, and each Function1 handler is
     * wrapped in FunctionObserver so LiveData can call it.
     */
    private final void addObserver() {
        ContentLoadingProgressBar loadingBar =
                (ContentLoadingProgressBar) this.getBinding().loadingView.mainView;
        TextView tvNotFound = this.getBinding().tvNotFound;
        // ViewModelProvider(this) scopes the model to this fragment, so it survives view
        // recreation and a recreated view observes the same LiveData again.
        this.viewModel =
                (HomeCareViewModel) new ViewModelProvider(this).get(HomeCareViewModel.class);
        LiveData liveData = this.viewModel.getLoading();
        if (liveData != null) {
            LifecycleOwner owner = this.getViewLifecycleOwner();
            // A true loading flag shows the progress bar and false hides it.
            Function1 loadingHandler = new LoadingToggler(
                    loadingBar);
            liveData.observe(owner, new FunctionObserver(
                    loadingHandler));
        }

        BaseViewModel baseModel = this.viewModel;
        if (baseModel != null) {
            liveData = baseModel.getError();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                // Errors are observed but discarded, so they produce no change on this screen.
                Function1 errorHandler = ErrorIgnorer.INSTANCE;
                liveData.observe(owner, new FunctionObserver(errorHandler));
            }
        }

        baseModel = this.viewModel;
        if (baseModel != null) {
            // getResult delivers product lists that are handled exactly like the getProducts lists
            // below.
            liveData = baseModel.getResult();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                final class ProductSearchHandler extends Lambda
                        implements Function1 {
                    public ProductSearchHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.handleProducts((ArrayList) value);
                        return Unit.INSTANCE;
                    }

                    /**
                     * The list is refilled in place before the adapter is rebuilt, because the new
                     * adapter reads this same list. Visibility 8 is GONE and 0 is VISIBLE, so with
                     * 3 products the not-found label hides and with 0 it shows.
                     */
                    public final void handleProducts(ArrayList<HomeCareProduct> list) {
                        products.clear();
                        products.addAll(list);
                        setupProductList();
                        int visibility;
                        if (products.size() > 0) {
                            visibility = 8;
                        } else {
                            visibility = 0;
                        }

                        tvNotFound.setVisibility(visibility);
                    }
                }

                Function1 resultHandler = new ProductSearchHandler();
                liveData.observe(owner, new FunctionObserver(
                        resultHandler));
            }
        }

        HomeCareViewModel homeCareModel = this.viewModel;
        if (homeCareModel != null) {
            liveData = homeCareModel.getCategories();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                final class CategoryResultHandler extends Lambda
                        implements Function1 {
                    public CategoryResultHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.handleCategories((ArrayList) value);
                        return Unit.INSTANCE;
                    }

                    /**
                     * After the categories are replaced and their list is rebuilt, products are
                     * requested right away so the product list follows the first category.
                     */
                    public final void handleCategories(ArrayList<HomeCareCategory> list) {
                        categories.clear();
                        categories.addAll(list);
                        setupCategoryList();
                        HomeCareViewModel model = viewModel;
                        if (model != null) {
                            // Load the products of the first category
                            HomeCareCategory category =
                                    (HomeCareCategory) CollectionsKt.firstOrNull(categories);
                            // With no categories, firstOrNull returns null and loadProduct
                            // receives a null code.
                            model.loadProduct(category != null ? category.getCategoryCode() : null);
                        }
                    }
                }

                Function1 categoryHandler = new CategoryResultHandler();
                liveData.observe(owner, new FunctionObserver(
                        categoryHandler));
            }
        }

        homeCareModel = this.viewModel;
        if (homeCareModel != null) {
            liveData = homeCareModel.getProducts();
            if (liveData != null) {
                LifecycleOwner owner = this.getViewLifecycleOwner();
                final class ProductListHandler extends Lambda
                        implements Function1 {
                    public ProductListHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.handleProducts((ArrayList) value);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Same replace, rebuild and toggle steps as the result handler; whichever
                     * LiveData emits last decides what the list shows.
                     */
                    public final void handleProducts(ArrayList<HomeCareProduct> list) {
                        products.clear();
                        products.addAll(list);
                        setupProductList();
                        int visibility;
                        if (products.size() > 0) {
                            visibility = 8;
                        } else {
                            visibility = 0;
                        }

                        tvNotFound.setVisibility(visibility);
                    }
                }

                Function1 productHandler = new ProductListHandler();
                liveData.observe(owner, new FunctionObserver(
                        productHandler));
            }
        }

        homeCareModel = this.viewModel;
        if (homeCareModel != null) {
            // Requested last, after every observer is attached; the categories reply then chains
            // into the first product load.
            homeCareModel.loadCategories();
        }

    }

    /**
     * Wires the back and hotline clicks, the debounced search, and the clear icon's visibility and
     * action; it reads the binding, so it needs the view to exist.
     */
    private final void setEvent() {
        HomeCareBinding currentBinding = this.getBinding();
        ImageView clearButton = this.getBinding().searchBar.icClearText;
        EditText searchInput = this.getBinding().searchBar.edtInputKeyWord;
        currentBinding.btnBack.setOnClickListener(view -> finishActivity(this, view));
        // The lambda keeps currentBinding, the binding of the view being wired, and reads the
        // hotline from it.
        currentBinding.tvHotline.setOnClickListener(view -> dialHotline(this, currentBinding, view));
        TextChangeObservable textChanges = new TextChangeObservable(searchInput);
        // Emits only after 600 ms without a new change, drops consecutive events that compare
        // equal, subscribes on the io scheduler and delivers on the main thread, where the handler
        // touches views. Typing a, ab and abc within 600 ms yields one emission after the last
        // keystroke.
        EventStream searchStream = new TextChangeObservable(textChanges).debounce(600L,
                TimeUnit.MILLISECONDS).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        
        final class SearchHandler extends Lambda
                implements Function1 {
            public SearchHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.handleSearchText((TextChangeEvent) value);
                return Unit.INSTANCE;
            }

            /**
             * Each search moves the category selection back to the first row. It then searches
             * with the field's current text, not the event's copy, so the query matches what is on
             * screen when it runs.
             */
            public final void handleSearchText(TextChangeEvent event) {
                HomeCareCategoryAdapter adapter = categoryAdapter;
                if (adapter != null) {
                    adapter.setSelectedPosition(0);
                }

                Editable text = searchInput.getText();
                HomeCareViewModel model = viewModel;
                if (model != null) {
                   model.searchProducts(text.toString());
                }

            }
        }

        SearchHandler searchHandler = new SearchHandler();
        // The subscription is handed to BaseFragment through addSubscription, and each event goes
        // through invokeCallback to the handler.
        this.addSubscription(searchStream.subscribe(value -> invokeCallback(searchHandler, value)));
        searchInput.setHint(this.getString(R.string.search_package));
        // The watcher only toggles the clear icon; searching is driven by the stream above.
        searchInput.addTextChangedListener(new SearchTextWatcher(
                clearButton));
        clearButton.setOnClickListener(view -> clearSearchText(searchInput, view));
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException when binding is null, that is, before
     * onCreateView or after onDestroyView.
     */
    private final HomeCareBinding getBinding() {
        HomeCareBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }
}
