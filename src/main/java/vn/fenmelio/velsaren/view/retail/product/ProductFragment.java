/*
 * Shows a product list screen made of a category strip, a two-column product grid and a search
 * box; the box text and the current category code are the inputs to
 * ProductViewModel.searchProducts. onViewCreated first calls addObserver, which creates the view
 * model, observes loading, error, category and search LiveData, and then requests categories; it
 * then calls setEvent, which wires the buttons and a debounced search stream. Each category
 * emission rebuilds the category adapter and can start a search, and each successful search
 * replaces the product list and rebuilds the grid adapter. The fields from and categoryCode are
 * shared state: from decides whether setupCategories searches, and categoryCode goes with every
 * later search.
 */
package vn.fenmelio.velsaren.view.retail.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import binding.ProductBinding;
import binding.SearchBarBinding;

import kotlin.collections.CollectionsKt;

import app.home.SpacingItemDecoration;

import app.ui.dialog.ErrorInfoDialog;

import app.event.AppGlobals;

import listener.OnItemClickListener;

import app.log.tags.LogTagHolder;

import androidx.lifecycle.ViewModelProvider;

import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;

import app.retail.CategoryAdapter;
import app.retail.ProductDetailAdapter;
import app.retail.ProductViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import stream.EventStream;

import textchanges.TextChangeObservable;

import textevents.TextChangeEvent;

import app.enums.AppScreen;

import app.ui.click.BaseFragment;

import t7.DateUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Category;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.model.ProductResponse;
import vn.fenmelio.velsaren.view.retail.shopping_cart.OrderProductActivity;

public final class ProductFragment extends BaseFragment {
    private ProductBinding binding;
    private ProductViewModel viewModel;
    /**
     * Backing list for the grid adapter, cleared and refilled in place on each successful search.
     */
    private final ArrayList<Product> products = new ArrayList<>();
    /**
     * Backing list for the category adapter, cleared and refilled on each categories emission.
     */
    private final ArrayList<Category> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Holds the "from" argument, or "" when it is absent; "banner" and "HomeInteractive" stop
     * setupCategories from searching, and for them onViewCreated may run its own keyword search
     * instead.
     */
    private String from = "";
    /**
     * Category code sent with every search from this screen; "ALL" is used when a selected
     * category has no code.
     */
    private String categoryCode = "ALL";

    public ProductFragment() {
    }

    /**
     * Runs on every categories emission, so a fresh adapter replaces the previous one each time,
     * and then it picks which first search to issue, if any.
     */
    private void setupCategories() {
        binding.rvCategory.setHasFixedSize(true);
        binding.rvCategory.setMotionEventSplittingEnabled(false);
        categoryAdapter = new CategoryAdapter(requireContext(), categories);
        categoryAdapter.setOnCategorySelectedListener(new OnItemClickListener<Category>() {
            @Override
            public void onItemClick(int po, Category category) {
                // Selecting a category only records its code and empties the search box; no search
                // is issued here, but the text reset feeds the text-change stream subscribed in
                // setEvent.
                String code = category != null ? category.getCategoryCode() : null;
                ProductFragment.this.categoryCode = code != null ? code : "ALL";
                ProductFragment.this.binding.searchBar.searchInput.setText("");
            }
        });
        binding.rvCategory.setAdapter(categoryAdapter);
        Bundle args = getArguments();
        if (args != null) {
            // -1 marks a missing id, and only positive ids try to select a category.
            int categoryId = args.getInt("categoryId", -1);

            if (!Objects.equals(from, "banner")
                    && !Objects.equals(from, "HomeInteractive")) {
                if (categoryId > 0) {
                    // i is the adapter position of cat, so the match can be highlighted and
                    // scrolled to; a match on the third category gives i = 2, and if no id
                    // matches, nothing is selected and no search runs.
                    int i = 0;
                    for (Category cat : categories) {
                        if (cat.getId() == categoryId) {
                            String code = cat.getCategoryCode();
                            categoryCode = code != null ? code : "ALL";
                            if (categoryAdapter != null)
                                categoryAdapter.setSelectedPosition(i);
                            binding.rvCategory.scrollToPosition(i);
                            if (viewModel != null)
                                viewModel.searchProducts("", cat.getCategoryCode());
                            break;
                        }
                        i++;
                    }
                } else {
                    // No category id was given, so the search uses the current box text and the
                    // current categoryCode.
                    if (viewModel != null)
                        viewModel.searchProducts(binding.searchBar.searchInput.getText().toString(),
                                categoryCode);
                }
            }
        } else {
            if (viewModel != null) {
                String keyword = binding.searchBar.searchInput.getText().toString();
                // With no arguments at all, the first search uses the first category's code, or
                // null when the list is empty; categoryCode itself is left unchanged.
                Category firstCategory = (Category) CollectionsKt.firstOrNull(categories);
                viewModel.searchProducts(keyword, firstCategory != null ? firstCategory.getCategoryCode()
                        : null);
            }
        }

    }

