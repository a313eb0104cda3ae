/*
 * Gson maps the JSON key "mkClinic" to the clinic details and "mkClinicWorkingTimes" to its
 * per-weekday schedule; `@field:` puts the names on the backing fields.
 */
package vn.fenmelio.velsaren.model.marketplace

import com.google.gson.annotations.SerializedName

data class MkClinic(
    @field:SerializedName("mkClinic")         val info: MkClinicInfo,
    @field:SerializedName("mkClinicWorkingTimes") val workingTimes: List<MkClinicWorkingTime>
)
