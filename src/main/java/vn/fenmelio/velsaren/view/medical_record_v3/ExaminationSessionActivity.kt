/*
 * Loads one examination session by customer and record id and fills the header, the result-group
 * rows, the prescription preview and the media grid. show keeps the session in record. Sharing,
 * opening a group and opening the prescription read record and do nothing until it is set, and the
 * history button falls back to the intent's customer id. The history screen opens through
 * historyLauncher, and a true result reloads the session. The companion's static handlers take the
 * activity and reach its private members for the click listeners.
 */
package vn.fenmelio.velsaren.view.medical_record_v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clinical.ExaminationSessionClickListener
import app.clinical.ExaminationSessionItemClickListener
import app.clinical.MediaAdapter
import app.clinical.PrescriptionAdapter
import app.deleteaccount.ValueCallbackDispatcher
import app.medicalrecord2.InfoMedicalRecordViewModel
import app.result.ErrorResult
import app.result.SuccessResult
import examhistory.ExamSessionIntentContract
import listener.OnItemClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Media
import vn.fenmelio.velsaren.view.medical_record_v3.model.FullMedicalRecordMcType
import vn.fenmelio.velsaren.view.medical_record_v3.model.MedicalRecordGroupMcTypeItem

/**
 * Examination session of a customer's medical record: its doctor, place, date and diagnosis, its
 * result groups (each opens DetailExamSessionActivity), its first prescription items (open
 * MCPrescriptionActivity) and its media, from InfoMedicalRecordViewModel.loadFullMcType
 * (v1/MedicalRecords/group-mctype).
 */
class ExaminationSessionActivity : AppCompatActivity() {

    private lateinit var viewModel: InfoMedicalRecordViewModel
    private lateinit var historyLauncher: ActivityResultLauncher<Long>
    private var record: FullMedicalRecordMcType? = null
    private val mediaAdapter = MediaAdapter()

    /**
     * Read from the intent on each access; -1 when the extra is absent.
     */
    private val customerId get() = intent.getLongExtra("customerId", -1L)

