/*
 * Collects the choices for one booking into MarketPlaceBookingViewModel and submits them. onCreate
 * seeds the view model with the order and the patient from the intent, loads the time slots and
 * fills the spinner. As the user picks, the date picker writes appointmentDate and selectedDate
 * and the spinner writes selectedTime. The book button checks that a date and a time are set,
 * copies the note in and calls submitBooking. The booking result is observed through
 * LiveDataObserver case 10.
 */
package vn.fenmelio.velsaren.view.market_place.book_appointment

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import chat.LiveDataObserver
import vn.MarketPlaceBookingViewModel
import vn.MarketPlaceClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.doctor.Patient
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectResponse
import java.util.Calendar
import java.util.Locale

/**
 * Books the appointment of a bought marketplace service: "mk_order" is the order, "case_booking"
 * its service type (AtHome, AtSupplierApartment, Online), "id_customer" the patient. The user
 * picks a date, a time slot and a note; a booked appointment returns its id as "reload".
 */
class MarketPlaceBookingActivity : AppCompatActivity() {

    private lateinit var viewModel: MarketPlaceBookingViewModel
    /**
     * Empty when the intent lacks "case_booking"; it is passed to submitBooking as it stands.
     */
    private var caseBooking: String = ""
    /**
     * The open slots shown in the spinner, in row order, so a spinner position indexes straight
     * into this list.
     */
    private var slots: List<TimeSlot> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_place_booking)
        viewModel = ViewModelProvider(this)[MarketPlaceBookingViewModel::class.java]
        caseBooking = intent.getStringExtra("case_booking") ?: ""
        val order = intent.getParcelableExtra<MkOrderDetail>("mk_order")
        viewModel.timeSlotDetails.value = order
        // A missing "id_customer" gives the patient id -1.
        viewModel.patient.value = Patient(intent.getIntExtra("id_customer", -1), null, null)
        findViewById<TextView>(R.id.tvBookingService).text = order?.mkProductName

        findViewById<View>(R.id.btnBookingBack).setOnClickListener(MarketPlaceClickListener(this, 1))
        findViewById<View>(R.id.btnBookingSubmit).setOnClickListener(MarketPlaceClickListener(this, 0))
        findViewById<TextView>(R.id.tvBookingDate).setOnClickListener { pickDate(it as TextView) }
        val timeView = findViewById<Spinner>(R.id.spBookingTime)
        timeView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull leaves the time null for a position past the list, and the book button
                // then rejects the booking.
                viewModel.selectedTime.value = slots.getOrNull(position)?.startTimeName
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.selectedTime.value = null
            }
        }
        viewModel.timeSlots.observe(this) { list ->
            slots = list.filter { it.isFull != true }
            // A slot's own display text wins; without it the row reads start and end, e.g. "08:00
            // - 08:30".
            timeView.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                slots.map { it.display ?: "${it.startTimeName} - ${it.endTimeName}" })
        }
        viewModel.bookingResult.observe(this, LiveDataObserver(10, this))
        viewModel.loadTimeSlots()
    }

    private fun pickDate(view: TextView) {
        val now = Calendar.getInstance()
        // The picker's month is zero-based, hence month + 1: month 0 and day 5 give "-01-05" after
        // the year. Locale.US keeps the digits ASCII.
        DatePickerDialog(this, { _, year, month, day ->
            val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            viewModel.appointmentDate.value = date
            viewModel.selectedDate.value = date
            view.text = date
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            // Days before today cannot be picked.
            datePicker.minDate = now.timeInMillis
        }.show()
    }

    companion object {
        /**
         * Puts the three extras under the keys onCreate reads back.
         */
        fun start(context: Context, caseBooking: String, order: MkOrderDetail, customerId: Int) {
            context.startActivity(
                Intent(context, MarketPlaceBookingActivity::class.java)
                    .putExtra("case_booking", caseBooking)
                    .putExtra("mk_order", order)
                    .putExtra("id_customer", customerId)
            )
        }

        /** The book button: sends the booking once a date and a time are chosen. */
        @JvmStatic
        fun onPrimaryClick(activity: MarketPlaceBookingActivity, view: View) {
            val vm = activity.viewModel
            val missing = when {
                // The date is checked before the time, so with both missing only the date message
                // shows. 0 stands for nothing missing, as no string resource id is 0.
                vm.appointmentDate.value == null -> R.string.tv_vui_long_chon_ngay_kham_de_tiep_tuc
                vm.selectedTime.value == null -> R.string.tv_vui_long_chon_thoi_gian_de_kham
                else -> 0
            }
            if (missing != 0) {
                Toast.makeText(activity, missing, Toast.LENGTH_SHORT).show()
                return
            }
            // The note is read only here, so every edit made up to the tap is included.
            vm.note.value = activity.findViewById<EditText>(R.id.edtBookingNote).text.toString()
            vm.submitBooking(activity.caseBooking)
        }

        /** The back button. */
        @JvmStatic
        fun onSecondaryClick(activity: MarketPlaceBookingActivity, view: View) = activity.finish()

        /** The booked appointment: its id goes back to the caller as "reload". */
        @JvmStatic
        fun handleBookingResult(activity: MarketPlaceBookingActivity, response: MarketPlaceObjectResponse) {
            activity.setResult(RESULT_OK, Intent().putExtra("reload", response.id))
            activity.finish()
        }
    }
}
