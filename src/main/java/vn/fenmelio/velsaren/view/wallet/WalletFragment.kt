/*
 * Shows the wallet tab: the balance, up to three recent transactions, and Payment and Deposit
 * shortcuts, with a login prompt instead when no token is stored. onCreateView gets the
 * WalletViewModel, attaches its loading, error and result observers, then inflates the binding.
 * Each onResume checks the token, switches panels, subscribes to the application's feature
 * mediator, wires the click listeners and calls loadWallet. The result observer stores the
 * response and redraws the rows. The binding is valid only from onCreateView until onDestroyView,
 * and every binding access depends on that window.
 */
package vn.fenmelio.velsaren.view.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import androidx.lifecycle.ViewModelProvider
import app.call.tasks.ParamsList

import app.ui.dialog.ErrorInfoDialog

import app.wallet.WalletViewModel

import app.ui.click.BaseFragment

import binding.FragmentWalletBinding

import app.enums.AppScreen

import t7.DateUtils

import app.event.AppUtils
import app.event.ChangeBottomNavVisibility
import app.event.EventBus2

import app.attrs.ToastUtils

import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Transaction
import vn.fenmelio.velsaren.model.WalletResponse
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity
import vn.fenmelio.velsaren.view.wallet.history.TransactionHistoryActivity
import vn.fenmelio.velsaren.view.wallet.payment.pay.PaymentActivity

/**
 * Screen is reported as AppScreen.TAB_PAYMENT through trackingAction, and it inherits its tracking
 * behaviour from BaseFragment.
 */
class WalletFragment : BaseFragment() {

    private var _binding: FragmentWalletBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws, so
     * callbacks must only run while the view exists.
     */
    private val binding: FragmentWalletBinding get() = _binding!!
    /**
     * Latest response from the view model's result LiveData, kept so bindWalletData can read it.
     */
    private var walletResponse: WalletResponse? = null
    /**
     * Transactions from the last response; the row click handlers look rows up in this list by
     * position.
     */
    private var transactions: List<Transaction>? = null
    /**
     * Values compared with Transaction.transactionTypeCode in bindWalletData to choose each row's
     * label and colour.
     */
    private val paymentType = "Payment"
    private val depositType = "Deposit"
    private val repayType = "Repay"
    private val withdrawType = "Withdraw"

