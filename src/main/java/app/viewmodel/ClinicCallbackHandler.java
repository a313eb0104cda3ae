/*
 * A single callback object that serves as both Rx Consumer and Action for favourite calls. It sets
 * one of two ClinicViewModel live data to true, chosen by its code.
 */
package app.viewmodel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Success and completion of ClinicViewModel's favourite calls (R8-merged): 0 (added) posts true to
 * clinicError, 1 (removed) posts true to clinicDetails, the same places their errors post false.
 */
public final class ClinicCallbackHandler implements Consumer<Object>, Action {
    public final ClinicViewModel viewModel;
    public final int code;

    public ClinicCallbackHandler(ClinicViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public void accept(Object value) {
        // The emitted value is ignored, so success as a Consumer does exactly what completion
        // does.
        run();
    }

    @Override
    public void run() {
        if (code == 0) {
            viewModel.clinicError.setValue(true);
        } else {
            viewModel.clinicDetails.setValue(true);
        }
    }
}
