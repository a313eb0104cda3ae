/*
 * Checks how EditOrderDialog works out a quantity from a day count. The quantity is the daily
 * doses (morning plus evening) times the days, shown in tvIntentAmount. OK writes it back into the
 * medicine object it was given and passes that same object to the save listener. A day count typed
 * past the limit is cut down as it is entered. Each test shows the dialog on a fresh activity with
 * amoxicillin().
 */
package app.pharmacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.TextView;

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
 * Changing how much of a prescribed medicine to buy, as the order screen (OrderRequestFragment) opens
 * EditOrderDialog for a row: by days, the amount is the daily doses times the days, and saving puts it
 * on the order's medicine.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class EditOrderTest {
    @Test
    public void buyingForMoreDaysSavesTheDailyDosesTimesTheDays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Medicine medicine = amoxicillin();
        Medicine[] saved = new Medicine[1];
        // The factory is handed the medicine object itself, and saving changes that object.
        EditOrderDialog dialog = EditOrderDialog.factory.newInstance(medicine);
        dialog.setOnSaveListener(m -> saved[0] = m);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        ((RadioButton) dialog.requireView().findViewById(R.id.radDay)).setChecked(true);
        ((EditTextValue) dialog.requireView().findViewById(R.id.edtDays)).setValue("7");
        // 1 morning plus 1 evening is 2 doses a day; 2 times 7 days is 14.
        assertEquals("14", ((TextView) dialog.requireView().findViewById(R.id.tvIntentAmount)).getText().toString());
        // OK is expected to write the amount into the medicine and call the listener.
        dialog.requireView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();

        // The listener receives the same instance, not a copy.
        assertSame(medicine, saved[0]);
        // The quantity moves from 10 to the 14 shown before saving.
        assertEquals(14.0, medicine.getQuantity(), 0.0);
    }

    /** Days are capped at 100 by dropping the last digit: a pasted 1500 becomes 15 days (twice cut), for 30 doses. */
    @Test
    public void aPastedDayCountOverTheCapIsCutDownToIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Medicine medicine = amoxicillin();
        EditOrderDialog dialog = EditOrderDialog.factory.newInstance(medicine);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        ((RadioButton) dialog.requireView().findViewById(R.id.radDay)).setChecked(true);
        EditTextValue days = dialog.requireView().findViewById(R.id.edtDays);
        // Set in one step, as a paste would be.
        days.setValue("1500");
        // 1500 over the cap drops its last digit to 150, still over the cap, then to 15.
        assertEquals("15", days.getValue());
        // 15 days times 2 daily doses gives 30.
        assertEquals("30", ((TextView) dialog.requireView().findViewById(R.id.tvIntentAmount)).getText().toString());
    }

    /** A prescribed medicine taken morning and evening, 10 tablets for 5 days. */
    private static Medicine amoxicillin() {
        // Each call parses a new object, so a test that changes the quantity does not affect
        // another test.
        return new Gson().fromJson("{\"medicineId\": 3, \"medicineDisplay\": \"Amoxicillin 500mg\", \"quantity\": 10,"
            + " \"price\": 2000, \"prescriptionDetail\": {\"totalDays\": 5, \"quantity\": 10, \"unitDisplay\": \"viên\","
            + " \"morningQuantity\": 1, \"eveningQuantity\": 1}}", Medicine.class);
    }
}
