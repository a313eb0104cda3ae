/*
 * Turns the outcome of a clinic-detail request into ClinicDetailViewModel state, as a one-argument
 * Kotlin function. The kind fixed at construction decides whether the argument is a loaded
 * DetailClinic or a Throwable.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.DetailClinic;

public final class ClinicDetailCallback
        extends Lambda
        implements Function1 {
    public final int kind;

    public final ClinicDetailViewModel viewModel;

    public ClinicDetailCallback(ClinicDetailViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ClinicDetailViewModel viewModel = this.viewModel;
        switch (this.kind) {
            // Kind 0 receives the DetailClinic. It clears the loading flag first and then
            // publishes the clinic through getResult.
            case 0: {
                DetailClinic clinic = (DetailClinic) value;

                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.getResult().setValue(clinic);
                return unit;
            }
            // Every other kind treats the argument as a Throwable. A null argument fails the
            // Kotlin non-null check before setErrorResult is reached.
            default: {
                Throwable error = (Throwable) value;

                Intrinsics.checkNotNullExpressionValue(error, "it");
                viewModel.setErrorResult(error);
                return unit;
            }
        }
    }
}
