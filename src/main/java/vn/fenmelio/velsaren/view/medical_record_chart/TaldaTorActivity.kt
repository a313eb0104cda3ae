/*
 * Shows one medical index's measured values as text rows and switches between a month and a year
 * range. onCreate takes the customer id and the parcelled index from the intent, wires the three
 * buttons and the observers, and loads the month range. load marks the chosen tab and asks
 * ChartViewModel; chartData then feeds showPoints, which rebuilds every row on each delivery.
 */
package vn.fenmelio.velsaren.view.medical_record_chart

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.taldator.ChartViewModel
import app.taldator.TaldaTorClickListener
import java.util.Calendar
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.MedicalIndex
import vn.fenmelio.velsaren.model.TaldaTor

/**
 * One index ("index", of customer "customerId") over the last six months or three years
 * (ChartViewModel.loadChartsByType "month" / "year"): the measured points, newest last. The line chart
 * library (MPAndroidChart) is not served, so the points show as rows.
 */
class TaldaTorActivity : AppCompatActivity() {
    private lateinit var viewModel: ChartViewModel
    private var index: MedicalIndex? = null
    private var customerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talda_tor)
        customerId = intent.getIntExtra("customerId", 0)
        // May be null when the extra is absent; the title is then empty and load asks for detail
        // id 0.
        index = intent.getParcelableExtra("index")
        findViewById<TextView>(R.id.tvTitle).text = index?.fieldName
        // Codes 0, 1 and 2 lead to the companion's back, month and year handlers.
        findViewById<View>(R.id.btnBack).setOnClickListener(TaldaTorClickListener(this, 0))
        findViewById<View>(R.id.tvMonth).setOnClickListener(TaldaTorClickListener(this, 1))
        findViewById<View>(R.id.tvYear).setOnClickListener(TaldaTorClickListener(this, 2))
        viewModel = ViewModelProvider(this)[ChartViewModel::class.java]
        // A null flag hides the bar, the same as false.
        viewModel.loading.observe(this) { findViewById<View>(R.id.loadingBar).visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.error.observe(this) {
            Toast.makeText(this, it?.message ?: getString(R.string.err_service_error), Toast.LENGTH_SHORT).show()
        }
        viewModel.chartData.observe(this) { showPoints(it as List<*>) }
        // The month range is the first view on every onCreate.
        load("month")
    }

    private fun load(type: String) {
        // Exactly one tab is selected; any type other than "month" selects the year tab.
        findViewById<View>(R.id.tvMonth).isSelected = type == "month"
        findViewById<View>(R.id.tvYear).isSelected = type != "month"
        // The year is the device calendar's current year, and a null index sends detail id 0.
        viewModel.loadChartsByType(customerId, index?.medicalRecordTypeDetailId ?: 0, Calendar.getInstance().get(Calendar.YEAR), type)
    }

    /** One row per measured slot ("01/03/2024  5.2 mmol/L"), abnormal values in the abnormal colour; none shows the empty text. */
    private fun showPoints(slots: List<*>) {
        val rows = findViewById<LinearLayout>(R.id.llValues)
        rows.removeAllViews()
        // Elements that are not TaldaTor and slots without valueDecimal are dropped, so a list
        // holding only empty slots shows the empty text.
        for (slot in slots.filterIsInstance<TaldaTor>().filter { it.valueDecimal != null }) {
            rows.addView(TextView(this).apply {
                // The value text wins over valueDecimal. With value null, decimal 5.2 and no unit,
                // trim turns "01/03/2024  5.2 " into "01/03/2024  5.2".
                text = "${slot.lastUpdatedDateDisplay}  ${slot.value ?: slot.valueDecimal} ${slot.unitCode ?: ""}".trim()
                // A null isAbNormal counts as normal; each row is a fresh TextView, so normal rows
                // keep the default colour.
                if (slot.isAbNormal == true) setTextColor(ContextCompat.getColor(context, R.color.abnormal))
            })
        }
        // Decided from the rows actually added, not from the incoming list size.
        findViewById<View>(R.id.tvEmpty).visibility = if (rows.childCount == 0) View.VISIBLE else View.GONE
    }

    companion object {
        /** TaldaTorClickListener 0: back. */
        @JvmStatic
        fun onFirstButtonClick(activity: TaldaTorActivity, view: View) = activity.finish()

        /** TaldaTorClickListener 1: the last six months, day by day. */
        @JvmStatic
        fun onSecondButtonClick(activity: TaldaTorActivity, view: View) = activity.load("month")

        /** TaldaTorClickListener 2: the last three years, month by month. */
        @JvmStatic
        fun onThirdButtonClick(activity: TaldaTorActivity, view: View) = activity.load("year")
    }
}
