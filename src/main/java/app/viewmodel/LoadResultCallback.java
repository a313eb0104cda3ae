/*
 * Dispatches a ClinicViewModel2 load outcome by kind. The failure kind publishes the error; every
 * other kind clears loading, then casts the value into the live data for that kind.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Success and failure handlers of ClinicViewModel2's loads, one class for all. kind 2: a clinic's
 * detail (doctorList, which the map screen opens); 3: that load failed; 4: the latest and favorite
 * clinics; 6: the address found for the user's position.
 */
public final class LoadResultCallback implements Function1<Object, Unit> {
    public final ClinicViewModel2 viewModel;
    public final int kind;

    public LoadResultCallback(ClinicViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 3:
                // setErrorResult clears loading too, so no separate reset is needed.
                viewModel.setErrorResult((Throwable) value);
                return Unit.INSTANCE;
            case 2:
                // Loading is cleared before the value is set, as in the other success cases, so
                // the screen sees the load finished.
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.doctorList.setValue((DetailClinic) value);
                return Unit.INSTANCE;
            case 4:
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.latestClinic.setValue((vn.fenmelio.velsaren.view.appointment_v2.LatestClinicResponse) value);
                return Unit.INSTANCE;
            // Kind 6 and any kind not listed land here, so the value must be a String or the cast
            // throws.
            default:
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.address.setValue((String) value);
                return Unit.INSTANCE;
        }
    }
}
