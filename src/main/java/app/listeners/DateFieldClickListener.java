/*
 * Binds one date text field and its date-set callback to an InformationFragment, so a single click
 * listener class can serve both date fields; an integer fixed at construction picks which static
 * handler gets the click.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Opens a date picker for the date field selected by {@code branch}.
 */
public final class DateFieldClickListener implements View.OnClickListener {
    public final int branch;
    public final TextInputEditText dateField;
    public final DatePickerDialog.OnDateSetListener dateListener;
    public final InformationFragment owner;

    public DateFieldClickListener(InformationFragment informationFragment, TextInputEditText textInputEditText, DateSetListener dateSetListener, int i) {
        this.branch = i;
        this.owner = informationFragment;
        this.dateField = textInputEditText;
        this.dateListener = dateSetListener;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the birthday handler; every other value, negatives included, goes to the
        // passport-date handler.
        switch (this.branch) {
            case 0:
                InformationFragment.dispatchBirthdayClick(this.owner, this.dateField, this.dateListener, view);
                return;
            default:
                InformationFragment.dispatchPassportDateClick(this.owner, this.dateField, this.dateListener, view);
                return;
        }
    }
}
