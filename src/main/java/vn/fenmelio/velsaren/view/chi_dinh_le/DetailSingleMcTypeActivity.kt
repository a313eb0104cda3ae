/*
 * Lists the single tests of one service as plain text rows built in code. onCreate observes errors
 * and mcTypeList before it asks loadSingleMcTypes. Every published record goes to show, which
 * rebuilds the llValues column from scratch.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.velsaren.listeners.ClickRouter
import app.velsaren.listeners.ServiceOrderViewModel
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypeResponse

/**
 * The single tests of a service ("serviceId") in an order ("serviceOrderId")
 * (ServiceOrderViewModel.loadSingleMcTypes, Services/serviceDetail/byServiceId): its header, whom it is for,
 * then each test with its price.
 */
class DetailSingleMcTypeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_single_mc_type)
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickRouter(1, this))
        val viewModel = ViewModelProvider(this)[ServiceOrderViewModel::class.java]
        viewModel.error.observe(this) {
            Toast.makeText(this, it?.message ?: getString(R.string.err_service_error), Toast.LENGTH_SHORT).show()
        }
        // loadSingleMcTypes publishes the first record of the answer (firstOrNull).
        viewModel.mcTypeList.observe(this) { show(listOfNotNull(it as SingleMcTypeResponse?)) }
        // takeIf turns an absent extra into null instead of 0, so the view model can tell a
        // missing id from an id of 0.
        viewModel.loadSingleMcTypes(
            intent.getIntExtra("serviceId", 0).takeIf { intent.hasExtra("serviceId") },
            intent.getIntExtra("serviceOrderId", 0).takeIf { intent.hasExtra("serviceOrderId") }
        )
    }

    private fun show(records: List<SingleMcTypeResponse>) {
        val rows = findViewById<LinearLayout>(R.id.llValues)
        // Cleared first so that a second publish replaces the rows instead of stacking under the
        // old ones.
        rows.removeAllViews()
        fun row(text: String?, bold: Boolean = false) {
            // Null or empty text adds no row, so a record without a header or customer leaves no
            // blank line.
            if (!text.isNullOrEmpty()) rows.addView(TextView(this).apply {
                this.text = text
                if (bold) setTypeface(typeface, Typeface.BOLD)
            })
        }
        for (record in records) {
            row(record.headerDisplay, true)
            row(record.customerDisplay)
            // With a null price the name is followed by two spaces, which trim removes. A record
            // with no tests adds only its header and customer rows.
            record.singleMcType?.mcTypes?.forEach { row("${it.mcTypeName}  ${it.priceDisplay ?: ""}".trim()) }
        }
        // listOfNotNull turns a null record into an empty list, which clears the rows and shows
        // tvEmpty.
        findViewById<View>(R.id.tvEmpty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** ClickRouter case 1: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: DetailSingleMcTypeActivity, view: View) = activity.finish()
    }
}
