/*
 * Reads the clinic and the optional appointment from the intent, seeds ClinicScheduleViewModel
 * with them and with the dates to offer, and adds the time step into flTime. Pressing book reads
 * the chosen slot back from that view model and the symptom from the edit box. It then sends
 * either a reschedule or a new booking on an IO thread and handles the reply on the main thread.
 * Success closes the screen with RESULT_OK; failure shows the error and keeps it open. The
 * companion's start and show are the launch points.
 */
package vn.fenmelio.velsaren.view.appointment_v2.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api2.ApiProvider
import app.appointment2.AppointmentTimeFragment
import app.attrs.ToastUtils
import app.event.AppGlobals
import app.ui.click.BaseActivity
import app.viewmodel.ClinicScheduleViewModel
import binding.ChatHeaderBinding
import calendar.CalendarItem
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
import vn.fenmelio.velsaren.model.TimeSlot

/**
 * Books an appointment at a clinic (from the clinic map, the clinic dialogs and banners), or moves
 * an existing one to a new time when one is given (appointment detail). The day, the clinic's free
 * slot and the symptom are picked in the booking's time step (AppointmentTimeFragment), which reads
 * the clinic, the appointment and the days offered (pageSize days from today) from this activity's
 * ClinicScheduleViewModel and leaves the slot chosen there.
 */
class AppointmentBookingActivity : BaseActivity() {

    private lateinit var clinic: DetailClinic
    private var appointment: Appointment? = null
    private lateinit var schedule: ClinicScheduleViewModel
    /**
     * Slot times are parsed in this pattern in the device's default time zone. Locale.US keeps the
     * parsing of digits independent of the user's locale.
     */
    private val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_booking)
        // A missing clinic extra becomes an empty DetailClinic, so the name shown falls back to
        // the appointment's clinicName when the clinic has none.
        clinic = intent.getParcelableExtra(KEY_CLINIC) ?: DetailClinic()
        appointment = intent.getParcelableExtra(KEY_APPOINTMENT)

        val header = ChatHeaderBinding.bind(findViewById(R.id.header))
        header.tvTitle.text = getString(R.string.book_appointment)
        header.btnBack.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvClinicName).text = clinic.name ?: appointment?.clinicName
        findViewById<Button>(R.id.btnBook).setOnClickListener { book() }
        schedule = ViewModelProvider(this).get(ClinicScheduleViewModel::class.java)
        // Seeding happens only once. After recreation the view model still holds the chosen slot
        // and symptom, and the restored time fragment would otherwise be added a second time.
        if (savedInstanceState == null) {
            schedule.clinic.value = clinic
            schedule.appointment.value = appointment
            schedule.symptom.value = appointment?.note
            // One entry for each day offset from 0 to pageSize - 1, each keeping the current time
            // of day. With pageSize n, the list runs from today to n - 1 days ahead.
            schedule.dateOptions.value = ArrayList((0 until schedule.pageSize).map {
                CalendarItem(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) }.time)
            })
            supportFragmentManager.beginTransaction().add(R.id.flTime, AppointmentTimeFragment()).commit()
        }
    }

    private fun book() {
        // The slot is whatever the time step last put into selectedSlot; null means none was
        // picked.
        val slot = schedule.selectedSlot.value as TimeSlot?
        val begin = slot?.appStartTime?.let { runCatching { serverFormat.parse(it) }.getOrNull() }
        // The slot must exist, not be full, have a start time in the server pattern, and start in
        // the future. A start earlier than now, or text that does not parse, is treated the same
        // as no choice.
        if (slot == null || slot.isFull || begin == null || begin.before(Calendar.getInstance().time)) {
            ToastUtils.showToast(this, getString(R.string.please_choose_time_appointment))
            return
        }
        val startText = slot.appStartTime
        val endText = slot.appEndTime
        val note = findViewById<EditText>(R.id.edtSymptom).text.toString()
        val api = ApiProvider.provideApi(this)
        val current = appointment
        // An existing appointment is moved, keeping its code and using its clinicId, or this
        // clinic's id when that is null. Otherwise a new appointment is created for the logged-in
        // user's id (null when no user info is held) with the clinic's code.
        val request: Single<*> = if (current != null) {
            Single.wrap(api.changeAppointmentDate(AppointmentUpdate(endText, startText, current.clinicId ?: clinic.id, current.code, note)))
        } else {
            Single.wrap(api.createAppointment(AddAppointmentRequest(AppGlobals.userInfo?.id, endText, startText, clinic.code, note)))
        }
        // Loading is hidden again on both the success path and the error path.
        showLoading()
        // The subscription is kept in BaseActivity's compositeDisposable.
        compositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    ToastUtils.showToast(this, getString(R.string.appointment_booked))
                    // RESULT_OK reaches only a caller that started this screen for a result;
                    // start() launches it with startActivity.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    hideLoading()
                    // The throwable's message may be null; it is passed to the toast as it is.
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

        /**
         * The same as start without an appointment, so it always books a new one.
         */
        @JvmStatic
        fun show(activity: Activity, clinic: DetailClinic) = start(activity, clinic)
    }
}
