/*
 * A FrameLayout holding a single number-only EditText, with thin accessors for its text;
 * getEdtValue hands out the inner field for anything the accessors don't cover.
 */
package vn.fenmelio.velsaren.view.customview;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A framed numeric field; callers read and write its value as text.
 */
public class EditTextValue extends FrameLayout {
    private final EditText edtValue;

    public EditTextValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        edtValue = new EditText(context);
        edtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(edtValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEdtValue() {
        return edtValue;
    }

    public String getValue() {
        return edtValue.getText().toString();
    }

    public void setValue(String value) {
        edtValue.setText(value);
    }

    /**
     * Adds rather than replaces: each call registers one more watcher, and earlier ones keep
     * firing.
     */
    public void setTextWatcher(TextWatcher watcher) {
        edtValue.addTextChangedListener(watcher);
    }
}
