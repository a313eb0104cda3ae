/*
 * A Parcelable holder of a single id, so it can be passed in bundles.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendHealthResponse(
    val id: Int
) : Parcelable