    /** The record asked for: medicalRecordId, else the session id a banner or push names. */
    private val medicalRecordId: Long
        get() = intent.getLongExtra("medicalRecordId", -1L).takeIf { it > 0 } ?: intent.getLongExtra("sessionId", -1L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_examination_session)
        // Registered in onCreate, before the activity starts, as result launchers require; a
        // result of true reloads the session.
        historyLauncher = registerForActivityResult(ExamSessionIntentContract()) { updated -> if (updated) load() }
        // Codes 0 to 4 go with onBackClick, onShareClick, onPrescriptionClick, onAttachmentClick
        // and onMoreClick.
        findViewById<View>(R.id.btnBack).setOnClickListener(ExaminationSessionClickListener(this, 0))
        findViewById<View>(R.id.btnShare).setOnClickListener(ExaminationSessionClickListener(this, 1))
        findViewById<View>(R.id.llPrescription).setOnClickListener(ExaminationSessionClickListener(this, 2))
        findViewById<View>(R.id.btnAttachment).setOnClickListener(ExaminationSessionClickListener(this, 3))
        findViewById<View>(R.id.btnMore).setOnClickListener(ExaminationSessionClickListener(this, 4))
        // Three tiles per row.
        findViewById<RecyclerView>(R.id.rvMedia).apply {
            layoutManager = GridLayoutManager(this@ExaminationSessionActivity, 3)
            adapter = mediaAdapter
        }
        // Only the layout manager is set here; show installs a new PrescriptionAdapter on each
        // load.
        findViewById<RecyclerView>(R.id.rvPrescription).layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(this).get(InfoMedicalRecordViewModel::class.java)
        // Result kinds other than success and error are ignored.
        viewModel.fullMcTypeView.observe(this) { result ->
            when (result) {
                is SuccessResult -> show(result.data as FullMedicalRecordMcType)
                is ErrorResult -> Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
            }
        }
        load()
    }

    /**
     * Both ids are narrowed to Int. With medicalRecordId -1 and sessionId 42, the session asked
     * for is 42.
     */
    private fun load() = viewModel.loadFullMcType(customerId.toInt(), medicalRecordId.toInt())

    private fun show(data: FullMedicalRecordMcType) {
        // Stored first, so the handlers that read record see this session from here on.
        record = data
        findViewById<TextView>(R.id.tvTitle).text = data.location
        findViewById<TextView>(R.id.tvDoctor).text = data.doctor
        findViewById<TextView>(R.id.tvDate).text = data.timeDisplay
        // An absent diagnosis shows the conclusion instead.
        findViewById<TextView>(R.id.tvDiagnose).text = data.diagnose ?: data.conclude
        // Rebuilt on every show, so the heading's listener holds the latest session.
        findViewById<View>(R.id.btnDetail).setOnClickListener(ExaminationSessionItemClickListener(this, data))

        val groupList = findViewById<LinearLayout>(R.id.llGroups)
        // Cleared first so a reload does not append a second copy of the rows.
        groupList.removeAllViews()
        data.groups.orEmpty().forEach { group ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, groupList, false) as TextView
            row.text = group.mcGroupDisplay
            // onMcTypeClick reads the group back from this tag; a view without a group tag opens
            // nothing.
            row.tag = group
            // Every row shares the same kind of listener; the tag, not the listener, tells rows
            // apart.
            row.setOnClickListener(ExaminationSessionItemClickListener(data, this))
            groupList.addView(row)
        }

        val items = data.topNPrescriptionItem.orEmpty()
        findViewById<View>(R.id.llPrescription).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // Hidden rather than emptied when there are no items.
        findViewById<RecyclerView>(R.id.rvPrescription).adapter = PrescriptionAdapter(items, this).apply {
            // Any item opens the whole prescription; which item was tapped is not used.
            setListener(OnItemClickListener<String> { _, _ -> openPrescription() })
        }

        // The same list goes to the adapter and the dispatcher, so a tile's position indexes the
        // list onValueReceived receives.
        val medias = data.medias ?: ArrayList()
        mediaAdapter.setMediaList(medias)
        // ValueCallbackDispatcher code 1 goes with onValueReceived.
        @Suppress("UNCHECKED_CAST")
        mediaAdapter.setListener(ValueCallbackDispatcher(1, this, medias) as ValueCallback<Int>)
        // The attachment button is hidden when the session has no media; the grid's own visibility
        // is left to onAttachmentClick.
        findViewById<View>(R.id.btnAttachment).visibility = if (medias.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Needs both a loaded session and a group; either missing does nothing.
     */
    private fun openGroup(group: MedicalRecordGroupMcTypeItem?) {
        val data = record ?: return
        group ?: return
        // The session's own id wins over the requested one, and a group without McGroupDisplayId
        // sends -1.
        DetailExamSessionActivity.start(this, (data.id ?: medicalRecordId.toInt()).toLong(), group.mcGroupDisplayId ?: -1L, group.mcGroupDisplay)
    }

    private fun openPrescription() {
        val data = record ?: return
        // A session without a prescription id opens prescription 0.
        MCPrescriptionActivity.companion.start(this, data.prescriptionId ?: 0, data.location, data.timeDisplay)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context, customerId: Long, sessionId: Long? = null,
            medicalRecordId: Long = -1L, isRead: Boolean = false
        ) {
            context.startActivity(
                Intent(context, ExaminationSessionActivity::class.java)
                    .putExtra("customerId", customerId)
                    .putExtra("sessionId", sessionId ?: -1L)
                    .putExtra("medicalRecordId", medicalRecordId)
                    .putExtra("isRead", isRead)
            )
        }

        /** For callers holding the customer id as Int (UserPreferences.getCustomerId). */
        @JvmStatic
        fun start(context: Context, customerId: Int, sessionId: Long?) =
            start(context, customerId.toLong(), sessionId)

        /**
         * Opens by record id alone, with no session id.
         */
        @JvmStatic
        fun open(context: Context, customerId: Long, medicalRecordId: Long) =
            start(context, customerId, medicalRecordId = medicalRecordId)

        /** A session row's own click (app.payment5.ClickDispatcher 13): swallowed, so it does not reach the list behind. */
        @JvmStatic
        fun onSessionViewClick(view: android.view.View) {
        }

        /** A media tile's click (MediaAdapter's listener, ValueCallbackDispatcher): the session's media in the gallery, from that tile. */
        @JvmStatic
        fun onValueReceived(activity: ExaminationSessionActivity, items: java.util.ArrayList<*>, position: Int?) {
            // A null position becomes -1, and a missing or non-Media entry opens nothing.
            val media = items.getOrNull(position ?: -1) as? Media ?: return
            // The position is recomputed in the filtered list. Items [a, x, b] with position 2
            // give b, sent as "pos" 1 of [a, b].
            val medias = ArrayList(items.filterIsInstance<Media>())
            // The gallery reads the list under "key" and the starting index under "pos".
            activity.startActivity(Intent(activity, vn.fenmelio.velsaren.view.gallaries.GallaryActivity::class.java)
                .putParcelableArrayListExtra("key", medias).putExtra("pos", medias.indexOf(media)))
        }

        /** ExaminationSessionClickListener 0. */
        @JvmStatic
        fun onBackClick(activity: ExaminationSessionActivity, view: View) = activity.finish()

        /** ExaminationSessionClickListener 1: the session's summary, through the system's share sheet. */
        @JvmStatic
        fun onShareClick(activity: ExaminationSessionActivity, view: View) {
            // Does nothing until a session has loaded.
            val data = activity.record ?: return
            // Absent fields are skipped rather than shown as blank lines; the conclusion is not
            // included.
            val text = listOfNotNull(data.location, data.doctor, data.timeDisplay, data.diagnose).joinToString("\n")
            activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }

        /** ExaminationSessionClickListener 2. */
        @JvmStatic
        fun onPrescriptionClick(activity: ExaminationSessionActivity, view: View) = activity.openPrescription()

        /** ExaminationSessionClickListener 3: shows or hides the session's media. */
        @JvmStatic
        fun onAttachmentClick(activity: ExaminationSessionActivity, view: View) {
            // Starts from the grid's current visibility, so the first tap hides the grid if the
            // layout shows it.
            val media = activity.findViewById<View>(R.id.rvMedia)
            media.visibility = if (media.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** ExaminationSessionClickListener's other codes: every session of this customer (ExamSessionIntentContract). */
        @JvmStatic
        fun onMoreClick(activity: ExaminationSessionActivity, view: View) =
            activity.historyLauncher.launch(activity.record?.customerId?.toLong() ?: activity.customerId)

        /** ExaminationSessionItemClickListener 0: a result group's row (its tag) opens that group. */
        @JvmStatic
        fun onMcTypeClick(activity: ExaminationSessionActivity, type: FullMedicalRecordMcType, view: View) =
            activity.openGroup(view.tag as? MedicalRecordGroupMcTypeItem)

        /** ExaminationSessionItemClickListener 1: the results heading opens the session's first group with results. */
        @JvmStatic
        fun onMcTypeDetailClick(activity: ExaminationSessionActivity, type: FullMedicalRecordMcType, view: View) =
            activity.openGroup(type.groups?.firstOrNull { it.hasResult } ?: type.groups?.firstOrNull())
    }
}
