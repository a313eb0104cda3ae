/*
 * Adapts a BaseViewModel's setErrorResult to a one-argument Kotlin function, so an error callback
 * can pass its value straight to the view model. invoke casts the argument to Throwable and always
 * returns Unit.
 */
package androidx.fragment.app;

import app.viewmodel.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged bound reference to a view model's setErrorResult (case 20: the appointment cancel
 * request of ConfirmCancelAppointmentDialog).
 */
public final class ViewModelCallback implements Function1<Object, Unit> {
    public final int caseId;
    public final BaseViewModel viewModel;

    public ViewModelCallback(int caseId, BaseViewModel viewModel) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object error) {
        viewModel.setErrorResult((Throwable) error);
        return Unit.INSTANCE;
    }
}
