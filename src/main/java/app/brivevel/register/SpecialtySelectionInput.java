/*
 * Holds, in final fields, the specialty list and selected ids that
 * SpecialtyPickerContract.buildIntent puts into its intent. The list may be null, in which case
 * that extra is left out.
 */
package app.brivevel.register;

import java.util.List;

import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;

public final class SpecialtySelectionInput {
    private final List<DoctorSpecialty> doctors;
    private final int[] selectedIds;

    public SpecialtySelectionInput(List<DoctorSpecialty> data, int[] selected) {
        this.doctors = data;
        this.selectedIds = selected;
    }

    public final List<DoctorSpecialty> getDoctors() {
        return this.doctors;
    }

    public final int[] getSelectedIds() {
        return this.selectedIds;
    }
}
