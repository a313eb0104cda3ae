/*
 * Pairs a list of DetailClinic entries with one ClinicByPaging value.
 */
package vn.fenmelio.velsaren.model

data class HospitalAppointment(
    var clinicOfLastedAppointments: List<DetailClinic>,
    var clinicByPaging: ClinicByPaging,
)
