/*
 * Callbacks for list clicks on the add-user row or on a chosen patient.
 */
package app.patientselection;

import vn.fenmelio.velsaren.model.doctor.Patient;

public interface PatientSelectionListener {
    void onAddUserClicked();
    void onPatientClicked(Patient user);
}
