/*
 * Lets one click listener class serve the MedicalFragment profile buttons: the constructor fixes
 * the fragment and a branch number, and each click calls the matching static handler with the
 * clicked view. Branches come in groups per section: input, edit and confirmed for surgeries (0 to
 * 2), injuries (3 to 5), chronic diseases (6 to 8) and allergies (9 to 11), then input and edit
 * for hair colour (12, 13) and eye colour (14, 15).
 */
package app.listeners;

import android.view.View;

/**
 * Routes clicks to the {@link MedicalFragment} handler selected by {@code branch}.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int branch;
    public final MedicalFragment owner;

    public MenuClickListener(MedicalFragment medicalFragment, int i) {
        this.branch = i;
        this.owner = medicalFragment;
    }

    @Override
    public final void onClick(View view) {
        // There is no case 15: it and every value outside 0 to 14 fall to the eye-colour edit
        // handler, so any unlisted branch also opens eye-colour editing.
        switch (this.branch) {
            case 0:
                MedicalFragment.handleSurgeryInputClick(this.owner, view);
                return;
            case 1:
                MedicalFragment.handleSurgeryEditClick(this.owner, view);
                return;
            case 2:
                MedicalFragment.handleSurgeriesConfirmedClick(this.owner, view);
                return;
            case 3:
                MedicalFragment.handleInjuryInputClick(this.owner, view);
                return;
            case 4:
                MedicalFragment.handleInjuryEditClick(this.owner, view);
                return;
            case 5:
                MedicalFragment.handleInjuriesConfirmedClick(this.owner, view);
                return;
            case 6:
                MedicalFragment.handleChronicInputClick(this.owner, view);
                return;
            case 7:
                MedicalFragment.handleChronicEditClick(this.owner, view);
                return;
            case 8:
                MedicalFragment.handleChronicConfirmedClick(this.owner, view);
                return;
            case 9:
                MedicalFragment.handleAllergyInputClick(this.owner, view);
                return;
            case 10:
                MedicalFragment.handleAllergyEditClick(this.owner, view);
                return;
            case 11:
                MedicalFragment.handleAllergiesConfirmedClick(this.owner, view);
                return;
            case 12:
                MedicalFragment.handleHairColorInputClick(this.owner, view);
                return;
            case 13:
                MedicalFragment.handleHairColorEditClick(this.owner, view);
                return;
            case 14:
                MedicalFragment.handleEyeColorInputClick(this.owner, view);
                return;
            default:
                MedicalFragment.handleEyeColorEditClick(this.owner, view);
                return;
        }
    }
}
