package app.listeners2;

import io.reactivex.functions.Action;

/**
 * The view model's Rx completions: action 0 ends a rating, 1 a confirm, 2 a read-all; any other
 * value ends a delete.
 */
public final class ViewModelRunnable
        implements Action {
    public final int action;
    public final PromotionViewModel viewModel;

    public ViewModelRunnable(PromotionViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                PromotionViewModel.onRatingComplete(this.viewModel);
                break;
            case 1:
                PromotionViewModel.onConfirmComplete(this.viewModel);
                break;
            case 2:
                PromotionViewModel.onReadAllComplete(this.viewModel);
                break;
            default:
                PromotionViewModel.onDeleteComplete(this.viewModel);
        }

    }
}
