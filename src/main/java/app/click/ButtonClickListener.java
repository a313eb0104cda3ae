/*
 * Routes clicks from several views of a BookingHealthCheckFragment screen to that fragment's
 * static handlers, using one listener class for all of them. Each instance fixes its id at
 * construction, and onClick passes the target fragment and the clicked view to the handler that
 * the id selects.
 */
package app.click;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int id;
    public final BookingHealthCheckFragment target;

    public ButtonClickListener(BookingHealthCheckFragment fragment, int id) {
        this.id = id;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 6 each pick their own handler. Any other value, including 7 or a negative id,
        // falls through to onChangeClickListener.
        switch (this.id) {
            case 0:
                BookingHealthCheckFragment.onServiceChangeClickListener(this.target, view);
                return;
            case 1:
                BookingHealthCheckFragment.onServiceListClickListener(this.target, view);
                return;
            case 2:
                BookingHealthCheckFragment.onOtherDayClickListener(this.target, view);
                return;
            case 3:
                BookingHealthCheckFragment.onTodayClickListener(this.target, view);
                return;
            case 4:
                BookingHealthCheckFragment.onTomorrowClickListener(this.target, view);
                return;
            case 5:
                BookingHealthCheckFragment.onPickServiceClickListener(this.target, view);
                return;
            case 6:
                BookingHealthCheckFragment.onServiceInfoClickListener(this.target, view);
                return;
            default:
                BookingHealthCheckFragment.onChangeClickListener(this.target, view);
                return;
        }
    }
}
