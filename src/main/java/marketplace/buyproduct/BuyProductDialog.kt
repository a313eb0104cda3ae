/*
 * Shows an alert dialog at once with a placeholder title and the region as its message. It then
 * loads the product in the fragment's lifecycle scope and fills the list when the product arrives.
 * A failed load shows an error toast, calls the load-failed listener and dismisses; an empty form
 * list dismisses silently. Picking a row launches payment, and any payment result dismisses the
 * dialog, which in turn runs the close listener.
 */
package marketplace.buyproduct

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import api2.ApiProvider
import app.attrs.ToastUtils
import app.marketplace2.PaymentResultContract
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData

/**
 * Buying a marketplace product: loads the product, lists its forms (properties) with their
 * prices, and opens the payment screen for the one the user picks. The region names where the
 * product is bought (shown as the title's second line); a product without forms closes the dialog.
 * "from" names the opening screen (a DETAIL_MKSERVICE banner passes "DetailMkService").
 */
class BuyProductDialog : DialogFragment() {

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * fragment is created, as registerForActivityResult requires; the result itself is ignored.
     */
    private val paymentLauncher = registerForActivityResult(PaymentResultContract()) { dismissAllowingStateLoss() }

    /**
     * Listeners live only on this instance, not in arguments, so a fragment rebuilt from saved
     * state has none until they are set again.
     */
    private var onClose: (() -> Unit)? = null
    private var onLoadFailed: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    /** Called when the product cannot be loaded. */
    fun setOnLoadFailedListener(listener: () -> Unit) {
        onLoadFailed = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal: cancel button, payment result, load failure and empty product
        // alike.
        onClose?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val forms = ListView(requireContext())
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.buy_now)
            .setMessage(args.getString("regionCompany"))
            .setView(forms)
            .setNegativeButton(R.string.cancel, null)
            .create()
        lifecycleScope.launch {
            // Any exception from the API call takes the getOrElse branch.
            val detail = runCatching {
                ApiProvider.provideApi(requireContext()).getMarketplaceProductDetail(args.getInt("productId"))
            }.getOrElse {
                ToastUtils.showToast(context, getString(R.string.err_service_error))
                onLoadFailed?.invoke()
                // The load can finish after the state is saved, when a plain dismiss would throw.
                dismissAllowingStateLoss()
                return@launch
            }
            // No forms leaves nothing to buy; onLoadFailed is not called in this case.
            if (detail.properties.isEmpty()) {
                dismissAllowingStateLoss()
                return@launch
            }
            dialog.setTitle(detail.mkProductName)
            forms.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1,
                detail.properties.map { "${it.propertyName} ${it.priceDisplay.orEmpty()}" }
            )
            // which is the row index, and rows were built from properties in order, so it picks
            // the form shown in that row.
            forms.setOnItemClickListener { _, _, which, _ ->
                paymentLauncher.launch(InputPaymentData.comp(detail.properties[which], detail))
            }
        }
        return dialog
    }

    companion object dialogFactory {
        /** app.cancel.dialog.MultiClickListener kind 10: closes the dialog. */
        @JvmStatic
        fun onBookingViewClick(dialog: BuyProductDialog, view: View) = dialog.dismiss()

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            productId: Int,
            isTrial: Boolean,
            regionCompany: String,
            regionId: String,
            from: String = "",
            fromChat: Boolean = false
        ): BuyProductDialog = BuyProductDialog().apply {
            arguments = bundleOf(
                "productId" to productId, "isTrial" to isTrial, "regionCompany" to regionCompany,
                "regionId" to regionId, "from" to from, "fromChat" to fromChat
            )
        }
    }
}