    /**
     * Called after each successful search; a tap opens DetailProductActivity with the product id,
     * or 0 when the item is null.
     */
    private void setupProducts() {
        ProductDetailAdapter adapter = new ProductDetailAdapter(requireContext(),
                this.products, false);
        adapter.setListener(new OnItemClickListener<Product>() {
            @Override
            public void onItemClick(int po, Product product) {
                DetailProductActivity.Companion.start(requireContext(),
                        product != null ? product.getId() : 0);
            }
        });

        binding.rvProduct.setAdapter(adapter);
    }

    private void addObserver() {
        // The view model is scoped to this fragment, so it outlives view recreation, and its
        // LiveData can hand its latest value to the newly attached observers.
        viewModel = (ProductViewModel) new ViewModelProvider(this).get(ProductViewModel.class);

        LiveData<Boolean> loading = viewModel.getLoading();
        if (loading != null) {
            loading.observe(getViewLifecycleOwner(), isLoading -> {
                if (isLoading) binding.loadingBar.show();
                else binding.loadingBar.hide();
            });
        }

        if (viewModel != null) {
            LiveData<Throwable> error = viewModel.getError();
            if (error != null)
                error.observe(getViewLifecycleOwner(), throwable -> {
                    // Each error opens a dialog whose RetryCallback refetches categories when it
                    // is dismissed.
                    ErrorInfoDialog dialog = ErrorInfoDialog.Companion.createForError(throwable, false);
                    dialog.setCallback(new RetryCallback());
                    dialog.show(getChildFragmentManager(), null);
                });
        }


        if (viewModel != null) {
            LiveData<ArrayList<Category>> liveDataCategories = viewModel.getCategoriesLiveData();
            // Copies the emitted list into the shared field before setupCategories reads it.
            if (liveDataCategories != null) liveDataCategories.observe(getViewLifecycleOwner(), categories -> {
                this.categories.clear();
                this.categories.addAll(categories);
                setupCategories();
            });
        }

        if (viewModel != null) {
            LiveData<Object> liveData = viewModel.getSearchLiveData();
            if (liveData != null) liveData.observe(getViewLifecycleOwner(), response -> {
                // The loading bar is hidden for every result kind; empty and network-error results
                // change nothing else, and a generic error is only logged.
                binding.loadingBar.hide();
                if (Objects.equals(response, EmptyResult.INSTANCE)) {

                } else if (Objects.equals(response, NetworkErrorResult.INSTANCE)) {

                } else if (response instanceof ErrorResult) {
                    LogTagHolder.setTag("GenericError").log(new Object[0]);


                } else if (response instanceof SuccessResult) {
                    this.products.clear();
                    // The success value is cast to ProductResponse, so any other payload type
                    // throws ClassCastException here.
                    this.products.addAll(((ProductResponse) ((SuccessResult) response).value).getItems());
                    setupProducts();
                    // The not-found label is shown only when the new list is empty.
                    binding.tvNotFound.setVisibility(products.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });
        }

        // Categories are requested after every observer is attached, so the observers are already
        // in place when the result arrives.
        if (viewModel != null) viewModel.fetchCategories();
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.HEALTH_PRODUCT_LIST;
    }

    private void setEvent() {
        // getBinding throws if the view binding has already been released.
        ProductBinding productBinding = getBinding();
        productBinding.btnBack.setOnClickListener(view -> onBackClick(this, view));
        productBinding.cartPanel.setOnClickListener(view -> onCartClick(this, view));

        SearchBarBinding searchBarBinding = productBinding.searchBar;
        EditText searchInput = searchBarBinding.searchInput;
        if (searchInput == null) {
            throw new NullPointerException("view == null");
        }
        // The box text arrives through a 600 ms debounce, so a search runs only after typing
        // pauses, and equal consecutive events are dropped; results are handled on the main
        // thread.
        EventStream<TextChangeEvent> searchObservable =
                new TextChangeObservable(new TextChangeObservable(searchInput))
                        .debounce(600L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        addSubscription(searchObservable.subscribe(event -> {
            // The handler reads the box text at run time instead of using the event, and it pairs
            // that text with whatever categoryCode is current.
            if (viewModel != null)
                viewModel.searchProducts(productBinding.searchBar.searchInput.getText().toString()
                        , categoryCode);
        }));

        searchBarBinding.searchInput.setHint(getString(R.string.product_portfolio));
        searchBarBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box has text.
                if (!Objects.equals(String.valueOf(s), "") && s != null) {
                    productBinding.searchBar.clearButton.setVisibility(View.VISIBLE);
                } else {
                    productBinding.searchBar.clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBarBinding.clearButton.setOnClickListener(view -> onClearSearch(productBinding, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product, container, false);
        binding = ProductBinding.bind(view);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a live binding; refreshes the cart count badge from AppGlobals.pendingEvents each
        // time the screen resumes.
        DateUtils.updateCartBadge(binding.tvCount, AppGlobals.pendingEvents);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addObserver must run first, because it creates viewModel; until then, the search handler
        // and the auto-search below skip their searches.
        addObserver();
        setEvent();

        Bundle args = getArguments();
        String fromArg = args != null ? args.getString("from") : null;
        from = fromArg != null ? fromArg : "";

        // For banner and home entries with autoSearch true and a non-empty key_search, the box is
        // filled and searched at once. The three keys are then removed, so a recreated view does
        // not repeat the search, and from then reads "" so setupCategories searches normally.
        if (Objects.equals(from, "banner") || Objects.equals(from, "HomeInteractive")) {
            Bundle arguments = getArguments();
            boolean autoSearch = arguments != null ? arguments.getBoolean("autoSearch", false) : false;
            Bundle args2 = getArguments();
            String key_search = args2 != null ? args2.getString("key_search", "") : "";
            if (Objects.equals(autoSearch, true) && key_search != null && key_search.length() != 0) {
                binding.searchBar.searchInput.setText(key_search);
                if (viewModel != null)
                    viewModel.searchProducts(key_search, categoryCode);
                Bundle arguments3 = getArguments();
                if (arguments3 != null) arguments3.remove("from");
                Bundle arguments4 = getArguments();
                if (arguments4 != null) arguments4.remove("autoSearch");
                Bundle arguments5 = getArguments();
                if (arguments5 != null) arguments5.remove("key_search");
            }
        }
        ProductBinding localLayout = binding;
        localLayout.rvProduct.setHasFixedSize(true);
        localLayout.rvProduct.setMotionEventSplittingEnabled(false);
        // Adds a 1dp spacing decoration; index -1 appends it after any existing decorations.
        localLayout.rvProduct.addItemDecoration(new SpacingItemDecoration(
                requireContext(), R.dimen.space_1dp), -1);

        // Lays the grid out as two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        localLayout.rvProduct.setLayoutManager(layoutManager);
    }

    /**
     * Retrying refetches categories rather than the failed search; setupCategories then reissues a
     * search from the new list.
     */
    private final class RetryCallback implements ErrorInfoDialog.Callback {
        @Override
        public void onDismissed() {
            if (viewModel != null) viewModel.fetchCategories();
        }
    }

    private final ProductBinding getBinding() {
        ProductBinding localLayout = binding;
        Objects.requireNonNull(localLayout);
        return localLayout;
    }

    public static void onBackClick(ProductFragment fragment, View it) {
        fragment.requireActivity().onBackPressed();
    }

    public static void onCartClick(ProductFragment fragment, View it) {
        Intent intent = new Intent(fragment.requireContext(), OrderProductActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Emptying the box hides the clear button through the watcher and feeds an empty keyword to
     * the debounced search.
     */
    public static void onClearSearch(ProductBinding temp, View view) {
        temp.searchBar.searchInput.setText("");
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
