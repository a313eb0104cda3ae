/*
 * Casts the error to Throwable and hands it to setErrorResult for every kind, returning Unit so it
 * fits a Kotlin (Any) -> Unit parameter; an error that is not a Throwable throws
 * ClassCastException.
 */
package viewmodel;

import app.viewmodel.DiagnosisViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A failed favorite-clinic change goes to the view model's error (the kind names the call). */
public final class DiagnosisErrorHandler implements Function1<Object, Unit> {
    public final DiagnosisViewModel viewModel;
    public final int kind;

    public DiagnosisErrorHandler(DiagnosisViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        viewModel.setErrorResult((Throwable) error);
        return Unit.INSTANCE;
    }
}
