/*
 * One section's code, name, display type and id, together with its items, passed as a single
 * Parcelable value.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionWithItemModelResult(
    val sectionCode: String,
    val sectionName: String,
    val itemDisplayType: String,
    val screenHomeSectionId: Int,
    val items: List<BriefSectionItemModel>
) : Parcelable
