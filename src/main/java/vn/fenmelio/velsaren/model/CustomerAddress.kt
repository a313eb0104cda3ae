package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer's saved address. New addresses are built with id and customerId 0; address is the
 * display line the form builds, fullAddress the one the server returns.
 */
@Parcelize
data class CustomerAddress(
    val id: Int,
    val customerId: Int,
    val contactName: String?,
    val addressNo: String?,
    val contactPhone: String?,
    val provinceCode: String?,
    val provinceName: String?,
    val districtCode: String?,
    val districtName: String?,
    val wardCode: String?,
    val wardName: String?,
    val address: String? = null,
    val isDefault: Boolean = false,
    val fullAddress: String? = null
) : Parcelable
