/*
 * Wraps one EditText in a FrameLayout and masks its input as a date: a text watcher strips
 * everything but digits and puts the slashes back, so getText returns the masked form. The
 * 10-character limit matches the longest masked form, dd/MM/yyyy. requestFocus is passed to the
 * inner field because the frame itself holds no text.
 */
package vn.fenmelio.velsaren.view.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Date field typed as dd/MM/yyyy: the slashes are put in while the digits are typed.
 */
public class EditTextDateInput extends FrameLayout {
    private final EditText edtDate;

    public EditTextDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        edtDate = new EditText(context);
        edtDate.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        edtDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtDate.setHint("dd/mm/yyyy");
        edtDate.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewriting the Editable below fires afterTextChanged again; this flag makes that
                // nested call return at once instead of masking in a loop.
                if (editing) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder masked = new StringBuilder();
                // Keeps at most 8 digits and puts a slash before the third and fifth: typing 1203
                // gives 12/03 and 12032024 gives 12/03/2024, while a slash left trailing after a
                // backspace, as in 12/, drops back to 12.
                for (int i = 0; i < digits.length() && i < 8; i++) {
                    if (i == 2 || i == 4) masked.append('/');
                    masked.append(digits.charAt(i));
                }
                // Only an actual change is written back, so text that is already masked is left
                // alone.
                if (!masked.toString().equals(s.toString())) {
                    editing = true;
                    s.replace(0, s.length(), masked);
                    editing = false;
                }
            }
        });
        addView(edtDate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return edtDate.getText().toString();
    }

    public void setText(String text) {
        edtDate.setText(text);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return edtDate.requestFocus(direction, previouslyFocusedRect);
    }
}
