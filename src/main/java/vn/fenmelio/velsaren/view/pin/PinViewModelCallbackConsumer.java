/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, with the selector choosing which static
 * dispatcher receives the function and value. PinViewModel uses selectors 0 to 5, while 6 and any
 * other value go to UpdatePinActivity's timer dispatchers.
 */
package vn.fenmelio.velsaren.view.pin;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class PinViewModelCallbackConsumer implements Consumer {
  public final int selector;
  public final Function1 function;
  
  public PinViewModelCallbackConsumer(int selector, Function1 function) {
    this.selector = selector;
    this.function = function;
  }
  
  @Override
  public final void accept(Object value) {
    // Example: fetchPinInfo builds selectors 3 and 4, so its success reaches dispatchPinInfoResult
    // and its error reaches dispatchPinInfoError, each calling back the handler it was built with.
    switch (selector) {
        default:
            UpdatePinActivity.dispatchTimerError(function, value);
            break;
        case 6:
            UpdatePinActivity.dispatchTimerTick(function, value);
            break;
        case 5:
            PinViewModel.dispatchUpdatePinError(function, value);
            break;
        case 4:
            PinViewModel.dispatchPinInfoError(function, value);
            break;
        case 3:
            PinViewModel.dispatchPinInfoResult(function, value);
            break;
        case 2:
            PinViewModel.dispatchAddPinError(function, value);
            break;
        case 1:
            PinViewModel.dispatchVerifyPinError(function, value);
            break;
        case 0:
            PinViewModel.dispatchVerifyPinResult(function, value);
            break;
    } 
  }
}
