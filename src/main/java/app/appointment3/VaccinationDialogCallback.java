package app.appointment3;

import app.vaccine.ui.VaccinationFinishDialog;

/**
 * Finish callback that does nothing, so finishing a vaccination triggers no reload.
 */
public final class VaccinationDialogCallback implements VaccinationFinishDialog.OnFinishListener {
   public VaccinationDialogCallback() {
   }

   @Override
   public void onFinished() {
   }
}
