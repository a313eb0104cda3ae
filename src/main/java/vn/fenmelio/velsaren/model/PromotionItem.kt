/*
 * Holds one page of promotion items with its paging fields and separate unread counters.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionItem(
    val count: Int,
    val items: List<ItemPromotionDetail>,
    val pageIndex: Int,
    val pageSize: Int,
    val readNumber: Int,
    val totalUnReadNumber: Int,
    val totalUnReadNumberNews: Int,
    val totalUnReadNumberPromotion: Int,
    val totalUnReadNumberNotification: Int
) : Parcelable
