/*
 * Posts each value into recordsData with setValue, so it must be invoked on the main thread, and
 * returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Result handler of MedicalRecordTypeViewModel's sources. Kind 0: the years offered (recordsData). */
public final class ViewModelCallback implements Function1<Object, Unit> {
    public final MedicalRecordTypeViewModel viewModel;
    public final int kind;

    public ViewModelCallback(MedicalRecordTypeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Every kind writes here, replacing the previous value.
        viewModel.recordsData.setValue(value);
        return Unit.INSTANCE;
    }
}
