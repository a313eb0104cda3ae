/*
 * Walks every vaccine in an actual-date reply and appends one placeholder Medicine to its medicine
 * list, changing the reply in place and returning that same object. Lists that already had entries
 * get an unchecked placeholder after them, and every other list ends up holding the checked
 * placeholder alone. A reply whose vaccination or vaccine list is null passes through unchanged.
 */
package app.vaccination.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccination;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;

final class ActualDateMapper extends Lambda implements Function1 {
   /**
    * Single shared instance; the mapper keeps no state between calls.
    */
   public static final ActualDateMapper INSTANCE = new ActualDateMapper();

   public ActualDateMapper() {
      super(1);
   }

   public final ActualDateResponse map(ActualDateResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Vaccination vaccination = it.getVaccine();
      if (vaccination != null) {
         List<Vaccine> vaccines = vaccination.getVaccines();
         if (vaccines != null) {
            for (Vaccine vaccine : vaccines) {
               StringBuilder builder = new StringBuilder("NULL Medicine ");
               Collection medicines = vaccine.getMedicines();
               Boolean isEmpty = null;
               int emptyList = 0;
               builder.append(medicines != null ? Boolean.valueOf(medicines.isEmpty()) : null);
               Intrinsics.checkNotNullParameter((2 & 2) != 0 ? "devlog01" : null, "tag");
               // Each vaccine gets its own placeholder with id 0, so no two lists share one
               // object. It is built before the branch so it can be checked or left unchecked.
               Medicine medicine = new Medicine(Integer.valueOf(0), null, null, false);
               Collection currentMedicines = vaccine.getMedicines();
               if (currentMedicines != null) {
                  isEmpty = currentMedicines.isEmpty();
               }
               int missingList = isEmpty == null ? 1 : 0;
               Collection checkedMedicines = vaccine.getMedicines();
               if (checkedMedicines != null && (checkedMedicines.isEmpty() ? 1 : 0) == 1) {
                  emptyList = 1;
               }

               // A missing or empty list gets a new list with a checked placeholder medicine
               if ((missingList | emptyList) != 0) {
                  vaccine.setMedicines(new ArrayList<>());
                  medicine.setCheck(true);
               }

               // Read again after a possible replacement so the append lands in the new list.
               // Example: [A, B] becomes [A, B, placeholder with check false], and null becomes
               // [placeholder with check true].
               ArrayList<Medicine> medicineList = vaccine.getMedicines();
               if (medicineList != null) {
                  medicineList.add(medicine);
               }
            }
         }
      }

      return it;
   }

   @Override
   public Object invoke(Object value) {
      return map((ActualDateResponse) value);
   }
}
