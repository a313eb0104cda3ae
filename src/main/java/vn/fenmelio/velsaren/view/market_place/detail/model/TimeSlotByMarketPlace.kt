/*
 * Pairs a holiday flag with a list of time slots that may be null.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot

data class TimeSlotByMarketPlace(
    val isHoliday : Boolean,
    val timeSlots : List<TimeSlot>?
)
