/*
 * Checks that leaving EditOrderDialog after changing the amount goes through
 * ConfirmEditOrderDialog, and that choosing discard there saves nothing. The medicine starts at
 * quantity 10. The edit switches to 7 days, which would change the amount, and then the close
 * button is pressed. The ask dialog is expected as the first child fragment of the edit dialog.
 * Its btnDismiss must close the edit dialog without calling the save listener or touching the
 * medicine.
 */
package app.pharmacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.EditTextValue;
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine;

/**
 * Closing a changed amount in EditOrderDialog (as the order screen opens it for a medicine row) asks in
 * ConfirmEditOrderDialog; its discard button (btnDismiss, which runs the dialog's confirm handler) leaves
 * without saving the change.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ConfirmEditOrderTest {
    @Test
    public void closingAChangedAmountAsksAndDiscardingLeavesItUnsaved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Quantity 10 with one morning and one evening dose a day.
        Medicine medicine = new Gson().fromJson("{\"medicineId\": 3, \"medicineDisplay\": \"Amoxicillin 500mg\", \"quantity\": 10,"
            + " \"price\": 2000, \"prescriptionDetail\": {\"totalDays\": 5, \"quantity\": 10, \"unitDisplay\": \"viên\","
            + " \"morningQuantity\": 1, \"eveningQuantity\": 1}}", Medicine.class);
        // Stays null unless the save listener runs, so null means nothing was saved.
        Medicine[] saved = new Medicine[1];
        EditOrderDialog edit = EditOrderDialog.factory.newInstance(medicine);
        edit.setOnSaveListener(m -> saved[0] = m);
        edit.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        ((RadioButton) edit.requireView().findViewById(R.id.radDay)).setChecked(true);
        ((EditTextValue) edit.requireView().findViewById(R.id.edtDays)).setValue("7");
        // Pressed after a change, so the dialog is expected to ask instead of closing at once.
        edit.requireView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // get(0) assumes the ask dialog is the only child fragment of the edit dialog at this
        // point.
        Fragment ask = edit.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(ask), ask instanceof ConfirmEditOrderDialog);

        ask.requireView().findViewById(R.id.btnDismiss).performClick();
        ShadowLooper.idleMainLooper();
        // Discard closes the edit dialog itself, not only the ask dialog.
        assertFalse(edit.isAdded());
        assertNull(saved[0]);
        // Still 10, not the 14 that 7 days at 2 doses a day would give, so the medicine object was
        // left untouched.
        assertEquals(10.0, medicine.getQuantity(), 0.0);
    }
}
