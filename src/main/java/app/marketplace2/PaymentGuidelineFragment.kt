/*
 * Shows bank-transfer instructions for a marketplace payment and lets the user copy the payment
 * code and account number to the clipboard. The host calls setAmountAndSource after the view
 * exists. That call writes the formatted price and asks MarketPlaceViewModel for bank details, and
 * the bankResultData observer then fills the bank fields and stores customerPhone. Every click
 * handler, whether wired in initView or reached through the companion's static entry points, ends
 * in copyToClipboard, which puts plain text on the system clipboard and shows a short toast. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package app.marketplace2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.event.AppUtils
import app.ui.click.BaseFragment
import binding.PaymentDetailsBinding
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import t7.DateUtils
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.market_place.detail.model.BankResponse

class PaymentGuidelineFragment : BaseFragment() {

    private lateinit var viewModel: MarketPlaceViewModel
    /**
     * Non-null only from onCreateView until onDestroyView; it is cleared there so the fragment
     * does not keep the destroyed view tree.
     */
    private var binding: PaymentDetailsBinding? = null
    /**
     * Payment code copied by the button handler; it stays empty until the first bank response
     * arrives.
     */
    private var customerPhone = ""
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so every
     * caller must run while the view exists.
     */
    private val requireBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        binding = PaymentDetailsBinding.bind(
            inflater.inflate(
                R.layout.fragment_payment_guideline,
                container,
                false
            )
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Static entry points that forward a click to the matching private handler, taking the
     * fragment and binding explicitly so code outside the class can reach them.
     */
    companion object {
        /** MultiClickListener kind 16. */
        @JvmStatic
        fun handlePaymentCodeCopyClick(fragment: PaymentGuidelineFragment, view: View) = fragment.onPaymentCodeCopy(view)

        /** PaymentFragmentClickListener 0 / 1 / 2: the bank row, the copy button, the account number. */
        @JvmStatic
        fun handlePaymentCodeClick(fragment: PaymentGuidelineFragment, binding: PaymentDetailsBinding, view: View) =
            fragment.onPaymentCodeCopy(binding, view)

        @JvmStatic
        fun handlePaymentAccountClick(fragment: PaymentGuidelineFragment, binding: PaymentDetailsBinding, view: View) =
            fragment.onPaymentAccountClick(binding, view)

        @JvmStatic
        fun handlePaymentAccountCopy(fragment: PaymentGuidelineFragment, binding: PaymentDetailsBinding, view: View) =
            fragment.onPaymentAccountCopyClick(binding, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver()
    }

    private fun addObserver() {
        // The view model is scoped to this fragment, and it must be assigned here before
        // setAmountAndSource runs, since that method uses the lateinit viewModel.
        this.viewModel = ViewModelProvider(this).get(MarketPlaceViewModel::class.java)
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed and never
        // reach a null binding; null responses are skipped.
        viewModel.bankResultData.observe(viewLifecycleOwner, Observer { bankResponse ->

            bankResponse?.apply {
                bindBankInfo(this)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            activity?.let {
                // The error toast is shown only while the fragment is attached to an activity.
                ToastUtils.showErrorToast(it, error.message)
            }
        })
    }

    private fun bindBankInfo(bankResponse: BankResponse) {
        val mBinding = requireBinding
        // Stored as well as displayed, because onPaymentCodeCopy(view) copies this field rather
        // than the text view.
        customerPhone = bankResponse.customerPhone
        mBinding.txtPaymentCode.setText(bankResponse.customerPhone)
        // Only the first bank entry is shown; with an empty banks list the bank fields are left
        // as they are.
        val bank = bankResponse.banks.firstOrNull() ?: return
        // For example, bankName "X" and branchName "Y" display as "X Y".
        mBinding.txtBankName.text = "${bank.bankName} ${bank.branchName}"
        mBinding.txtOwnerAccount.text = bank.accountName.toString()
        mBinding.txtAccountNumber.text = bank.accountNumber.toString()
    }

    private fun copyToClipboard(toastMessage: String, clipboardText: String, label: String) {
        // requireContext throws if the fragment is not attached, so this must only run from UI
        // callbacks while attached.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(
            label, clipboardText
        )
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the stored customerPhone only when AppUtils.hasToken() is true; otherwise it shows a
     * prompt toast and copies nothing. Before any bank response the copied text is empty.
     */
    private fun onPaymentCodeCopy(view: View) {
        if (AppUtils.hasToken()) {
            copyToClipboard(
                resources.getText(R.string.clipboard_payment_code)
                    .toString(), customerPhone, "paymentCode"
            )
        } else {
            activity?.let {
                ToastUtils.showToast(
                    it, getString(R.string.tv_vui_long_nhap_de_sao_chep_thanh_toan)
                )
            }
        }
    }
    /**
     * Same token check, but copies whatever the payment-code text view shows at that moment, which
     * is the text set by initView or bindBankInfo.
     */
    private fun onPaymentCodeCopy(binding: PaymentDetailsBinding, view: View) {
        if (AppUtils.hasToken()) {
            copyToClipboard(
                resources.getText(R.string.clipboard_payment_code)
                    .toString(),
                binding.txtPaymentCode.text.toString(), "paymentCode"
            )
        } else {
            activity?.let {
                ToastUtils.showToast(
                    it, getString(R.string.tv_vui_long_nhap_de_sao_chep_thanh_toan)
                )
            }
        }
    }

    /**
     * Copies the account number as currently displayed, so its content depends on bindBankInfo
     * having found a first bank entry.
     */
    private fun onPaymentAccountClick(binding: PaymentDetailsBinding, view: View) {
        copyToClipboard(
            resources.getText(R.string.clipboard_payment_account).toString(),
            binding.txtAccountNumber.text.toString(), "paymentAccount"
        )
    }

    /**
     * Gives the same result as onPaymentAccountClick; initView attaches this handler to the
     * account number text and the other to the copy button.
     */
    private fun onPaymentAccountCopyClick(binding: PaymentDetailsBinding, view: View) {
        copyToClipboard(
            resources.getText(R.string.clipboard_payment_account).toString(),
            binding.txtAccountNumber.text.toString(), "paymentAccount"
        )
    }

    /**
     * Needs both the binding and viewModel, so call it only after onViewCreated. The bank answer
     * arrives later through the observer registered in addObserver.
     */
    fun setAmountAndSource(price: Double, sourceApp: String) {
        requireBinding.txtPriceDisplay.setText(DateUtils.formatVnd(price))
        viewModel.requestBankInfo(sourceApp)
    }

    /**
     * Wires the four click targets to their handlers. Without a token, the payment code field
     * shows the your_phone_number string instead of a phone number; with a token, the text is
     * drawn in black.
     */
    fun initView() {
        val bind = requireBinding
        bind.btnPaymentCode.setOnClickListener { onPaymentCodeCopy(it) }
        bind.containerBank.setOnClickListener { onPaymentCodeCopy(bind, it) }
        bind.txtAccountNumber.setOnClickListener { onPaymentAccountCopyClick(bind, it) }
        bind.btnCopyAccountNumber.setOnClickListener { onPaymentAccountClick(bind, it) }
        if (AppUtils.isTokenEmpty()) {
            bind.txtPaymentCode.text = getString(R.string.your_phone_number)
        } else {
            bind.txtPaymentCode.setTextColor(resources.getColor(R.color.black))
        }
        // HTML font tags let one sentence mix two colours. Flag 0 is the legacy parsing mode of
        // HtmlCompat.fromHtml.
        bind.txtNote2.setText(
            HtmlCompat.fromHtml(
                "<font color=" + "#121212" + ">Sau khi chuyển khoản thành công, bạn vui lòng nhấn vào nút</font>" + " " + "\"<font color=" + "#f7941d" + ">Tôi đã chuyển khoản xong</font>\"" + " <font color=" + "#121212" + ">bên dưới để thông báo cho MediPal biết nhé.</font>",
                0
            )
        )
    }

}
