/*
 * Reacts to focus changes on one EditText. The kind fixed at construction chooses between
 * recolouring the hint inline and delegating to DorviNorActivity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Focus listener whose behaviour is chosen by kind: 0 recolours the hint, any other value defers
 * to DorviNorActivity.onInputFocusChange.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    // Selects which focus behaviour this listener applies.
    public final int kind;
    /**
     * The field this listener styles or forwards; it need not be the view passed to onFocusChange.
     */
    public final EditText editText;

    public EditTextFocusListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        EditText editText = this.editText;
        switch (kind) {
            case 0:
                int defaultPosition = DepartmentListFragment.DEFAULT_POSITION;
                // Fails fast on a null captured EditText, before the colour lookups run.
                Intrinsics.checkNotNullParameter(editText, "$this_with");
                if (hasFocus) {
                    // A focused field shows its hint in color_dadada and an unfocused one in
                    // color_7f7f7f, each resolved through the field's own context.
                    editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.color_dadada));
                    return;
                } else {
                    editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.color_7f7f7f));
                    return;
                }
            default:
                // Both the stored field and the view whose focus changed are handed over, leaving
                // the whole reaction to the activity.
                DorviNorActivity.onInputFocusChange(editText, view, hasFocus);
                return;
        }
    }
}
