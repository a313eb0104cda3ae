/*
 * Function1 callback that stores clinic request results in ClinicViewModel's LiveData.
 * invoke(Object) routes by action: 1 and 2 treat the value as a List, while 0 and every other
 * action treat it as a Throwable and hand it to invoke(Throwable).
 */
package app.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClinicsCallback
        extends Lambda
        implements Function1 {
    public final int action;
    public final ClinicViewModel viewModel;

    public ClinicsCallback(ClinicViewModel viewModel, int action) {
        super(1);
        this.action = action;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ClinicViewModel viewModel = this.viewModel;
        switch (this.action) {
            case 0:
                this.invoke((Throwable) value);
                break;
            case 1: {
                List it = (List) value;
                // The inner switch repeats the outer test on action, so action 1 stores into
                // clinicList, and action 2 falls to the inner default and stores into clinicsById.
                switch (this.action) {
                    case 1:
                        viewModel.clinicList.setValue(it);
                        break;
                    default:
                        viewModel.clinicsById.setValue(it);
                }
                break;
            }
            case 2: {
                List it = (List) value;
                switch (this.action) {
                    case 1:
                        viewModel.clinicList.setValue(it);
                        break;
                    default:
                        viewModel.clinicsById.setValue(it);
                }
                break;
            }
            default:
                this.invoke((Throwable) value);
        }

        return unit;
    }

    /**
     * The error itself is dropped. Action 0 sets clinicDetails to false and any other action sets
     * clinicError to false, so observers learn only that a failure happened.
     */
    public final void invoke(Throwable error) {
        switch (this.action) {
            case 0:
                this.viewModel.clinicDetails.setValue(false);
                break;
            default:
                this.viewModel.clinicError.setValue(false);
        }

    }
}
