package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the list, so TaldaTorResponse must also be Parcelable.
 */
@Parcelize
data class ListItemResponse (
    val listItemByType: List<TaldaTorResponse>,
):Parcelable
