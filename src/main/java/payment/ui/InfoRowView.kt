/*
 * Builds one row for an account: inflates the row layout into itself, shows the account name and
 * number, and hides the dotted image when the account is primary.
 */
package payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.payment.AccountInfo
import vn.fenmelio.velsaren.ai.R

class InfoRowView(
    context: Context,
    info: AccountInfo
) : RelativeLayout(context) {

    init {
        // Passing this with attachToRoot true makes the inflated views children of the row, which
        // is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.payme_item_info, this, true)
        val txtLabel: TextView = findViewById(R.id.txtLabel)
        val txtValue: TextView = findViewById(R.id.txtValue)
        val imgDotted: ImageView = findViewById(R.id.dotted)
        txtLabel.text = info.accountName
        txtValue.text = info.accountNumber
        // setTextSize with a bare float takes scaled pixels.
        txtValue.textSize = 14f
        if (info.primary) {
            imgDotted.visibility = View.GONE
        }
    }
}
