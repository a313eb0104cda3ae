/*
 * Draws list rows for a BaseAdapter in one of two modes chosen by viewType. Mode 0 shows
 * TransactionRecord payment methods, and any other value shows StatusEntry rows with a radio-style
 * checkbox. In mode 0, getView reads the current order, wallet and selected method from
 * AppSettings on each call, so rows show whatever those hold when the list redraws. A wallet entry
 * that cannot pay gets an action layout asking the user to activate, verify or deposit, and other
 * methods get a selectable card. Each getView call inflates a fresh view and never reuses
 * convertView.
 */
package app.bank

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import theme.WidgetExt
import app.payment.StatusEntry
import app.payment.TransactionRecord
import app.payment4.AppUtils
import app.settings.AppSettings
import vn.fenmelio.velsaren.ai.R

/**
 * dataSource must hold TransactionRecord items when viewType is 0 and StatusEntry items otherwise,
 * because getView casts with as and a mismatched element throws ClassCastException.
 */
class PaymentAdapter(val context: Context, val dataSource: ArrayList<out Any>, val viewType: Int) : BaseAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Both branches return the same size, so count, item and id do not depend on viewType; only
     * getView does.
     */
    override fun getCount(): Int {
        return when (viewType) {
            1 -> dataSource.size
            else -> dataSource.size
        }
    }

    override fun getItem(position: Int): Any {
        return when (viewType) {
            1 -> dataSource[position]
            else -> dataSource[position]
        }
    }

    /**
     * The id is just the position, so an id stops matching its item once dataSource is reordered
     * or changed.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            1 -> position.toLong()
            else -> position.toLong()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (viewType) {
            0 -> {
                val item = dataSource[position] as TransactionRecord
                // The !! throws NullPointerException when no order is set, so mode 0 needs
                // AppSettings.payment.order assigned before the list is drawn.
                val order = AppSettings.payment.order!!
                val wallet = AppSettings.wallet
                // Wallet that is not active, not verified or short of balance gets the action layout
                if (item.reference == "WALLET" && (!wallet.isActive || !wallet.isKyc || order.amount > wallet.balance)) {
                    // Because the parent is null, the attach flag has no effect and the returned
                    // view is the layout's own root.
                    val view = inflater.inflate(R.layout.payme_item_method_wallet_not_kyc,null,true)
                    val title = view.findViewById<TextView>(R.id.title)
                    val note_method = view.findViewById<TextView>(R.id.note_method)
                    val txtButton = view.findViewById<TextView>(R.id.txtButton)
                    val txtDescription = view.findViewById<TextView>(R.id.txtDescription)
                    val button = view.findViewById<ConstraintLayout>(R.id.button)
                    // A null theme background clears the button background, and a background that
                    // is not a GradientDrawable throws at the cast.
                    button.background = AppSettings.theme.button.background as GradientDrawable?
                    txtButton.setTextColor(Color.parseColor(AppSettings.theme.button.textColor as String))
                    val wallet1 = AppSettings.wallet
                    // The checks run in the same order as the condition above, so only the first
                    // unmet requirement is shown; for example, an inactive wallet with a low
                    // balance shows the activate text, not the deposit text.
                    if (!wallet1.isActive) {
                        txtButton.setText(R.string.active_now)
                        txtDescription.setText(R.string.description_active_now)
                    } else if (!wallet1.isKyc) {
                        txtButton.setText(R.string.kyc_now)
                        txtDescription.setText(R.string.description_kyc_now)
                    } else if (order.amount > wallet1.balance) {
                        txtButton.setText(R.string.deposit_now)
                        txtDescription.setText(R.string.description_deposit_now)
                    }
                    AppUtils.bindTitle(item,title,note_method)
                    return view
                } else {
                    val view = inflater.inflate(R.layout.payme_payment_item_method, null, true)
                    val title = view.findViewById<TextView>(R.id.title)
                    val note_method = view.findViewById<TextView>(R.id.note_method)
                    val container = view.findViewById<CardView>(R.id.container)
                    val image = view.findViewById<ImageView>(R.id.image)
                    val buttonSelect = view.findViewById<ImageView>(R.id.buttonSelect)

                    // A row counts as selected when both its amount and its reference equal the
                    // stored selected method, so two entries sharing both values both show as
                    // selected.
                    if (item.amount == AppSettings.payment.selectedMethod?.amount && item.reference == AppSettings.payment.selectedMethod?.reference) {
                        // A selected card takes the theme button background and gets its checked
                        // icon through WidgetExt.applyColorChange, while an unselected row keeps
                        // the layout's card background and only swaps the icon.
                        container.background = AppSettings.theme.button.background as GradientDrawable?
                        WidgetExt.applyColorChange(context, buttonSelect, R.drawable.ic_checked, 1)
                    }
                    else {
                        buttonSelect.setImageResource(R.drawable.ic_uncheck)
                    }
                    AppUtils.bindTitle(item,title,note_method)
                    AppUtils.setPaymentIcon(item,image)
                    return view;
                }
            }
            else -> {
                // Every viewType other than 0 lands here, including 1.
                val item = dataSource[position] as StatusEntry
                val view = inflater.inflate(R.layout.payme_item_type_indentify, null, true)
                val title = view.findViewById<TextView>(R.id.title)
                val checkbox = view.findViewById<ImageView>(R.id.checkbox)

                // The !! throws when enabled is null, so each StatusEntry needs it set.
                if (item.enabled!!) {
                    WidgetExt.applyColorChange(context,checkbox,R.drawable.ic_radio_checked,1)
                } else {
                    checkbox.setImageResource(R.drawable.uncheck)
                }
                title.setText(item.key)
                return view
            }
        }
    }
}
