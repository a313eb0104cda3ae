package renmerix;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity;

/**
 * Routes each accepted value to callback by action. 0 and 1 go to RenmeRixActivity, 2 is a
 * location success, and anything else is a location error.
 */
public final class CovidConsumer
        implements Consumer {
    public final Function1 callback;
    public final int action;

    public CovidConsumer(final int n, Function1 c) {
        this.action = n;
        this.callback = c;
    }

    @Override
    public final void accept(final Object o) {
        final int action = this.action;
        final Function1 callback = this.callback;
        switch (action) {
            case 0: {
                RenmeRixActivity.dispatchFunctionBridge(callback, o);
                break;
            }
            case 1: {
                RenmeRixActivity.dispatchCallbackBridge(callback, o);
                break;
            }
            case 2: {
                RenmeRixViewModel.acceptSuccess(callback, o);
                break;
            }
            // Every action other than 0, 1 and 2 is treated as an error.
            default: {
                RenmeRixViewModel.acceptError(callback, o);
                break;
            }

        }
    }
}
