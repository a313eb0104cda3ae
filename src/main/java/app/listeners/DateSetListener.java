/*
 * Turns the framework's date-set callback into a static InformationFragment call, passing the
 * picker and its year, month and day values through unchanged.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InformationFragment owner;

    public DateSetListener(InformationFragment informationFragment) {
        this.owner = informationFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        InformationFragment.dispatchDateSet(this.owner, datePicker, i, i2, i3);
    }
}
