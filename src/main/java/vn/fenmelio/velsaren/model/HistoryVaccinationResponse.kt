/*
 * Pairs one CustomerInfo with lists of ServiceVaccinations, FutureShots and PastShots; all four
 * fields are reassignable and non-null.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.model.vaccine.CustomerInfo

data class HistoryVaccinationResponse(
    var customerInfo: CustomerInfo,
    var serviceVaccinations: List<ServiceVaccinations>,
    var futureShots: List<FutureShots>,
    var pastShots: List<PastShots>
)
