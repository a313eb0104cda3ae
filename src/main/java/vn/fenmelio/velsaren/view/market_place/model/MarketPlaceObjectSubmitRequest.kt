/*
 * Carries the values sent to submit a marketplace object: ids, a full address string, a start time
 * string and symptom text.
 */
package vn.fenmelio.velsaren.view.market_place.model

/**
 * Each parameter defaults to 0 or an empty string, so a caller can pass only the fields it knows
 * by name.
 */
data class   MarketPlaceObjectSubmitRequest(
                                              val mkServiceInvId: Int = 0,
                                              val customerId: Int = 0,
                                              val customerAddressId: Int = 0,
                                              val mkClinicId: Int = 0,
                                              val fullAddress: String = "",
                                              val appStarTime: String = "",
                                              val symptom: String = "")
