package app.listeners2;

/**
 * Action 0 loads promotions, 1 order requests, 2 tracking results; any other value loads item
 * history.
 */
public final class ViewModelRunnable
        implements hf.a_2 {
    public final int action;
    public final PromotionViewModel viewModel;

    public ViewModelRunnable(PromotionViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                PromotionViewModel.loadPromotions(this.viewModel);
                break;
            case 1:
                PromotionViewModel.loadOrderRequest(this.viewModel);
                break;
            case 2:
                PromotionViewModel.loadTrackingResult(this.viewModel);
                break;
            default:
                PromotionViewModel.loadItemHistory(this.viewModel);
        }

    }
}
