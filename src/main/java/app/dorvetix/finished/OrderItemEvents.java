/*
 * Lets one class serve as several Rx consumers: accept switches on the kind given at construction
 * and passes the emitted value to the stored callback.
 */
package app.dorvetix.finished;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged Rx consumer of the finished-order screens: each kind hands the value to its callback.
 * 2/3: OrderFinishedViewModel.loadMoreItems (items, error); 4/5: loadItems (items, error);
 * 6/7: TrackingViewModel.loadTracking (list, error).
 */
public final class OrderItemEvents implements Consumer {
    public final int kind;
    public final Function1 callback;

    public OrderItemEvents(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        // Only kinds 6 and 7 route through TrackingViewModel's static helpers; every other kind,
        // including 2 to 5, invokes the callback directly.
        switch (kind) {
            case 6:
                TrackingViewModel.dispatchSuccess(callback, value);
                return;
            case 7:
                TrackingViewModel.dispatchError(callback, value);
                return;
            default:
                callback.invoke(value);
        }
    }
}
