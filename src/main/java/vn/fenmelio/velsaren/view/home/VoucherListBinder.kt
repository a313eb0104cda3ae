/*
 * Fills the home screen's top-voucher section from a payment result, or hides it when the Boolean
 * passed in is true. Called as a Boolean function, it sends at most six vouchers to the fragment's
 * voucher adapter and shows the header and list only when the result holds any data.
 */
package vn.fenmelio.velsaren.view.home

import android.view.View
import databinding.FragmentHomeBinding
import app.result.PaymentState
import app.result.SuccessResult

internal class VoucherListBinder(
    private val binding: FragmentHomeBinding,
    private val payment: PaymentState,
    private val fragment: HomeFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean): Unit {
        updateVoucherList(value)
    }

    fun updateVoucherList(isMessageResponse: Boolean) {
        if (isMessageResponse) {
            binding.voucherTopListHeader.visibility = View.GONE
            binding.rvTopPromotionVoucher.visibility = View.GONE
            return
        }

        // With the flag false, payment must be a SuccessResult or this cast throws.
        val rawList = (payment as SuccessResult).data
        // Nine vouchers give the first six; four pass through unchanged.
        val filteredList = if (rawList.size >= 6) rawList.subList(0, 6) else rawList
        getVoucherAdapter(fragment)?.submitList(filteredList)

        // Visibility follows the full list, so an empty result hides both header and list.
        val isNotEmpty = rawList.isNotEmpty()
        binding.voucherTopListHeader.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
        binding.rvTopPromotionVoucher.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
    }
}
