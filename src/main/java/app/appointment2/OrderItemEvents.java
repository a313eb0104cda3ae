/*
 * Forwards each click to one of AppointmentTimeFragment's static handlers, picked by the code
 * given at construction, so a single listener type serves every button of the time step. Each
 * matched case returns right after its dispatch.
 */
package app.appointment2;

import android.view.View;

/**
 * The time step's clicks (AppointmentTimeFragment.setEvent): 0 the page (hides the keyboard),
 * 1 today, 2 tomorrow, 3 another day, 4 the time picker.
 */
public final class OrderItemEvents implements View.OnClickListener {
    public final AppointmentTimeFragment fragment;
    public final int code;

    public OrderItemEvents(AppointmentTimeFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                AppointmentTimeFragment.callGoBack(fragment, view);
                return;
            case 1:
                AppointmentTimeFragment.callTodayClick(fragment, view);
                return;
            case 2:
                AppointmentTimeFragment.callTomorrowClick(fragment, view);
                return;
            case 3:
                AppointmentTimeFragment.callOtherDayClick(fragment, view);
                return;
            // Codes above 3, and negative ones, all open the time picker, because no separate
            // check for 4 exists.
            default:
                AppointmentTimeFragment.callPickTimeClick(fragment, view);
        }
    }
}
