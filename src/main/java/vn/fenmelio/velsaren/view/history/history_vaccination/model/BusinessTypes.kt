/*
 * Immutable code-and-name pair that @Parcelize lets be written into a Bundle or Intent.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessTypes(
    val code: String,
    val name: String
):Parcelable
