/*
 * Opens the medicine picker with two medicines, the first ticked, taps the second row and presses
 * OK. The listener must receive the tapped medicine, while the caller's list keeps its original
 * ticks, which shows the dialog changed only its own copies.
 */
package app.vaccine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.Medicine;

/**
 * The medicine of a shot as the injection step picks it (ChooseMedicineDialog): the tapped row is
 * handed to the listener on OK, and the caller's list keeps its own ticks (the dialog works on copies).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicineChoiceTest {
    @Test
    public void theTappedMedicineIsChosenAndTheCallersListStaysAsItWas() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first entry starts ticked and the second does not, so any change to the caller's
        // objects would show in the final checks.
        ArrayList<Medicine> medicines = new ArrayList<>(List.of(new Medicine(5, "Engerix-B", null, true), new Medicine(6, "Euvax B", null, false)));
        // A one-slot array lets the lambda store the chosen medicine.
        Medicine[] chosen = new Medicine[1];
        ChooseMedicineDialog dialog = ChooseMedicineDialog.factory.newInstance(medicines);
        dialog.setOnMedicineChosenListener((list, medicine) -> chosen[0] = medicine);
        dialog.show(activity.getSupportFragmentManager(), "medicine");
        ShadowLooper.idleMainLooper();

        RecyclerView rows = dialog.requireView().findViewById(R.id.rvMedicine);
        // Without a layout pass the list has no row views. A fixed 800 by 800 pass creates them so
        // getChildAt can return a row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        // Child 1 is the second medicine, which starts unticked.
        rows.getChildAt(1).performClick();
        dialog.requireView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Euvax B", chosen[0].getName());
        assertTrue(medicines.get(0).isCheck());
        assertFalse(medicines.get(1).isCheck());
    }
}
