/*
 * Inflates the date layout and hands the cancel button a ClickDispatcher that holds the date field
 * and this dialog. The date field takes focus as soon as the view is created.
 */
package injection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.EditTextDateInput;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;

/** Entry of an injection date (dd/MM/yyyy); cancel clears the entry and closes. */
public final class InjectionDateDialog extends BaseDialogFragment {

    public static void onCancelClick(EditTextDateInput input, InjectionDateDialog dialog, View view) {
        input.setText("");
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_injection_date, container, false);
        EditTextDateInput input = view.findViewById(R.id.edtDate);
        view.findViewById(R.id.btnCancel).setOnClickListener(new ClickDispatcher(14, input, this));
        // Focus goes to the field at creation, so typing starts in the date input without a tap.
        input.requestFocus();
        return view;
    }
}
