/*
 * Builds the intent that opens SpecialtyListActivity with the specialty list and the current
 * selection. It turns that activity's reply into an int array of selected ids.
 */
package app.brivevel.register;

import android.content.Context;
import android.content.Intent;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;
import vn.fenmelio.velsaren.view.brivevel.list.SpecialtyListActivity;

public final class SpecialtyPickerContract extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a SpecialtySelectionInput; anything else throws ClassCastException.
        return buildIntent(context, (SpecialtySelectionInput) input);
    }

    @Override
    public int[] parseResult(int i, Intent intent) {
        int[] intArrayExtra;
        // -1 is Activity.RESULT_OK. Any other code, such as a cancel, gives null, so callers can
        // tell it apart from an empty selection.
        if (i != -1) {
            return null;
        }
        // An OK reply without a "result" int array counts as nothing selected.
        if (intent == null || (intArrayExtra = intent.getIntArrayExtra("result")) == null) {
            return new int[0];
        }
        return intArrayExtra;
    }

    public Intent buildIntent(Context context, SpecialtySelectionInput input) {
        Intent intent = new Intent(context, SpecialtyListActivity.class);
        List<DoctorSpecialty> doctors = input.getDoctors();
        if (doctors != null) {
            // The list is copied into an ArrayList, which Intent.putExtra takes as a Serializable.
            // When doctors is null, the "list" extra is left out.
            intent.putExtra("list", new ArrayList(doctors));
        }
        intent.putExtra("selected", input.getSelectedIds());
        return intent;
    }
}
