/*
 * Passes an emitter and a stored integer to the countdown emitter of UpdatePinActivity for
 * selector 0, or of UpdatePinFragment for any other selector.
 */
package vn.fenmelio.velsaren.view.pin;

import qf.c1_2;

import df.o_2;

import vn.fenmelio.velsaren.view.pin.flowable.UpdatePinFragment;

public final class PinRequestSubscriber implements o_2 {
  public final int selector;
  public final int argument;
  
  /**
   * The argument is handed unchanged to the chosen emitCountdown on every call of d.
   */
  public PinRequestSubscriber(int argument, int selector) {
    this.selector = selector;
    this.argument = argument;
  }
  
  @Override
  public final void d(c1_2 emitter) {
    switch (selector) {
        default:
            UpdatePinFragment.emitCountdown(argument, emitter);
            break;
        case 0:
            UpdatePinActivity.emitCountdown(argument, emitter);
            break;
    } 
  }
}
