package zenravo.bindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccination;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;

/**
 * Stateless function applied to each actual-date response; the single shared instance is reused
 * for every request.
 */
final class MedicineInjector extends Lambda implements Function1 {
    public static final MedicineInjector instance = new MedicineInjector();

    public MedicineInjector() {
        super(1);
    }

    // Appends an empty medicine entry to the medicine list of every vaccine.
    public final ActualDateResponse appendEmptyMedicine(ActualDateResponse actualDateResponse) {
        Intrinsics.checkNotNullParameter(actualDateResponse, "it");
        Vaccination vaccine = actualDateResponse.getVaccine();
        if (vaccine != null) {
            List<Vaccine> vaccines = vaccine.getVaccines();
            if (vaccines != null) {
                for (Vaccine item : vaccines) {
                    ArrayList<Medicine> medicines = item.getMedicines();
                    if (medicines != null) {
                        // Each list gets a Medicine object of its own, so changing it in one
                        // vaccine leaves the others as they were.
                        medicines.add(new Medicine(Integer.valueOf(0), null, null, false));
                    }
                }
            }
        }
        return actualDateResponse;
    }

    @Override
    public Object invoke(Object obj) {
        return appendEmptyMedicine((ActualDateResponse) obj);
    }
}
