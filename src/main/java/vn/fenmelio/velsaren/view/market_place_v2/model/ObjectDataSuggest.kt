package vn.fenmelio.velsaren.view.market_place_v2.model

/**
 * Only type is required; typeProduct defaults to an empty string rather than null.
 */
data class ObjectDataSuggest (
    val type: Int,      //Đại diện cho loại được trả về từ gợi ý
    val name: String?,
    val avatar: String? = null,
    val id : Int? = null,
    val supplierId : Int? = null,
    val typeProduct: String = ""
)
