/*
 * Each call to h hands the clinic and the emitter to the view model's static
 * emitWorkingDaysBridge, which decides what is emitted; caseId is stored but not read here.
 */
package obnotia;

import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Source of a Single in AppointmentGroupHealthCheckViewModel (R8-merged, case 0): emits the
 * calendar days of the clinic's working-day range.
 */
public final class ChatConfig implements df.b0_2 {
    public final int caseId;
    public final DetailClinic clinic;
    public final AppointmentGroupHealthCheckViewModel viewModel;

    public ChatConfig(int caseId, DetailClinic clinic, AppointmentGroupHealthCheckViewModel viewModel) {
        this.caseId = caseId;
        this.clinic = clinic;
        this.viewModel = viewModel;
    }

    @Override
    public void h(rf.a_2 emitter) {
        AppointmentGroupHealthCheckViewModel.emitWorkingDaysBridge(viewModel, clinic, emitter);
    }
}