    /**
     * Set in initView; it stays null until onCreateView runs, which is why it is used through safe
     * calls.
     */
    private var viewModel: WalletViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // History card starts visible; bindWalletData sets it visible again when transactions
        // arrive.
        binding.run {
            cardHistory.visibility = View.VISIBLE
            btnRegister.setOnClickListener(::onLoginClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the binding exists; the observers it attaches only use binding when LiveData
        // emits, which happens after this method returns.
        initView()
        val view = layoutInflater.inflate(R.layout.fragment_wallet, container, false)
        _binding = FragmentWalletBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold a destroyed view tree.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Token check runs on every resume, so returning from LoginActivity switches from the
        // login prompt to the history panel without recreating the fragment.
        if (AppUtils.isTokenEmpty()) {
            binding.llHistory.visibility = View.GONE
            binding.llRequireLogin.visibility = View.VISIBLE
        } else {
            binding.llHistory.visibility = View.VISIBLE
            binding.llRequireLogin.visibility = View.GONE

            observePaymentStates()
            setClickListeners()
            // Reloads on every resume, so the balance and rows refresh after returning from
            // payment, deposit or history screens.
            viewModel?.loadWallet()
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks the host to hide the bottom navigation while this tab is shown.
        EventBus2.publisher.onNext(ChangeBottomNavVisibility(false))
    }

    /** Observe quyền Payment và Deposit từ mediator */
    private fun observePaymentStates() {
        val app = requireActivity().application as VelsaRenApplication
        val mediator = app.mediator

        // Mediator values are the enabled menu features; a null value disables both Payment and
        // Deposit and dims their icon and label.
        mediator.observe(viewLifecycleOwner, Observer<ParamsList?> { menuFeatures ->
            binding.run {
                // indexOf gives -1 when the key is absent, and isObjectValueOne decides what that
                // index means.
                cardPayment.isEnabled =
                    menuFeatures?.let { it.isObjectValueOne(it.keys.indexOf("Payment")) } ?: false
                cardDeposit.isEnabled =
                    menuFeatures?.let { it.isObjectValueOne(it.keys.indexOf("Deposit")) } ?: false

                //màu khi enable/disable – đọc từ R.color.text_normal / R.color.text_normal_30
                val textNormal = ContextCompat.getColor(requireContext(), R.color.text_normal)
                val text30 = ContextCompat.getColor(requireContext(), R.color.text_normal_30)

                // Local helper that uses the two colours read above; allowed gives full opacity
                // and text_normal, otherwise the icon alpha is 0.3 and the text uses
                // text_normal_30.
                fun applyPaymentStyle(
                    allowed: Boolean,
                    textView: TextView,
                    imageView: ImageView
                ) {
                    if (allowed) {
                        imageView.alpha = 1f
                        textView.setTextColor(textNormal)
                    } else {
                        imageView.alpha = 0.3f
                        textView.setTextColor(text30)
                    }
                }

                applyPaymentStyle(
                    menuFeatures?.let { it.isObjectValueOne(it.keys.indexOf("Payment")) } ?: false,
                    tvPayment,
                    imgPayment
                )
                applyPaymentStyle(
                    menuFeatures?.let { it.isObjectValueOne(it.keys.indexOf("Deposit")) } ?: false,
                    tvDeposit,
                    imgCard
                )
            }
        })
        // The top-up card is disabled once, outside the observer, so feature updates never turn it
        // on.
        binding.cardTopUp.isEnabled = false
    }

    /** Đăng ký click cho các action */
    private fun setClickListeners() {
        binding.run {
            rlManagerAccount.setOnClickListener { }
            cardPayment.setOnClickListener(::onPaymentClick)
            cardDeposit.setOnClickListener(::onDepositClick)
            rlFirst.setOnClickListener(::onFirstTransactionClick)
            rlSecond.setOnClickListener(::onSecondTransactionClick)
            rlThird.setOnClickListener(::onThirdTransactionClick)
        }
    }

    private fun onPaymentClick(view: View) {
        // Without a connection, the error dialog is shown and PaymentActivity is not started.
        if (!ToastUtils.isNetworkAvailable(requireActivity())) {
            showErrorDialog(getString(R.string.no_network_connection))
            return
        } else {
            startActivity(Intent(requireContext(), PaymentActivity::class.java))
        }
    }

    private fun onDepositClick(view: View) {
        if (!ToastUtils.isNetworkAvailable(requireActivity())) {
            showErrorDialog(getString(R.string.no_network_connection))
            return
        } else {
            startActivity(Intent(requireContext(), DepositActivity::class.java))
        }
    }

    private fun onFirstTransactionClick(view: View) {
        openTransactionDetail(0)
    }

    private fun onSecondTransactionClick(view: View) {
        openTransactionDetail(1)
    }


    private fun onThirdTransactionClick(view: View) {
        openTransactionDetail(2)
    }

    private fun onLoginClick(view: View) {
        startActivity(Intent(context, LoginActivity::class.java))
    }

    private fun onHistoryClick(view: View) {
        startActivity(Intent(requireContext(), TransactionHistoryActivity::class.java))
    }

    /**
     * Navigates to the transaction detail destination with the transaction at this row position
     * under "transactionInfo" and casefollow set to 0; nothing happens when the list is null or
     * empty.
     */
    private fun openTransactionDetail(index: Int) {
        transactions?.takeIf { it.isNotEmpty() }?.let {
            // getOrNull returns null for an index past the end, and that null is what goes into
            // the bundle.
            val transaction = it.getOrNull(index)
            findNavController().navigate(
                R.id.transactionDetail, Bundle().apply {
                    putParcelable("transactionInfo", transaction)
                    putInt("casefollow", 0)
                })
        }
    }

    /**
     * Writes the balance and fills rows from the first transactions; rows start hidden and only
     * rows 0 to 2 are made visible, so a list of two leaves the third row hidden.
     */
    private fun bindWalletData() {
        binding.run {
            // Shows "0" when there is no response or no wallet; the currency symbol may be set to
            // null.
            tvTotalMoney.text = walletResponse?.wallet?.totalDisplay ?: "0"
            tvCurrencySymbol.text = walletResponse?.wallet?.currencySymbol
            // Updates the shared list before drawing so that a row click opens the same
            // transaction shown in that row.
            transactions = walletResponse?.transactions
            transactions?.takeIf { it.isNotEmpty() }?.let { transactions ->
                tvHistory.visibility = View.VISIBLE
                cardHistory.visibility = View.VISIBLE
                for (i in transactions.indices) {
                    val transaction = transactions[i]

                    val status = transaction.statusDisplay
                    var name = ""
                    var value = ""
                    var color = 0
                    var nameAgency: String? = null
                    // A type code matching none of the four constants keeps an empty name and
                    // value, colour 0 and a null source.
                    when (transaction.transactionTypeCode) {
                        paymentType -> {
                            name = getString(R.string.payment)
                            value = formatAmount(transaction)
                            color = ContextCompat.getColor(
                                requireContext(),
                                vn.fenmelio.milatro.R.color.blue
                            )
                            nameAgency = transaction.objectSourceTypeDisplay
                        }
                        depositType -> {
                            name = getString(R.string.tv_Recharge)
                            value = formatAmount(transaction)
                            color = ContextCompat.getColor(requireContext(), R.color.color_ff8f00)
                            nameAgency = transaction.objectSourceTypeDisplay
                        }
                        repayType -> {
                            name = getString(R.string.tv_repay)
                            value = formatAmount(transaction)
                            color = ContextCompat.getColor(requireContext(), R.color.color_ff8f00)
                            nameAgency = transaction.objectSourceTypeDisplay
                        }
                        withdrawType -> {
                            // Withdraw rows use the server's display text rather than a string
                            // resource.
                            name = transaction.transactionTypeDisplay.toString()
                            value = formatAmount(transaction)
                            color = ContextCompat.getColor(
                                requireContext(),
                                vn.fenmelio.milatro.R.color.blue
                            )
                            nameAgency = transaction.objectSourceTypeDisplay
                        }
                    }
                    // Set on every pass; the same handler is attached each time.
                    tvShowMore.setOnClickListener(::onHistoryClick)
                    // Each position fills its own set of views, and rows 1 and 2 also show the
                    // divider above them.
                    when (i) {
                        0 -> {
                            rlFirst.visibility = View.VISIBLE
                            tvNameTypeFirst.text = name
                            tvTotalMoneyFirst.setTextColor(color)
                            tvTotalMoneyFirst.text = value
                            tvSourceMoneyFirst.text = nameAgency
                            tvStatus1.text = status

                        }
                        1 -> {
                            rlSecond.visibility = View.VISIBLE
                            vLineFirst.visibility = View.VISIBLE
                            tvNameTypeSecond.text = name
                            tvTotalMoneySecond.setTextColor(color)
                            tvTotalMoneySecond.text = value
                            tvSourceMoneySecond.text = nameAgency
                            tvStatus2.text = status
                        }
                        2 -> {
                            rlThird.visibility = View.VISIBLE
                            vLineSecond.visibility = View.VISIBLE
                            tvNameTypeThird.text = name
                            tvTotalMoneyThird.setTextColor(color)
                            tvTotalMoneyThird.text = value
                            tvSourceMoneyThird.text = nameAgency
                            tvStatus3.text = status
                        }
                        // A fourth transaction shows only the last divider, and break ends the
                        // loop, so the rows show three transactions at most.
                        3 -> {
                            vLineThird.visibility = View.VISIBLE
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-negative amounts get a leading "+", while negative ones keep the formatter's own sign;
     * commas become dots, so if formatMoney returns 1,500,000 the row shows +1.500.000.
     */
    private fun formatAmount(transaction: Transaction) = if (transaction.amount < 0) {
        DateUtils.formatMoney(transaction.amount).replace(",", ".")
    } else {
        "+" + DateUtils.formatMoney(transaction.amount).replace(",", ".")
    }


    private fun initView() {
        // Scoped to this fragment, so the view model outlives a view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        viewModel?.loading?.observe(viewLifecycleOwner, Observer<Boolean> {
            binding.loadingBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel?.error?.observe(viewLifecycleOwner, Observer<Throwable> {
            // Each emitted Throwable opens a new ErrorInfoDialog in the child fragment manager.
            ErrorInfoDialog.Factory.createForError(it).run {
                setCallback(object : ErrorInfoDialog.Callback {
                    override fun onDismissed() {
                        // Dismissing the dialog retries the load, which can emit another error and
                        // open another dialog.
                        this@WalletFragment.viewModel?.loadWallet()
                    }
                })
                show(this@WalletFragment.childFragmentManager, null)
            }
        })

        // Every successful load replaces the stored response and redraws all rows from it.
        viewModel?.result?.observe(viewLifecycleOwner, Observer<WalletResponse> {
            walletResponse = it
            bindWalletData()
        })
    }

    override fun trackingAction(): AppScreen {
        return AppScreen.TAB_PAYMENT
    }

    /** Static forms of the click handlers (app.wallet.WalletClickListener, app.payment5.ClickDispatcher). */
    companion object {
        /**
         * Each forwarder calls the matching private handler on the given fragment, so Java or
         * other static callers can trigger the same behaviour.
         */
        @JvmStatic fun forwardLoginClick(fragment: WalletFragment, view: View) = fragment.onLoginClick(view)
        @JvmStatic fun forwardPaymentClick(fragment: WalletFragment, view: View) = fragment.onPaymentClick(view)
        @JvmStatic fun forwardDepositClick(fragment: WalletFragment, view: View) = fragment.onDepositClick(view)
        @JvmStatic fun forwardFirstTransactionClick(fragment: WalletFragment, view: View) = fragment.onFirstTransactionClick(view)
        @JvmStatic fun forwardSecondTransactionClick(fragment: WalletFragment, view: View) = fragment.onSecondTransactionClick(view)
        @JvmStatic fun forwardThirdTransactionClick(fragment: WalletFragment, view: View) = fragment.onThirdTransactionClick(view)
        @JvmStatic fun forwardHistoryClick(fragment: WalletFragment, view: View) = fragment.onHistoryClick(view)
        /**
         * Accepts a view and does nothing.
         */
        @JvmStatic fun forwardNoOp(view: View) {}
    }
}
