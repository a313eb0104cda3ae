/*
 * Returns whatever the suspending API call yields, untyped, as Any?.
 */
package app.viewmodel

import api2.ApiService

/**
 * Loads the vaccination appointments.
 */
class ConfigFetcher(
    private val api: ApiService
) {

    suspend fun run(): Any? {
        return api.getVaccinationAppointments()
    }
}
