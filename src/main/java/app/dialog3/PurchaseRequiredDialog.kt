/*
 * Builds an alert whose title is the doctor's name. The buy button exists only when newInstance
 * received a product. The product's three fields travel in the arguments bundle, so they survive
 * recreation, and onCreateDialog rebuilds the Product from them for the callback stored by
 * setOnPurchase.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import vn.fenmelio.velsaren.ai.R

/**
 * Tells the user that this doctor's call needs a purchase first, with the doctor named by the
 * "name" argument. The buy button is offered only when a product was given; it reports that product.
 */
class PurchaseRequiredDialog : DialogFragment() {
    /** The product the user may buy to place the call. */
    data class Product(val productId: Int, val productName: String, val price: Int)

    /**
     * Held only in a field, so after recreation the buy button does nothing until setOnPurchase is
     * called again.
     */
    private var onPurchase: ((Product) -> Unit)? = null

    fun setOnPurchase(onPurchase: (Product) -> Unit) {
        this.onPurchase = onPurchase
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val name = args.getString("name").orEmpty()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(name)
            .setMessage(R.string.tv_ban_can_phai_mua_dich_vu_cua_bac_si_nay_de_thuc_hien_cuoc_goi)
            .setNegativeButton(R.string.cancel, null)
        // The key's presence is the flag: a product with productId 0 still shows the button, while
        // no product leaves only cancel.
        if (args.containsKey("productId")) {
            val product = Product(args.getInt("productId"), args.getString("productName").orEmpty(), args.getInt("price"))
            // An empty product name labels the button with the confirm string instead.
            builder.setPositiveButton(product.productName.ifEmpty { getString(R.string.confirm) }) { _, _ ->
                onPurchase?.invoke(product)
            }
        }
        return builder.create()
    }

    companion object {
        fun newInstance(name: String, product: Product? = null): PurchaseRequiredDialog =
            PurchaseRequiredDialog().apply {
                arguments = bundleOf("name" to name)
                product?.let {
                    // requireArguments cannot throw here because arguments was set just above; the
                    // product keys are merged into that same bundle.
                    requireArguments().putAll(bundleOf("productId" to it.productId, "productName" to it.productName, "price" to it.price))
                }
            }
    }
}
