/*
 * Lets the user pick a service day (today, tomorrow or a calendar date) and a time slot, with an
 * embedded address list. Choices are written into an activity-scoped ServiceOrderViewModel.
 * onViewCreated resolves the colours, fills the day labels, wires the click listeners, subscribes
 * to both view models and then attaches the address child fragment. A day pick fills
 * selectedDayText, and the time field copies that text into the view model before opening
 * TimeSlotPickerDialog over the slots last sent by the view model. When the shared
 * AddressViewModel emits an address, the price is reloaded at once, or in onResume if the fragment
 * was not resumed at the time.
 */
package app.velsaren.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.address.AddressViewModel
import app.attrs.ToastUtils
import app.animation.parse.KeyboardUtils
import t7.DateUtils
import app.ui.click.BaseFragment
import binding.FragmentAssignTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.view.address.AddressActivity
import vn.fenmelio.velsaren.view.address.AddressListFragment
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot

class AssignTimeFragment : BaseFragment(), AddressListFragment.ActionListener {
    /**
     * Opens AddressActivity with the "new" extra set to true; the result returns to
     * onActivityResult under the same requestCode.
     */
    override fun onBackRequested() {
        val intent = Intent(requireContext(), AddressActivity::class.java)
        intent.putExtra("new", true)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK, or one for another request code, is ignored.
        // addressViewModel stays null until loadAddressAndDates has run, so a reload can only
        // happen after that.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                addressViewModel?.loadAddresses()

            }
        }
    }

    /**
     * Used both to launch AddressActivity and to match its result, so the two sites cannot drift
     * apart.
     */
    private val requestCode = 11434
    /**
     * Both colours stay 0 until onViewCreated resolves them, so no highlight or reset helper may
     * run before that.
     */
    private var normalTextColor = 0
    private var selectedTextColor = 0
    /**
     * Passed to TimeSlotPickerDialog so that the dialog knows the slots are for the current day.
     */
    private var todaySelected = false
    /**
     * Set by the today, tomorrow and calendar picks, and handed to CalendarDialog as the date it
     * opens on.
     */
    private var selectedDate: Date? = null
    private var addressViewModel: AddressViewModel? = null
    private var viewModel: ServiceOrderViewModel? = null
    /**
     * An empty string means no day is chosen; both onPickTimeClick and showTimeSlotPicker refuse
     * to continue while it is empty.
     */
    private var selectedDayText = ""
    private var timeSlots: List<TimeSlot>? = null
    /**
     * These flags gate today and tomorrow, whether the user taps the box or picks the date in the
     * calendar.
     */
    private var todayAvailable = true
    private var tomorrowAvailable = true
    private var availableDates: ArrayList<String>? = null
    private var _binding: FragmentAssignTimeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var pendingAddressRefresh = false

    private fun loadAddressAndDates() {
        val addressViewModel = ViewModelProvider(requireActivity())[AddressViewModel::class.java]
        this.addressViewModel = addressViewModel
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again for each new view.
        addressViewModel.pendingAddress.observe(viewLifecycleOwner) { address ->
            viewModel?.getSelectedAddress()?.value = address
            // An address picked while paused gets its price reloaded in onResume
            pendingAddressRefresh = !isResumed
            if (isResumed) {
                // Reloads the price for the chosen service and the new address's province; both
                // values may be null.
                viewModel?.loadSingleMcTypePrice(
                    viewModel?.getSelectedServiceId()?.value as Int?,
                    address?.provinceCode
                )
            }
        }
        binding.tvDateToDay.text = DateUtils.getDayLabel("today", false, false, 2)
        binding.tvDateToTomorrow.text =
            DateUtils.getDayLabel("tomorrow", false, false, 2)
    }

    private fun showTimeSlotPicker() {
        val slots = timeSlots
        if (!slots.isNullOrEmpty() && selectedDayText.isNotEmpty()) {
            // The dialog gets its own copy of the slot list, with the current slot preselected.
            val dialog = TimeSlotPickerDialog.Companion.create(
                ArrayList(slots),
                viewModel?.getSelectedTimeSlot()?.value as TimeSlot?,
                todaySelected
            )
            // The picked slot becomes both the visible label and the view model's selection, so
            // the two stay in step.
            dialog.setOnTimePicker { _, picked -> val time = picked as TimeSlot?
                binding.tvPickTime.text = time?.display
                viewModel?.getSelectedTimeSlot()?.value = time
            }
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, null)
        } else {
            activity?.let { ToastUtils.showToast(it, getString(R.string.tv_khong_co_du_lieu)) }
        }
    }

    private fun selectToday() {

        // Uses different arguments from the header labels in loadAddressAndDates, so the stored
        // text can differ from the label shown on the box.
        selectedDayText =
            DateUtils.getDayLabel("today", true, false, 4)

        selectedDate = Calendar.getInstance().time
        todaySelected = true
        highlightToday()
        resetTomorrowHighlight()
        resetOtherDayHighlight()

    }

    private fun selectTomorrow() {
        selectedDayText =
            DateUtils.getDayLabel("tomorrow", true, false, 4)


        // Adding one DAY_OF_YEAR rolls over the month and year, so a pick on the last day of a
        // year gives the first day of the next one.
        val calToSet = Calendar.getInstance()
        calToSet.add(Calendar.DAY_OF_YEAR, 1)
        selectedDate = calToSet.time
        todaySelected = false

        highlightTomorrow()
        resetTodayHighlight()
        resetOtherDayHighlight()
    }

    /**
     * Sets neither selectedDate nor selectedDayText; the calendar callback sets both before
     * calling this.
     */
    private fun selectOtherDay() {
        todaySelected = false
        highlightOtherDay()
        resetTodayHighlight()
        resetTomorrowHighlight()
    }

    private fun highlightToday() {
        binding.llToday.setBackgroundResource(R.drawable.bg_day_selected)
        binding.tvToDay.setTextColor(selectedTextColor)
        binding.tvDateToDay.setTextColor(selectedTextColor)
    }

    private fun highlightTomorrow() {
        binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_selected)
        binding.tvTomorrow.setTextColor(selectedTextColor)
        binding.tvDateToTomorrow.setTextColor(selectedTextColor)
    }

    /**
     * The other-day box shows its date text and hides the plus icon; resetOtherDayHighlight
     * reverses both.
     */
    private fun highlightOtherDay() {
        binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_selected)
        binding.tvDateOtherDay.setTextColor(selectedTextColor)
        binding.tvDateToOtherDay.visibility = View.VISIBLE
        binding.imvPlus.visibility = View.GONE
    }

    private fun resetTodayHighlight() {
        binding.llToday.setBackgroundResource(R.drawable.bg_day_default)
        binding.tvToDay.setTextColor(normalTextColor)
        binding.tvDateToDay.setTextColor(normalTextColor)
    }

    private fun resetTomorrowHighlight() {
        binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_default)
        binding.tvTomorrow.setTextColor(normalTextColor)
        binding.tvDateToTomorrow.setTextColor(normalTextColor)
    }

    private fun resetOtherDayHighlight() {
        binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_default)
        binding.tvDateOtherDay.setTextColor(normalTextColor)
        binding.tvDateToOtherDay.visibility = View.GONE
        binding.imvPlus.visibility = View.VISIBLE
    }

    /**
     * Clears the highlights, the day text and the view model's slot and date, but leaves
     * selectedDate and todaySelected as they are.
     */
    fun resetTimeSelection() {
        resetOtherDayHighlight()
        resetTodayHighlight()
        resetTomorrowHighlight()
        selectedDayText = ""
        viewModel?.getSelectedTimeSlot()?.value = null
        viewModel?.getSelectedDate()?.value = null
        binding.tvPickTime.text = getString(R.string.choose_time)
    }

    private fun observeViewModels() {
        // Activity scope, so this is the same instance that the address observer in
        // loadAddressAndDates writes to.
        val viewModel = ViewModelProvider(requireActivity())[ServiceOrderViewModel::class.java]
        this.viewModel = viewModel

        viewModel.getPriceLoading()?.observe(viewLifecycleOwner) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }

        // Only cached here; the slots are read when the time picker opens.
        viewModel.getTimeSlots()?.observe(viewLifecycleOwner) { slots ->
            this.timeSlots = slots as List<TimeSlot>?
        }

        // Requested after the observers are attached, so the result reaches timeSlots.
        viewModel.loadTimeSlots()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAssignTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Binding is released in onDestroyView, when the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Performs the price reload that the address observer put off while the fragment was not
        // resumed, using the address stored in the view model.
        if (pendingAddressRefresh) {
            viewModel?.let {
                val serviceId = it.getSelectedServiceId()?.value as Int?
                val province = (it.getSelectedAddress()?.value as CustomerAddress?)?.provinceCode
                it.loadSingleMcTypePrice(serviceId, province)
            }
        }
        // Cleared whether or not a reload ran, so each deferred address triggers at most one
        // reload.
        pendingAddressRefresh = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The colours must be resolved before resetTodayHighlight, which applies normalTextColor.
        normalTextColor = ContextCompat.getColor(requireContext(), R.color.text_normal)
        selectedTextColor =
            ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue)
        resetTodayHighlight()
        // The address observer calls viewModel, which observeViewModels sets two lines later.
        // LiveData only delivers once the view lifecycle has started, so viewModel is set before
        // the first address arrives.
        loadAddressAndDates()
        setEvent()
        observeViewModels()

        // After the fragment is recreated, the restored child is reused instead of adding a second
        // one. The listener is attached again in both cases.
        val restored = childFragmentManager.findFragmentById(R.id.fmAddress) as AddressListFragment?
        val address = restored ?: AddressListFragment.newHideNextInstance()
        address.setSelectionListener(this)
        if (restored == null) childFragmentManager.beginTransaction().apply {
            add(R.id.fmAddress, address, null)
            commit()
        }
    }

    private fun setEvent() {
        binding.scrollView.setOnClickListener(DispatchClickListener(this, 0))
        binding.llToday.setOnClickListener(DispatchClickListener(this, 1))
        binding.llTomorrow.setOnClickListener(DispatchClickListener(this, 2))
        binding.llOtherDay.setOnClickListener(DispatchClickListener(this, 3))
        binding.tvPickTime.setOnClickListener(DispatchClickListener(this, 4))
    }

    private fun onHideKeyboardClick() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    private fun onTodayClick() {
        // The flag is set before the availability check, so it changes even when the day is
        // refused.
        todaySelected = true
        if (todayAvailable) {
            binding.tvPickTime.text = "Chọn thời gian"
            viewModel?.getSelectedTimeSlot()?.value = null
            selectToday()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.tv_phong_kham_khong_lam_viec),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onTomorrowClick() {
        todaySelected = false
        if (tomorrowAvailable) {
            // The time choice is cleared whenever the day changes, because a slot belongs to the
            // day it was picked for.
            binding.tvPickTime.text = getString(R.string.choose_time)
            viewModel?.getSelectedTimeSlot()?.value = null
            selectTomorrow()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.tv_phong_kham_khong_lam_viec),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onOtherDayClick() {
        // The today flag is set by the select helpers that a calendar pick routes to.
        // The dialog opens on the current selection and is limited to availableDates; both may
        // be null.
        val dialog = CalendarDialog.newInstance(selectedDate, availableDates)
        dialog.setOnDateSelectedListener(object : CalendarDialog.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                viewModel?.getSelectedTimeSlot()?.value = null
                binding.tvPickTime.text = getString(R.string.choose_time)
                selectedDate = date
                // "dd/MM" ignores the year, so today and tomorrow are matched by day and month
                // alone.
                val dateFormat = SimpleDateFormat("dd/MM", Locale.US)
                val today = Date()
                val calToSet = Calendar.getInstance()
                calToSet.time = today
                calToSet.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = calToSet.time
                val selectedDayFormat = dateFormat.format(date!!)
                // A date is accepted if it matches today's "dd/MM" or lies after the present
                // moment. A pick of today whose time is earlier than now fails after() but passes
                // the string match.
                if (dateFormat.format(date) == dateFormat.format(today)
                    || (date.after(today))
                ) {
                    if (selectedDayFormat == dateFormat.format(today)) {
                        // If today or tomorrow is unavailable, nothing is highlighted and no
                        // message is shown, but selectedDate has already taken the picked date.
                        if (todayAvailable) selectToday()
                    } else if (selectedDayFormat == dateFormat.format(tomorrow)) {
                        if (tomorrowAvailable) selectTomorrow()
                    } else {
                        // The box shows the day as "dd/MM", while selectedDayText holds it as
                        // "yyyy-MM-dd" for the view model.
                        binding.tvDateToOtherDay.text = dateFormat.format(date)
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        selectedDayText = format.format(date)
                        selectOtherDay()
                    }
                } else {
                    // Reached for a date before the present moment whose "dd/MM" differs from
                    // today's.
                    activity?.let { ToastUtils.showToast(it, getString(R.string.error_chon_ngay_khong_hop_le)) }
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    private fun onPickTimeClick() {
        KeyboardUtils.hideKeyboard(binding.tvPickTime)
        if (selectedDayText.length > 0) {
            // The chosen day reaches the view model only here, when the time picker is opened.
            viewModel?.getSelectedDate()?.value = selectedDayText
            showTimeSlotPicker()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_please_select_date),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /** The targets of DispatchClickListener (the scroll view, the three day boxes, the time field). */
        @JvmStatic fun onHideKeyboardClick(fragment: AssignTimeFragment, view: View) = fragment.onHideKeyboardClick()
        /**
         * Each forwarder ignores its view argument and calls the private handler of the given
         * fragment.
         */
        @JvmStatic fun onTodayClick(fragment: AssignTimeFragment, view: View) = fragment.onTodayClick()
        @JvmStatic fun onTomorrowClick(fragment: AssignTimeFragment, view: View) = fragment.onTomorrowClick()
        @JvmStatic fun onOtherDayClick(fragment: AssignTimeFragment, view: View) = fragment.onOtherDayClick()
        @JvmStatic fun onPickTimeClick(fragment: AssignTimeFragment, view: View) = fragment.onPickTimeClick()
    }
}
