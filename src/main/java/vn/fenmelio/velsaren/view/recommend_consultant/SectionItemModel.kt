/*
 * A Parcelable item of one home section, holding its title, descriptions, icon and image strings,
 * and screen name and keyword. screenHomeSectionId ties the item to its section.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItemModel(
    val screenHomeSectionItemId: Int,
    val screenHomeSectionId: Int,
    val itemTitle: String,
    val itemShortDescription: String,
    val itemDescription: String,
    val itemURLIconDetail: String,
    val itemURLImageDetail: String,
    val itemScreenName: String,
    val itemScreenKeyword: String,
    val serviceScreenId: Long
): Parcelable
