/*
 * Lets the user pick a booking day (today, tomorrow, or a date from a calendar dialog) and then a
 * time slot, and writes the choices into the activity-scoped ServiceOrderViewModel. The fragment
 * keeps the chosen day in selectedDate, dateLabel and isTodaySelected, and caches the slots it
 * observes from the view model in timeSlots. onViewCreated first resolves the colors and resets
 * today's styling, then observes the address, wires the click handlers, and last fetches the
 * service order view model and starts a slot load. A time can be picked only after a day has set
 * dateLabel, which is pushed into the view model before the slot dialog opens. An address change
 * reloads the price right away when the fragment is resumed, or on the next onResume otherwise.
 */
package app.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.velsaren.listeners.CalendarDialog
import app.velsaren.listeners.ServiceOrderViewModel
import app.velsaren.listeners.TimeSlotPickerDialog
import app.address.AddressViewModel
import app.attrs.ToastUtils
import app.animation.parse.KeyboardUtils
import androidx.lifecycle.ViewModelProvider
import t7.DateUtils
import app.ui.click.BaseFragment
import util.ViewUtils
import binding.FragmentPickTimeSampleBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PickTimeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep views past
     * the view lifecycle.
     */
    private var binding: FragmentPickTimeSampleBinding? = null
    private var viewModel: ServiceOrderViewModel? = null

    private var addressViewModel: AddressViewModel? = null

    /**
     * Last list emitted by the view model's timeSlots LiveData; it is null until the first
     * emission.
     */
    private var timeSlots: List<TimeSlot>? = null
    private var selectedDate: Date? = null
    /**
     * Passed to TimeSlotPickerDialog so the dialog knows the slots are for the current day.
     */
    private var isTodaySelected = false

    /**
     * Both colors stay 0 until onViewCreated resolves them, so the highlight and reset methods
     * must not run earlier.
     */
    private var normalTextColor = 0
    private var selectedTextColor = 0

    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requireBinding: FragmentPickTimeSampleBinding
        get() = binding!!

    private var excludedDates: ArrayList<String>? = null

    /**
     * Set when an address arrives while the fragment is not resumed; onResume reads it once and
     * then clears it.
     */
    private var refreshOnResume = false
    /**
     * Both flags start true and gate the today and tomorrow taps as well as the matching calendar
     * picks.
     */
    private var todayAvailable = true
    private var tomorrowAvailable = true

    /**
     * Stays empty until a day is chosen; today and tomorrow get a DateUtils label, and any other
     * day gets its date as yyyy-MM-dd.
     */
    var dateLabel: String = ""
        private set

    /**
     * Reads straight from the view model, so it is null before observeData has fetched it.
     */
    val selectedTimeSlot: TimeSlot?
        get() = viewModel?.selectedTimeSlot?.value as TimeSlot?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, so the fragment manager attaches the returned root
        // itself.
        binding = FragmentPickTimeSampleBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_pick_time_sample,
                container,
                false
            )
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel?.let {
            // Reloads the price for the current service id and the selected address's province
            // code when an address came in while the fragment was paused.
            if (refreshOnResume) {
                it.loadSingleMcTypePrice(it.selectedServiceId?.value as Int?, (it.selectedAddress?.value as CustomerAddress?)?.provinceCode)
            }
        }
        // Cleared whether or not a reload ran, so a deferred refresh happens at most once.
        refreshOnResume = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        normalTextColor = ContextCompat.getColor(requireContext(), R.color.text_normal)
        selectedTextColor = ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue)
        resetToday()
        observeAddress()

        setEvent()
        observeData()
    }

    private fun observeData() {
        // The provider is scoped to the activity, so every fragment in that activity shares the
        // same ServiceOrderViewModel.
        val fullExamDao = ViewModelProvider(requireActivity())
        viewModel = fullExamDao.get(ServiceOrderViewModel::class.java)

        viewModel?.priceLoading?.observe(viewLifecycleOwner) { loading ->
            if (loading == true) showLoading()
            else hideLoading()
        }

        viewModel?.timeSlots?.observe(viewLifecycleOwner) { slots ->
            this.timeSlots = slots as List<TimeSlot>?
        }

        // Starts an initial slot load; the observer above fills timeSlots when the result arrives.
        viewModel?.loadTimeSlots()

    }

    private fun observeAddress() {
        val fullExamDao = ViewModelProvider(requireActivity())
        addressViewModel = fullExamDao.get(AddressViewModel::class.java)

        // The address is copied into the order view model; the price reloads now when resumed,
        // otherwise refreshOnResume defers it.
        addressViewModel?.pendingAddress?.observe(viewLifecycleOwner) { address: CustomerAddress? ->
            viewModel?.selectedAddress?.setValue(address)
            this.refreshOnResume = !this.isResumed
            if (isResumed) {
                viewModel?.loadSingleMcTypePrice(viewModel?.selectedServiceId?.value as Int?, address?.provinceCode)
            }
        }

        // The day tiles get their labels here with the arguments (false, false, 2); dateLabel uses
        // (true, false, 4).
        requireBinding.tvDateToDay
            .setText(DateUtils.getDayLabel("today", false, false, 2))
        requireBinding.tvDateToTomorrow
            .setText(DateUtils.getDayLabel("tomorrow", false, false, 2))
    }

    /**
     * Only restyles the tiles; unlike selectToday, it starts no slot reload.
     */
    private fun selectOtherDay() {
        highlightOtherDay()
        resetToday()
        resetTomorrow()
    }

    private fun selectToday() {
        isTodaySelected = true
        dateLabel = DateUtils.getDayLabel("today", true, false, 4)
        selectedDate = Calendar.getInstance().time
        highlightToday()
        resetTomorrow()
        resetOtherDay()

        // Reloads slots each time today is chosen, after the highlight has been updated.
        viewModel?.loadTimeSlots()

    }

    private fun selectTomorrow() {
        dateLabel = DateUtils.getDayLabel("tomorrow", true, false, 4)
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year ends, so tomorrow is correct on the last day of a
        // month.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        selectedDate = calendar.time
        highlightTomorrow()
        resetToday()
        resetOtherDay()
    }

    private fun openTimeSlotPicker() {
        // Opens nothing and shows a toast when there are no cached slots or no day has been chosen
        // yet.
        if (timeSlots == null || timeSlots!!.isEmpty() || dateLabel.isEmpty()) {
            activity?.let {
                ToastUtils.show(
                    it,
                    getString(R.string.tv_khong_co_du_lieu),
                    Toast.LENGTH_SHORT,
                    6
                )
            }
            return
        }

        // The dialog gets a copy of the slot list, the currently selected slot and whether today
        // is selected.
        val dialog = TimeSlotPickerDialog.Companion.create(
            ArrayList(
                timeSlots!!
            ), this.viewModel?.selectedTimeSlot?.value as TimeSlot?, isTodaySelected
        )
        // The chosen slot updates both the label text and the shared view model.
        dialog.setOnTimePicker { _, slot -> val timeSlot = slot as TimeSlot?
            requireBinding.tvPickTime.text = timeSlot?.startTimeName
            this.viewModel?.selectedTimeSlot?.setValue(timeSlot)
        }
        dialog.show(childFragmentManager, null)
    }

    private fun highlightOtherDay() {
        requireBinding.llOtherDay
            .setBackgroundResource(R.drawable.bg_day_selected)
        requireBinding.tvDateOtherDay
            .setTextColor(selectedTextColor)
        requireBinding.tvDateToOtherDay.visibility = View.VISIBLE
        requireBinding.imvPlus.visibility = View.GONE
    }

    private fun highlightToday() {
        requireBinding.llToday
            .setBackgroundResource(R.drawable.bg_day_selected)
        requireBinding.tvToDay
            .setTextColor(selectedTextColor)
        requireBinding.tvDateToDay
            .setTextColor(selectedTextColor)
    }

    private fun highlightTomorrow() {
        requireBinding.llTomorrow
            .setBackgroundResource(R.drawable.bg_day_selected)
        requireBinding.tvTomorrow
            .setTextColor(selectedTextColor)
        requireBinding.tvDateToTomorrow
            .setTextColor(selectedTextColor)
    }

    private fun resetOtherDay() {
        requireBinding.llOtherDay
            .setBackgroundResource(R.drawable.bg_day_default)
        requireBinding.tvDateOtherDay
            .setTextColor(normalTextColor)
        requireBinding.tvDateToOtherDay.visibility = View.GONE
        requireBinding.imvPlus.visibility = View.VISIBLE
    }

    private fun resetToday() {
        requireBinding.llToday
            .setBackgroundResource(R.drawable.bg_day_default)
        requireBinding.tvToDay
            .setTextColor(normalTextColor)
        requireBinding.tvDateToDay
            .setTextColor(normalTextColor)
    }

    private fun resetTomorrow() {
        requireBinding.llTomorrow
            .setBackgroundResource(R.drawable.bg_day_default)
        requireBinding.tvTomorrow
            .setTextColor(normalTextColor)
        requireBinding.tvDateToTomorrow
            .setTextColor(normalTextColor)
    }

    private fun setEvent() {
        val viewBinding = requireBinding
        viewBinding.scrollView.setOnClickListener { onHideKeyboardClick(it) }
        viewBinding.llToday.setOnClickListener { onTodayClick(viewBinding, it) }
        viewBinding.llTomorrow.setOnClickListener { onTomorrowClick(viewBinding, it) }
        viewBinding.llOtherDay.setOnClickListener { onOtherDayClick(viewBinding, it) }
        viewBinding.tvPickTime.setOnClickListener { onPickTimeClick(viewBinding, it) }
    }

    private fun onHideKeyboardClick(v: View) {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    /**
     * Clears the shown time and the stored slot first, so a slot picked for another day does not
     * carry over.
     */
    private fun onTodayClick(binding: FragmentPickTimeSampleBinding, view: View) {
        if (!todayAvailable) {
            Toast.makeText(
                requireContext(), getString(R.string.tv_phong_kham_khong_lam_viec),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        binding.tvPickTime.text = getString(R.string.choose_time)
        viewModel?.selectedTimeSlot?.setValue(null)
        selectToday()
    }

    private fun onTomorrowClick(binding: FragmentPickTimeSampleBinding, view: View) {
        if (!tomorrowAvailable) {
            Toast.makeText(
                requireContext(), getString(R.string.tv_phong_kham_khong_lam_viec),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Reset here because selectTomorrow does not touch isTodaySelected.
        isTodaySelected = false
        binding.tvPickTime.text = getString(R.string.choose_time)
        viewModel?.selectedTimeSlot?.setValue(null)
        selectTomorrow()
    }

    private fun onOtherDayClick(binding: FragmentPickTimeSampleBinding, view: View) {
        // The calendar opens on the currently selected date, with excludedDates passed to the
        // dialog.
        val dialog = CalendarDialog.factory.newInstance(
            selectedDate, excludedDates
        )
        dialog.setOnDateSelectedListener(object : CalendarDialog.OnDateSelectedListener {
            override fun onDateSelected(selectedDate: Date?) {
                // As with the tile taps, any earlier slot is dropped before the new day is
                // applied.
                viewModel?.selectedTimeSlot?.setValue(null)
                binding.tvPickTime.text = "Chọn thời gian"
                this@PickTimeFragment.selectedDate = selectedDate

                // Days are compared as dd/MM/yyyy strings, so the time of day is ignored.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val today = Date()
                val calendar = Calendar.getInstance()
                calendar.time = today
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = calendar.time
                // Throws if the dialog reports a null date.
                val strSelectedDate = simpleDateFormat.format(selectedDate!!)
                val strToday = simpleDateFormat.format(today)

                // Today and any later day are accepted. A Date at midnight today is before now,
                // but its string still equals strToday, so it passes; any earlier day falls
                // through to the error toast.
                if (strSelectedDate == strToday || selectedDate.after(today)) {
                    val strSelectedDate = simpleDateFormat.format(selectedDate)
                    // A pick that matches today or tomorrow is routed to that tile's handling, and
                    // only while that day is available.
                    if (strSelectedDate == simpleDateFormat.format(today)) {
                        //today
                        if (todayAvailable) {
                            selectToday()
                        }
                    } else if (strSelectedDate == simpleDateFormat.format(tomorrow)) {
                        //tomorrow
                        if (tomorrowAvailable) {
                            isTodaySelected = false
                            selectTomorrow()
                        }
                    } else {
                        // The tile shows the date as dd/MM/yyyy, while dateLabel stores the same
                        // date as yyyy-MM-dd.
                        binding.tvDateToOtherDay.text = simpleDateFormat.format(selectedDate)
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)
                        dateLabel = date
                        isTodaySelected = false
                        selectOtherDay()
                    }
                } else {
                    activity?.let {
                        ToastUtils.show(
                            it,
                            getString(R.string.error_chon_ngay_khong_hop_le),
                            Toast.LENGTH_SHORT,
                            6
                        )
                    }
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    private fun onPickTimeClick(binding: FragmentPickTimeSampleBinding, view: View) {
        // Applied to the pick-time view before the checks, whether or not a date has been chosen.
        ViewUtils.preventDoubleClick(binding.tvPickTime)
        if (dateLabel.isNotEmpty()) {
            // The chosen day is published to the view model before the slot dialog opens, so both
            // refer to the same date.
            viewModel?.selectedDate?.setValue(dateLabel)
            openTimeSlotPicker()
        } else {
            Toast.makeText(
                requireContext(), getString(R.string.please_choose_date),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Static wrappers that let callers outside the class reach the private click handlers by
     * passing the fragment instance and, where needed, its binding.
     */
    companion object {
        /** ClickRouter case 25: a tap on the scroll view hides the keyboard. */
        @JvmStatic
        fun handleHideKeyboardClick(fragment: PickTimeFragment, view: View) = fragment.onHideKeyboardClick(view)

        /** The day and time handlers under the names app.booking.ViewClickListener uses. */
        @JvmStatic fun handleTodayClick(b: FragmentPickTimeSampleBinding, f: PickTimeFragment, v: View) = f.onTodayClick(b, v)
        @JvmStatic fun handleTomorrowClick(b: FragmentPickTimeSampleBinding, f: PickTimeFragment, v: View) = f.onTomorrowClick(b, v)
        @JvmStatic fun handleOtherDayClick(b: FragmentPickTimeSampleBinding, f: PickTimeFragment, v: View) = f.onOtherDayClick(b, v)
        @JvmStatic fun handlePickTimeClick(b: FragmentPickTimeSampleBinding, f: PickTimeFragment, v: View) = f.onPickTimeClick(b, v)
    }
}
