/*
 * Turns an error into a view model's error result. invoke behaves the same whatever caseId is.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error callback of a view model's request (R8-merged; case 28: ClinicViewModel): the error becomes its error result. */
public final class IndexedViewModelCallback implements Function1<Object, Unit> {
    public final int caseId;
    public final BaseViewModel viewModel;

    public IndexedViewModelCallback(int caseId, BaseViewModel viewModel) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object error) {
        // A value that is not a Throwable makes the cast throw ClassCastException.
        viewModel.setErrorResult((Throwable) error);
        return Unit.INSTANCE;
    }
}
