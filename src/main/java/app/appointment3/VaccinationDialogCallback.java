/*
 * Finish listener for the vaccination date-time dialog that ignores the finish event.
 */
package app.appointment3;

import app.vaccine.ui.DateTimeStepFragment;

public final class VaccinationDialogCallback implements DateTimeStepFragment.OnFinishListener {
   public VaccinationDialogCallback() {
   }

   @Override
   public void onFinished() {
   }
}
