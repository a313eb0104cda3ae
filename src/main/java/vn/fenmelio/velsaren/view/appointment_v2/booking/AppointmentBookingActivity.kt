package vn.fenmelio.velsaren.view.appointment_v2.booking

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import api2.ApiProvider
import app.attrs.ToastUtils
import app.event.AppGlobals
import app.ui.click.BaseActivity
import binding.ChatHeaderBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.AddAppointmentRequest
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.AppointmentUpdate
import vn.fenmelio.velsaren.model.DetailClinic

/**
 * Books an appointment at a clinic (from the clinic map, the clinic dialogs and banners), or moves
 * an existing one to a new time when one is given (appointment detail). The user picks a day and a
 * start time; the slot lasts the clinic's timeSlot minutes (30 when unknown).
 */
class AppointmentBookingActivity : BaseActivity() {

    private lateinit var clinic: DetailClinic
    private var appointment: Appointment? = null
    private var start: Calendar? = null
    private val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_booking)
        clinic = intent.getParcelableExtra(KEY_CLINIC) ?: DetailClinic()
        appointment = intent.getParcelableExtra(KEY_APPOINTMENT)

        val header = ChatHeaderBinding.bind(findViewById(R.id.header))
        header.tvTitle.text = getString(R.string.book_appointment)
        header.btnBack.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvClinicName).text = clinic.name ?: appointment?.clinicName
        findViewById<EditText>(R.id.edtNote).setText(appointment?.note)
        findViewById<TextView>(R.id.tvDate).setOnClickListener { pickDay(it as TextView) }
        findViewById<Button>(R.id.btnBook).setOnClickListener { book() }
    }

    private fun pickDay(label: TextView) {
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }
                start = chosen
                label.text = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(chosen.time)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = now.timeInMillis
        }.show()
    }

    private fun book() {
        val begin = start
        if (begin == null || begin.before(Calendar.getInstance())) {
            ToastUtils.showToast(this, getString(R.string.please_choose_time_appointment))
            return
        }
        val end = (begin.clone() as Calendar).apply { add(Calendar.MINUTE, clinic.timeSlot ?: 30) }
        val startText = serverFormat.format(begin.time)
        val endText = serverFormat.format(end.time)
        val note = findViewById<EditText>(R.id.edtNote).text.toString()
        val api = ApiProvider.provideApi(this)
        val current = appointment
        val request: Single<*> = if (current != null) {
            Single.wrap(api.changeAppointmentDate(AppointmentUpdate(endText, startText, current.clinicId ?: clinic.id, current.code, note)))
        } else {
            Single.wrap(api.createAppointment(AddAppointmentRequest(AppGlobals.userInfo?.id, endText, startText, clinic.code, note)))
        }
        showLoading()
        compositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    ToastUtils.showToast(this, getString(R.string.appointment_booked))
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    hideLoading()
                    ToastUtils.showToast(this, it.message)
                })
        )
    }

    companion object {
        const val KEY_CLINIC = "clinic"
        const val KEY_APPOINTMENT = "appointment"

        /** The name the appointment detail screen uses for this companion. */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, clinic: DetailClinic, appointment: Appointment? = null) {
            activity.startActivity(
                Intent(activity, AppointmentBookingActivity::class.java)
                    .putExtra(KEY_CLINIC, clinic)
                    .putExtra(KEY_APPOINTMENT, appointment)
            )
        }

        @JvmStatic
        fun show(activity: Activity, clinic: DetailClinic) = start(activity, clinic)
    }
}
