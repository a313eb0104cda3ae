package vn.fenmelio.velsaren.model

/** v1/BloodDonation/history: the donations page and the totals shown above it. */
data class BloodHistoryResponse(
    val items: BloodDonationStats?,
    val numberOfBloodDonation: Int?,
    val totalAmount: Int?
)
