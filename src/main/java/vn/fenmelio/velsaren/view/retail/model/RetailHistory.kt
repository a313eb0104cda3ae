/*
 * Holds one retail order history row, pairing raw values with display-ready strings; the computed
 * flags sort the raw status string into order stages.
 */
package vn.fenmelio.velsaren.view.retail.model

data class RetailHistory(
    val id:Int,
    val orderName: String?,
    val fullAddress: String,
    val status: String,
    val statusDisplay:String,
    val paymentAmountDisplay:String,
    val paidAmount:Int,
    val paymentAmountStatus:Boolean,
    val paymentAmountStatusDisplay:String,
    val requestDate:String,
    val requestDateDisplay:String,
    val customerAddressId:Int,
    val type:Int,
    val isShowClone:Boolean,
    val orderDetailItem: String?
){
    val isNew: Boolean get() = status == "New"
    val isProcessing: Boolean get() = status == "PaymentProcessing"
    val isDelivery: Boolean get() = status == "Delivering"
    /**
     * Canceled orders count as finished too; any other unlisted status string leaves all four
     * flags false.
     */
    val isFinished: Boolean get() = status == "Finished"||status == "Canceled"
}
