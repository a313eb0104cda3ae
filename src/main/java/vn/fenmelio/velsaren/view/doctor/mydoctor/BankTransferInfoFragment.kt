/*
 * Shows bank transfer details for a payment. It reads a footer flag from the arguments and renders
 * an HTML transfer guide. It then asks BankTransferViewModel for the transfer syntax and the bank
 * accounts, and fills the views as each LiveData emits. The binding exists only between
 * onCreateView and onDestroyView, and the observers are tied to viewLifecycleOwner, so they update
 * views only while the view exists. The copy button puts the shown account number on the
 * clipboard, and the close button finishes the host activity.
 */
package vn.fenmelio.velsaren.view.doctor.mydoctor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.BaseFragment
import binding.ActivityServiceTransferInfoBinding
import extensions.loadImage
import payment.BankTransferViewModel
import app.attrs.showToast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.doctor.BankAccount
import vn.fenmelio.velsaren.view.doctor.model.SyntaxTransfer

class BankTransferInfoFragment : BaseFragment() {
    companion object {
        /**
         * Stores the flag under "show_footer", the same key that onViewCreated reads back, so the
         * value survives fragment recreation through the arguments bundle.
         */
        fun newInstance(showFooter: Boolean): BankTransferInfoFragment {
            return BankTransferInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_footer", showFooter)
                }
            }

        }
    }

    private var binding: ActivityServiceTransferInfoBinding? = null

    /**
     * Throws a NullPointerException if it is called before onCreateView or after onDestroyView,
     * when binding is null.
     */
    private fun requireBinding() = binding!!

    /**
     * Holds the first account from the latest emission and stays null until accounts arrive, so
     * copying before then puts null text on the clipboard.
     */
    private var bankAccount: BankAccount? = null
    private var syntaxTransfer: String? = null

    private var showFooter = false

    private fun addObserver() {
        val viewModel = ViewModelProvider(this).get(BankTransferViewModel::class.java)
        viewModel.loading.observe(viewLifecycleOwner, LoadingCallback)
        viewModel.error.observe(viewLifecycleOwner, ErrorCallback)
        viewModel.syntaxTransfer.observe(viewLifecycleOwner, SyntaxTransferObserver())
        viewModel.bankAccounts.observe(viewLifecycleOwner, BankAccountObserver())
        // The loads start only after all four observers are attached, and the two results can
        // arrive in either order because each observer writes its own views.
        viewModel.loadSyntaxTransfer()
        viewModel.loadBankAccounts()
    }

    private fun setEvent() {
        requireBinding().btnCopyAccountNumber.setOnClickListener(::onCopyAccountClick)
        requireBinding().btnClose.setOnClickListener(::onCloseClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCopyAccountClick(view: View) {
        copyToClipboard(bankAccount?.accountNumber)
    }

    /**
     * The toast shows even when text is null, because nothing here checks the value before
     * copying.
     */
    private fun copyToClipboard(text: String?) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("VOUCHER_DATA", text)
        clipboard.setPrimaryClip(clip)
        activity?.showToast(getString(R.string.copied))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ll = ActivityServiceTransferInfoBinding.inflate(layoutInflater, container, false)
        binding = ll
        return ll.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that no longer exist, and any
        // requireBinding call after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves the footer hidden, since both getBoolean and the elvis
        // operator fall back to false.
        showFooter = arguments?.getBoolean("show_footer") ?: false
        requireBinding().bottom.visibility = if (showFooter) View.VISIBLE else View.GONE
        // 63 is the compact HTML mode
        requireBinding().tvBankTransferGuide.text = HtmlCompat.fromHtml(
            getString(R.string.bank_transfer_guide), 63
        )
        // Observers are registered after the binding is inflated, so any value that is already
        // cached can write to the views at once.
        addObserver()
        setEvent()
    }

    // Loading state is ignored on this screen.
    private object LoadingCallback : (Boolean) -> Unit {
        override fun invoke(isLoading: Boolean) {
        }
    }

    // Errors are ignored on this screen.
    private object ErrorCallback : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
        }
    }

    private inner class BankAccountObserver : (List<BankAccount>) -> Unit {
        override fun invoke(items: List<BankAccount>) {
            // An empty list makes bankAccount null, which sets every text view below to empty.
            bankAccount = items.firstOrNull()
            requireBinding().let { binding ->
                binding.tvSyntax.text = bankAccount?.transferSynTaxBanking
                binding.tvBankName.text = bankAccount?.bankName
                binding.tvAccountNumber.text = bankAccount?.accountNumber
                binding.tvAccountName.text = bankAccount?.accountName
                binding.tvBranchName.text = bankAccount?.branchName
                binding.imvLogo.loadImage(
                    bankAccount?.logoUrl, R.drawable.ic_placeholder
                )
            }
        }
    }

    private inner class SyntaxTransferObserver : (SyntaxTransfer) -> Unit {
        override fun invoke(item: SyntaxTransfer) {
            syntaxTransfer = item.synTaxTransfer
            // Only the first needed payment is shown, and a null or empty needPayments list leaves
            // the service name and price blank.
            val firstBill = item.needPayments?.firstOrNull()
            requireBinding().tvServiceName.text = firstBill?.productName
            requireBinding().tvPrice.text = firstBill?.paymentAmountDisplay
        }
    }
}
