/*
 * RxJava consumer for add and update successes: selector 0 calls onAddPinSuccess and any other
 * value calls onUpdatePinSuccess, both on the held view model.
 */
package vn.fenmelio.velsaren.view.pin;

import io.reactivex.functions.Consumer;

public final class PinViewModelConsumer implements Consumer {
  public final int selector;
  public final PinViewModel viewModel;
  
  /**
   * addPIN passes 0 and updatePIN passes 1.
   */
  public PinViewModelConsumer(PinViewModel viewModel, int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
  }
  
  @Override
  public final void accept(Object value) {
    switch (selector) {
        case 0:
            PinViewModel.onAddPinSuccess(viewModel, value);
            break;
        default:
            PinViewModel.onUpdatePinSuccess(viewModel, value);
            break;
    } 
  }
}
