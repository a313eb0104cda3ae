/*
 * Handles each page of products that the fragment's LiveData delivers. It swaps the loading
 * container for the list, skips a page already shown, and appends new rows to the adapter and to
 * the fragment's data list. It then records the total count, advances pageIndex, posts a loading
 * row at 500 ms and its removal at 1000 ms, and rebinds the retry button. ClickDispatcher and
 * DelayedAction2 reach the private helpers through the static invoke bridges.
 */
package app.dorvetix.finished;

import android.os.Handler;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

final class ProductLoadObserver extends Lambda implements Function1 {
    final WaitingPaymentFragment fragment;

    @Override
    public Object invoke(Object value) {
        this.onProductLoaded((DorveTixProductModel) value);
        return Unit.INSTANCE;
    }

    public final void onProductLoaded(DorveTixProductModel moreItems) {
        WaitingPaymentFragment.bindingOf(this.fragment).loadContainer.setVisibility(View.GONE);
        WaitingPaymentFragment.bindingOf(this.fragment).rcvMedicalProductOrderProcessing.setVisibility(View.VISIBLE);
        // A view rebuilt from the back stack gets the last page again; its rows are still in the
        // kept adapter, and pageIndex has already moved past it.
        if (moreItems != null && moreItems == this.fragment.shownModel) {
            return;
        }
        this.fragment.shownModel = moreItems;

        Handler handler = new Handler();
        WaitingPaymentFragment that = fragment;
        // Runs half a second later, after bindItems below has added this page: the loading row,
        // dropped again after a second (as CompletePaymentFragment does).
        handler.postDelayed(()->clearAdapterIfItems(moreItems , that), 500L);
        // This is cleared before the checks below, so even a null page lets scrolling ask again.
        fragment.setLoading(false);
        if (moreItems != null) {
            WaitingPaymentFragment fragment = this.fragment;
            WaitingPaymentFragment.bindItems(fragment, moreItems.getItems());
            fragment.getData().addAll(moreItems.getItems());
            Integer count = moreItems.getCount();
            fragment.setTotalItem(count);
        }

        // With a total of 25 and 20 rows held, 20 <= 25, so pageIndex goes from, say, 2 to 3.
        // Equal counts still advance it, and onLoadMore's totalItem > size check then stops
        // further requests.
        if (fragment.getData().size() <= fragment.getTotalItem()) {
            fragment.setPageIndex(fragment.getPageIndex() + 1);
        }
        WaitingPaymentFragment fragment = this.fragment;
        new Handler().postDelayed(() -> removeLoadingIfItems(moreItems, fragment), 1000L);
        WaitingPaymentFragment.bindingOf(this.fragment).btnRetry.setOnClickListener((it) -> {
            this.showLoadingOnRetry(this.fragment, it);
        });
        
    }

    private static final void clearAdapterIfItems(DorveTixProductModel data, WaitingPaymentFragment fragment) {
        if (data != null && data.getItems() != null) {
            WaitingPaymentFragment.adapterOf(fragment).addLoadingView();
        }

    }

    private static final void removeLoadingIfItems(DorveTixProductModel moreItems, WaitingPaymentFragment fragment) {
        if (moreItems != null && moreItems.getItems() != null) {
            WaitingPaymentFragment.adapterOf(fragment).removeLoadingView();
        }
    }

    private static final void showLoadingOnRetry(WaitingPaymentFragment fragment, View it) {
        WaitingPaymentFragment.bindingOf(fragment).loadingBar.setVisibility(View.VISIBLE);
        WaitingPaymentFragment.bindingOf(fragment).retryContainer.setVisibility(View.INVISIBLE);
        // Retry always asks for page 0 with ten items, whatever pageIndex holds. With no view
        // model, the loading bar shows and nothing is requested.
        if (WaitingPaymentFragment.viewModelOf(fragment) != null) {
            WaitingPaymentFragment.viewModelOf(fragment).loadMoreItems(0, 10);
        }

    }

    public ProductLoadObserver(WaitingPaymentFragment fragment) {
        // The 1 is the function's arity, as Kotlin's Lambda base class expects.
        super(1);
        this.fragment = fragment;
    }

    /**
     * Static bridges let ClickDispatcher and DelayedAction2 call the private helpers.
     */
    public static void invokeRetry(WaitingPaymentFragment fragment, View view) {
        showLoadingOnRetry(fragment, view);
    }

    public static void invokeRemoveLoading(DorveTixProductModel model, WaitingPaymentFragment fragment) {
        removeLoadingIfItems(model, fragment);
    }

    public static void invokeClearAdapter(DorveTixProductModel model, WaitingPaymentFragment fragment) {
        clearAdapterIfItems(model, fragment);
    }
}
