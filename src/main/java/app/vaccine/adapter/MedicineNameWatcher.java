/*
 * Keeps the checked medicine of one Vaccine in step with one row's medicine EditText.
 * InjectedVaccinationAdapter creates one per bind and removes it at the start of that row's next
 * bind, so each watcher writes only into the vaccine it was made for.
 */
package app.vaccine.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;

public final class MedicineNameWatcher implements TextWatcher {
   final Vaccine vaccine;
   final InjectedVaccinationAdapter.InjectedVaccinationViewHolder holder;

   public MedicineNameWatcher(Vaccine vaccine, InjectedVaccinationAdapter.InjectedVaccinationViewHolder holder) {
      this.vaccine = vaccine;
      this.holder = holder;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // Writes the edited name into the vaccine's checked medicine, if any
      Iterable<Medicine> medicines = this.vaccine.getMedicines();
      Medicine checkedMedicine = null;
      if (medicines != null) {
         for (Medicine medicine : medicines) {
            if (medicine.isCheck()) {
               checkedMedicine = medicine;
               break;
            }
         }
      }

      if (checkedMedicine != null) {
         // The text is read from the holder's EditText rather than from s. Only the first checked
         // medicine is updated, and nothing happens when none is checked.
         checkedMedicine.setName(this.holder.getMedicineEdit().getText().toString());
      }
   }
}
