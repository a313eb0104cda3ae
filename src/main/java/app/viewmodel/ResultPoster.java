/*
 * Posts order results into an OrderViewModel as a Kotlin one-argument function chosen by kind.
 * Kind 0 clears loading and stores an ItemHistory in historyStatus. Any other kind stores an
 * OrderRequest in historyResult and leaves loading untouched.
 */
package app.viewmodel;

import vn.fenmelio.velsaren.model.ItemHistory;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultPoster extends Lambda implements Function1 {

    public final int kind;

    public final OrderViewModel viewModel;

    public ResultPoster(OrderViewModel orderViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ItemHistory itemHistory = (ItemHistory) obj;
                OrderViewModel orderViewModel = this.viewModel;
                // Loading is cleared first, so observers of historyStatus already see it as false.
                orderViewModel.getLoading().setValue(Boolean.FALSE);
                orderViewModel.historyStatus.setValue(itemHistory);
                return unit;
            default:
                OrderRequest orderRequest = (OrderRequest) obj;
                this.viewModel.historyResult.setValue(orderRequest);
                return unit;
        }
    }
}
