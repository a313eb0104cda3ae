/*
 * Reloads the appointment after the mandatory rating dialog reports back. invoke unwraps the
 * numeric result and calls reloadAppointment, which ignores that id. It reads "code" from the
 * fragment's arguments, falling back to an empty string when there are none, and has the detail
 * view model load it.
 */
package app.appointment.viewmodel;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ReloadAfterRating extends Lambda implements Function1 {
    final AppointmentDetailFragment fragment;

    public final void reloadAppointment(long id) {
        BaseBundle arguments = this.fragment.getArguments();
        String fallback = "";
        String string;
        if (arguments != null) {
            string = arguments.getString("code", "");
        } else {
            string = null;
        }
        String code = string != null ? string : fallback;
        AppointmentDetailFragment.access$getDetailViewModel(this.fragment).loadAppointment(code);
    }

    public ReloadAfterRating(AppointmentDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The result must be a Number; any other value throws ClassCastException here.
        reloadAppointment(((Number) o).longValue());
        return Unit.INSTANCE;
    }
}
