/*
 * Lists one customer's medical indexes and opens a chart for the tapped one. onCreate reads the
 * customer id and points the adapter's item click at TaldaTorActivity. It then attaches three
 * MedicalIndexObserver instances to ChartViewModel's loading, error and result streams and asks
 * for the indexes. The companion's static handlers take the activity as a parameter, so they can
 * reach its private adapter and views.
 */
package vn.fenmelio.velsaren.view.medical_record_chart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cancel.dialog.MultiClickListener
import app.taldator.ChartViewModel
import app.taldator.MedicalIndexAdapter
import app.taldator.MedicalIndexObserver
import listener.OnItemClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.MedicalIndex

/**
 * The customer's ("customerId") latest attention indexes (ChartViewModel.loadIndexes, MedicalIndexAdapter);
 * a row opens its chart (TaldaTorActivity).
 */
class MedicalIndexActivity : AppCompatActivity() {
    private lateinit var adapter: MedicalIndexAdapter
    private var customerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medical_index)
        // A missing extra leaves 0, and that 0 is both requested from loadIndexes and forwarded to
        // the chart screen.
        customerId = intent.getIntExtra("customerId", 0)
        findViewById<View>(R.id.btnBack).setOnClickListener(MultiClickListener(17, this))
        adapter = MedicalIndexAdapter(this)
        // Each tap sends the two keys TaldaTorActivity reads back: "customerId" and the tapped
        // MedicalIndex under "index". The field is read at tap time, after onCreate has set it.
        adapter.setListener(OnItemClickListener<MedicalIndex> { _, item ->
            startActivity(
                Intent(this, TaldaTorActivity::class.java)
                    .putExtra("customerId", customerId)
                    .putExtra("index", item)
            )
        })
        findViewById<RecyclerView>(R.id.rvIndex).apply {
            layoutManager = LinearLayoutManager(this@MedicalIndexActivity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field is named through this@MedicalIndexActivity.
            adapter = this@MedicalIndexActivity.adapter
        }
        val viewModel = ViewModelProvider(this)[ChartViewModel::class.java]
        // Codes 0, 1 and 2 go with the loading flag, the error and the index list, the value types
        // onLoadingChanged, onError and onIndexListLoaded take.
        viewModel.loading.observe(this, MedicalIndexObserver(this, 0))
        viewModel.error.observe(this, MedicalIndexObserver(this, 1))
        viewModel.result.observe(this, MedicalIndexObserver(this, 2))
        // Runs on every onCreate, so a rotation requests the indexes again.
        viewModel.loadIndexes(customerId)
    }

    companion object {
        /** MultiClickListener: the back button closes the screen. */
        @JvmStatic
        fun onMedicalIndexViewClick(activity: MedicalIndexActivity, view: View) = activity.finish()

        @JvmStatic
        fun onLoadingChanged(activity: MedicalIndexActivity, loading: Boolean?) {
            // A null flag counts as not loading and hides the bar.
            activity.findViewById<View>(R.id.loadingBar).visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onError(activity: MedicalIndexActivity, error: Throwable?) {
            // Falls back to err_service_error when the error or its message is null.
            Toast.makeText(activity, error?.message ?: activity.getString(R.string.err_service_error), Toast.LENGTH_SHORT).show()
        }

        /** No index yet shows the empty text. */
        @JvmStatic
        fun onIndexListLoaded(activity: MedicalIndexActivity, indexes: ArrayList<*>?) {
            // A null list becomes an empty one; the cast checks no elements, so the adapter gets
            // the list as delivered.
            @Suppress("UNCHECKED_CAST")
            activity.adapter.load((indexes ?: arrayListOf<MedicalIndex>()) as List<MedicalIndex>)
            // Tested on the incoming value, so null and an empty list both show the empty text.
            activity.findViewById<View>(R.id.tvEmpty).visibility = if (indexes.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
