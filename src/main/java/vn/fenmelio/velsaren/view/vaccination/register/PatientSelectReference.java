/*
 * Adapts the fragment's onSeletUser method into a two-argument Kotlin function, so a tapped row
 * reported as (position, patient) is delivered to the fragment given as receiver.
 */
package vn.fenmelio.velsaren.view.vaccination.register;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import vn.fenmelio.velsaren.model.doctor.Patient;

final class PatientSelectReference extends FunctionReferenceImpl implements Function2 {
    public final void selectPatient(int position, Patient p1) {
        ((VaccinationPatientFragment) this.receiver).onSeletUser(position, p1);
    }

    public PatientSelectReference(Object receiver) {
        super(2, receiver, VaccinationPatientFragment.class, "onSeletUser", "onSeletUser(ILvn/fenmelio/velsaren/model/doctor/Patient;)V", 0);
    }

    @Override
    public Object invoke(Object position, Object patient) {
        // Unboxes the position through Number, so any numeric box works; the Unit result satisfies
        // Function2's return type.
        this.selectPatient(((Number) position).intValue(), (Patient) patient);
        return Unit.INSTANCE;
    }
}
