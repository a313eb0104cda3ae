/*
 * Compound view showing a title above a vertical list of account info rows, inflated from a layout
 * at construction; setText sets the title and addInfoItems rebuilds the rows.
 */
package vn.elsatra.sdk.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import items.InfoItemView
import app.payment.AccountInfo
import vn.fenmelio.velsaren.ai.R

class InfoPayment : RelativeLayout {
    lateinit var textView: TextView
    lateinit var listView: LinearLayout

    constructor(greenContext: Context, attrs: AttributeSet) : super(greenContext, attrs) {
        LayoutInflater.from(greenContext)
            .inflate(R.layout.payme_info_payment, this, true)
        textView = findViewById<View>(R.id.title) as TextView
        listView = findViewById<View>(R.id.recipe_list_view) as LinearLayout
    }

    fun setText(string: String?) {
        textView.text = string
    }

    fun addInfoItems(iteminfo: ArrayList<AccountInfo>) {
        // Clearing first makes each call replace the rows rather than append to them; an empty
        // list leaves no rows.
        listView.removeAllViews()
        for (info in iteminfo) {
            val row = InfoItemView(context, info)
            listView.addView(row)
        }
    }
}
