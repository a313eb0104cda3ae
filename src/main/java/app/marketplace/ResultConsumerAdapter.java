/*
 * An RxJava Consumer bound to one MkOrderDetailViewModel. Index 0 forwards each emitted value to
 * forwardMarkSubmitting and any other index to forwardMarkActivated, and the value is passed on
 * unchanged and untyped.
 */
package app.marketplace;

import io.reactivex.functions.Consumer;

public final class ResultConsumerAdapter implements Consumer {
    public final int index;
    public final MkOrderDetailViewModel owner;

    public ResultConsumerAdapter(MkOrderDetailViewModel mkOrderDetailViewModel, int index) {
        this.index = index;
        this.owner = mkOrderDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int visibility = this.index;
        MkOrderDetailViewModel viewModel = this.owner;
        switch (visibility) {
            case 0:
                MkOrderDetailViewModel.forwardMarkSubmitting(viewModel, obj);
                return;
            default:
                MkOrderDetailViewModel.forwardMarkActivated(viewModel, obj);
                return;
        }
    }
}
