/*
 * Holds a category's code, name, id and photos plus a mutable selection flag, parcelable through
 * @Parcelize.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val categoryCode: String?,
    val categoryName: String?,
    val id: Int,
    val urls: List<Photo>?,
    var isSelected: Boolean = false
) : Parcelable
