/*
 * Payment record whose time, method, success flag and message can change after creation; isSuccess
 * starts false.
 */
package vn.fenmelio.velsaren.model

data class ObjectLocalPayment(
    val money: String?,
    val sourceMoney: String?,
    var time: String?,
    var paymentMethod: String?,
    var isSuccess: Boolean = false,
    val image: String? = null,
    var message: String? = null
)
