/*
 * Lists the latest medical record of the user and each dependent and opens a member's history on
 * tap. onCreate shows the unread count, registers the history launcher, observes the records and
 * requests them. When "memberId" is given, it also opens that member's history on first creation
 * only. A history that returns true sets "reloadTagNew" for this screen's caller and refreshes the
 * list.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.result.SuccessResult
import app.viewmodel.HealthProfileViewModel
import examhistory.ExamSessionIntentContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.RecentMedicalRecordResponse

/**
 * Medical records of the user and the user's dependents: each one's latest record
 * (HealthProfileViewModel.getRecentMedicalRecords, v1/MedicalRecords/profile/lasted); a row opens
 * that member's examination history (ExamSessionIntentContract). "memberId" opens that member's
 * history at once (-1: none); "totalUnReadCustomer" (DependentMedicalRecordContract) is shown; a
 * history that marked records read answers "reloadTagNew".
 */
class DependentMedicalRecordActivity : AppCompatActivity() {

    private lateinit var viewModel: HealthProfileViewModel
    private lateinit var historyLauncher: ActivityResultLauncher<Long>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dependent_medical_record)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        // Default 0; the unread text is changed only when the count is above 0, otherwise it stays
        // as laid out.
        val unread = intent.getIntExtra("totalUnReadCustomer", 0)
        if (unread > 0) {
            findViewById<TextView>(R.id.tvUnread).apply {
                text = getString(R.string.dependent_records_unread, unread)
                visibility = View.VISIBLE
            }
        }
        // Registered before the activity starts. The callback runs later, once viewModel has been
        // assigned below.
        historyLauncher = registerForActivityResult(ExamSessionIntentContract()) { updated ->
            if (updated) {
                setResult(Activity.RESULT_OK, Intent().putExtra("reloadTagNew", true))
                // The list is requested again so the refreshed unread state shows.
                viewModel.getRecentMedicalRecords()
            }
        }
        viewModel = ViewModelProvider(this).get(HealthProfileViewModel::class.java)
        // A non-success result is treated as no members, so the empty text shows.
        viewModel.recentMedicalRecords.observe(this) { result ->
            val items = ((result as? SuccessResult)?.data as? RecentMedicalRecordResponse)?.items.orEmpty()
            val list = findViewById<LinearLayout>(R.id.llMembers)
            // Cleared first so each delivery rebuilds the rows rather than appending.
            list.removeAllViews()
            findViewById<View>(R.id.tvEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            items.forEach { item ->
                val row = layoutInflater.inflate(android.R.layout.simple_list_item_2, list, false)
                row.findViewById<TextView>(android.R.id.text1).text = item.name
                // Present parts are joined with " · ", so a record without a location shows only
                // its date.
                row.findViewById<TextView>(android.R.id.text2).text =
                    listOfNotNull(item.location, item.lastUpdatedDateDisplay).joinToString(" · ")
                // Each row opens the history of its own member through historyLauncher.
                row.setOnClickListener { historyLauncher.launch(item.customerId) }
                list.addView(row)
            }
        }
        viewModel.getRecentMedicalRecords()
        // Default -1 means no member to open.
        val memberId = intent.getIntExtra("memberId", -1)
        // Skipped after recreation so a rotation does not open the history again.
        if (savedInstanceState == null && memberId != -1) historyLauncher.launch(memberId.toLong())
    }

    companion object {
        /**
         * Opens the list without auto-opening any member.
         */
        @JvmStatic
        fun start(context: Context) = open(context, -1)

        @JvmStatic
        fun open(context: Context, memberId: Int) {
            // The "memberId" extra is read back in onCreate.
            context.startActivity(
                Intent(context, DependentMedicalRecordActivity::class.java).putExtra("memberId", memberId)
            )
        }
    }
}
