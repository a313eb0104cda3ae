/*
 * Reloads the appointment after the rating button's dialog reports back. invoke unwraps the
 * numeric result, and reloadAppointment ignores it and loads by the code of the appointment
 * captured when the button was bound.
 */
package app.appointment.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.Appointment;
import kotlin.Unit;

final class ReloadWithCode extends Lambda implements Function1 {
    final Appointment appointment;
    final AppointmentDetailFragment fragment;

    public final void reloadAppointment(long id) {
        String code = this.appointment.getCode();
        AppointmentDetailFragment.access$getDetailViewModel(this.fragment).loadAppointment(code);
    }

    public ReloadWithCode(Appointment appointment, AppointmentDetailFragment fragment) {
        super(1);
        this.appointment = appointment;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The result must be a Number; any other value throws ClassCastException here.
        reloadAppointment(((Number) o).longValue());
        return Unit.INSTANCE;
    }
}
