/*
 * Checks a birthday typed as dd/MM/yyyy once the field holds ten characters, and sets or clears an
 * error on the surrounding TextInputLayout. It first asks DateUtils whether the text has a valid
 * birthday format. If it does, it parses the text and compares it with the current time through
 * DateUtils. The owning fragment only supplies the error message string.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import dates.DateUtils;

import vn.fenmelio.velsaren.ai.R;

/**
 * Watches one birthday field. Validation runs after each edit is applied, so only afterTextChanged
 * does any work.
 */
public final class BirthdayTextWatcher implements TextWatcher {
    /**
     * The input layout whose error text and error state this watcher switches.
     */
    final TextInputLayout layout;
    /**
     * Used only to resolve the localized error string.
     */
    final ProfileInfoFragment fragment;

    public BirthdayTextWatcher(TextInputLayout layout, ProfileInfoFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (s == null) return;
            // Partial input leaves the error state as it was. Only a full-length entry such as
            // 31/12/1999, which is ten characters, gets checked.
            if (s.length() != 10) return;

            if (!DateUtils.isValidBirthdayFormat(s.toString())) {
                layout.setErrorEnabled(true);
                layout.setError(fragment.getString(R.string.txt_error_invalid_birthday));
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                // With leniency off, a date such as 31/02/2000 makes parse throw ParseException
                // instead of rolling over to 02/03/2000. The catch below lets that exception leave
                // the listener.
                formatter.setLenient(false);
                Date checkDate = formatter.parse(s.toString());
                Date currentTime = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(currentTime, "getInstance().time");
                Intrinsics.checkNotNullExpressionValue(checkDate, "checkDate");
                // When DateUtils.isDateAfter(now, parsed) is true, the same invalid-birthday error
                // is shown. When it is false, the error is fully cleared.
                boolean isInvalidDate = DateUtils.isDateAfter(currentTime, checkDate);

                if (isInvalidDate) {
                    layout.setErrorEnabled(true);
                    layout.setError(fragment.getString(R.string.txt_error_invalid_birthday));
                } else {
                    layout.setErrorEnabled(false);
                    layout.setError(null);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked ParseException, is rethrown unchanged rather than
            // swallowed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
