/*
 * Validates the relative's birthday field each time it reaches exactly ten characters. The field's
 * TextInputLayout shows an error or has it cleared.
 */
package vn.fenmelio.velsaren.view.relative;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import binding.FragmentRelativeAddBinding;
import dates.DateUtils;
import vn.fenmelio.velsaren.ai.R;

/**
 * Checks RelativeAddFragment's birthday once it holds ten characters (dd/MM/yyyy): a bad format or
 * a day after today is flagged on the field, a good one clears the error.
 */
public final class RelativeAddFragment$BirthdayTextWatcher implements TextWatcher {
    private final FragmentRelativeAddBinding binding;
    private final RelativeAddFragment fragment;

    public RelativeAddFragment$BirthdayTextWatcher(FragmentRelativeAddBinding binding, RelativeAddFragment fragment) {
        this.binding = binding;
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
        // Any other length returns without touching the field, so an error set earlier stays while
        // the user is still typing.
        if (s == null || s.length() != 10) {
            return;
        }
        TextInputLayout layout = binding.birthdayTextInput;
        String text = s.toString();
        // The check short-circuits: the date is parsed only after the format passes. Parsing with
        // a ParsePosition returns null instead of throwing. A date after today, such as
        // 31/12/2099, fails.
        boolean valid = DateUtils.isValidBirthdayFormat(text)
                && !DateUtils.isDateAfter(new Date(), new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse(text, new java.text.ParsePosition(0)));
        // Disabling the error as well as nulling it removes the error line from the layout.
        if (valid) {
            layout.setErrorEnabled(false);
            layout.setError(null);
        } else {
            layout.setErrorEnabled(true);
            layout.setError(fragment.getString(R.string.txt_error_invalid_birthday));
        }
    }
}
