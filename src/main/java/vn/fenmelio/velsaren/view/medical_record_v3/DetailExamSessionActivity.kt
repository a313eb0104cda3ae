/*
 * Loads the results of one group of an examination session and shows its doctor, date and group
 * list. The ids arrive as Long extras set by start, and load reads them again on each call, so a
 * pull-to-refresh repeats the same request. The single observer stops the refresh spinner and
 * fills the views from a successful response.
 */
package vn.fenmelio.velsaren.view.medical_record_v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.appointment.ActionDispatcher
import app.cancel.dialog.MultiClickListener
import app.clinical.McTypeGroupAdapter
import app.medicalrecord2.InfoMedicalRecordViewModel
import app.result.SuccessResult
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.response.GroupsMCTypeResponse

/**
 * Detail of one examination session: the results of one of its groups ("medicalRecordId",
 * "mcGroupDisplayId", titled "title"), from InfoMedicalRecordViewModel.loadDetailMcByGroup
 * (v1/MedicalRecords/group-mctype/byMcGroupDisplayId), shown by McTypeGroupAdapter.
 */
class DetailExamSessionActivity : AppCompatActivity() {

    private lateinit var viewModel: InfoMedicalRecordViewModel
    private lateinit var adapter: McTypeGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_exam_session)
        // A null title leaves the heading empty.
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        // Code 18 goes with onExamSessionViewClick in the companion.
        findViewById<View>(R.id.btnBack).setOnClickListener(MultiClickListener(18, this))
        // Code 13 goes with onRefreshRequested, which calls load again.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(ActionDispatcher(13, this))
        adapter = McTypeGroupAdapter(this)
        findViewById<RecyclerView>(R.id.rvGroups).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel = ViewModelProvider(this).get(InfoMedicalRecordViewModel::class.java)
        // The spinner is cleared before the type check, so a failed reload also stops it.
        viewModel.detailMcByGroupView.observe(this) { result ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Any result that is not a successful GroupsMCTypeResponse leaves the views as they
            // were.
            val data = (result as? SuccessResult)?.data as? GroupsMCTypeResponse ?: return@observe
            findViewById<TextView>(R.id.tvDoctor).text = data.doctor
            findViewById<TextView>(R.id.tvDate).text = data.timeDisplay
            // The adapter gets its own ArrayList copy of the response's groups.
            adapter.load(ArrayList(data.groups))
        }
        load()
    }

    /**
     * Missing extras read as -1. The group id is narrowed with toInt, which keeps -1L as -1.
     */
    private fun load() = viewModel.loadDetailMcByGroup(
        intent.getLongExtra("medicalRecordId", -1L), intent.getLongExtra("mcGroupDisplayId", -1L).toInt()
    )

    companion object {
        @JvmStatic
        fun start(context: Context, medicalRecordId: Long, mcGroupDisplayId: Long, title: String?) {
            // Both ids are stored as Long, which is why load reads them with getLongExtra; an Int
            // extra would read back as the default.
            context.startActivity(
                Intent(context, DetailExamSessionActivity::class.java)
                    .putExtra("medicalRecordId", medicalRecordId)
                    .putExtra("mcGroupDisplayId", mcGroupDisplayId)
                    .putExtra("title", title)
            )
        }

        /** MultiClickListener: the back button closes the screen. */
        @JvmStatic
        fun onExamSessionViewClick(activity: DetailExamSessionActivity, view: View) = activity.finish()

        /** Pull-to-refresh (app.appointment.ActionDispatcher 13): the group's results load again. */
        @JvmStatic
        fun onRefreshRequested(activity: DetailExamSessionActivity) = activity.load()
    }
}
