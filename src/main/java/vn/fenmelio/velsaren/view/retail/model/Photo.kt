/*
 * Parcelable image URL with a priority, generated through @Parcelize.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(val url: String?, val priority: Int) : Parcelable
