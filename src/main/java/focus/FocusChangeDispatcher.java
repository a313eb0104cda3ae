/*
 * A focus listener that recolours its EditText's hint: the colour resource is picked from hasFocus
 * and resolved against the field's own context on every change.
 */
package focus;

import android.view.View;
import android.widget.EditText;

import vn.fenmelio.velsaren.ai.R;
import androidx.core.content.ContextCompat;

/**
 * R8-merged focus listener over a captured field. Case 2 (the province search box): the hint is
 * drawn lighter while the field has focus and darker once focus leaves.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int caseId;
    public final EditText editText;

    public FocusChangeDispatcher(int caseId, EditText editText) {
        this.caseId = caseId;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Resolving the colour on each call, rather than once, follows the field's current context
        // and theme.
        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), hasFocus ? R.color.color_dadada : R.color.color_7f7f7f));
    }
}
