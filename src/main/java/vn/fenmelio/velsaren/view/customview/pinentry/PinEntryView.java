/*
 * An EditText limited to six digits by a length filter, with its own watcher that hands the text
 * to the listener whenever it reaches exactly six characters. It fires again each time the length
 * returns to six, such as after deleting and retyping one digit or a setText of six digits, and
 * never for reset's empty text.
 */
package vn.fenmelio.velsaren.view.customview.pinentry;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Numeric entry of a fixed count of digits; the listener gets the code once every digit is typed.
 */
public class PinEntryView extends AppCompatEditText {
    private static final int DIGITS = 6;
    private OnPinEnteredListener listener;

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
        setGravity(Gravity.CENTER);
        setDigitSpacing(16);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == DIGITS) listener.onPinEntered(s.toString());
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    /** Space between digits in dp, as a letter spacing relative to the text size. */
    public void setDigitSpacing(int dp) {
        // Letter spacing is measured in ems, so the dp gap is turned into pixels and divided by
        // the text size: 16 dp at density 2 over a 32 px text size gives 1.0. The size at call
        // time is used, so a later text size change scales the gap with it.
        setLetterSpacing(dp * getResources().getDisplayMetrics().density / getTextSize());
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public void reset() {
        setText("");
    }

    public void showKeyboard() {
        // The view is focused first so the keyboard has a target to attach to.
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
