/*
 * Calls initPayMeInfo on the given service and returns its result unchanged.
 */
package app.payment5

import api2.ApiService

suspend fun ServiceWarmUpCoroutine(endpoint: ApiService) = endpoint.initPayMeInfo()
