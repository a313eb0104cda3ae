/*
 * Drives the booking screen for a group health check. It shows the user's profile card and lets
 * the user pick a service package, a clinic, a day and a time slot, then shows the price that
 * applies. The view model belongs to the host activity, so all selections live there; this
 * fragment mostly observes LiveData and redraws. The order-detail result picks the default
 * service, which fills selectedServiceInfo. That observer then resets the clinic, and the clinic
 * observer binds the name, address and price and requests the clinic's details. Pickers and sheets
 * write their choice back into the view model rather than into the views.
 */
package app.click

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.velsaren.listeners.TimeSlotPickerDialog
import app.appointment2.CalendarDialogFragment
import app.attrs.ToastUtils
import app.event.AppUtils as AppDateFormats
import app.event.UserPreferences
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.payment4.AppUtils
import app.sheets.ChangePackageSheet
import app.sheets.ClinicPickerDialog
import app.sheets.IndicationSheet
import app.ui.click.BaseFragment
import t7.DateUtils
import util.ViewUtils
import obnotia.AppointmentGroupHealthCheckViewModel
import binding.BookingHealthCheckFragmentBinding
import calendar.CalendarItem
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.AppStartTimeDef
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ClinicItemForProviderModel
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.GroupBookingResponse
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.SelectedServiceInfo
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ServiceItemForProviderModel
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingHealthCheckFragment() : BaseFragment() {
    /**
     * Scoped to the activity, so every fragment under the same host shares one instance, and its
     * state outlives this fragment's view. The first access must happen after the fragment is
     * attached, because requireActivity throws otherwise.
     */
    private val viewModel: AppointmentGroupHealthCheckViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppointmentGroupHealthCheckViewModel::class.java)
    }

    /**
     * Resolved lazily on first use, which needs an attached context. They are read only from view
     * code that runs after onCreateView.
     */
    private val colorBlack by lazy {
        ContextCompat.getColor(requireContext(), R.color.black)
    }
    private val colorBlue by lazy {
        ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue)
    }
    private val colorGrey by lazy {
        ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.grey_60)
    }
    /**
     * Read only in the calendar callback. While true, a calendar pick of today or tomorrow is sent
     * to that day's own tile instead of the other-day tile. While false, such a pick selects
     * nothing.
     */
    private var allowTodayAutoSelect = true
    private var allowTomorrowAutoSelect = true
    /**
     * Last list delivered by viewModel.timeSlots. It stays null until the first emission, and
     * showTimePicker copies it into the dialog.
     */
    private var timeSlots: List<TimeSlot>?= null
    private var selectedDayKey = ""
    /**
     * True only after selectDay("today") and false after the tomorrow or other branches. It is
     * passed to the time-slot dialog.
     */
    private var isTodaySelected: Boolean = false
    /**
     * Set true once the order detail has produced a service list. This lets the service observer
     * bind even when isLocationPermitted is false. The next non-null clinic emission with
     * isLocationPermitted false skips the clinic price and clears the flag, so the service price
     * from the load stays on screen.
     */
    private var hasServiceSelected: Boolean = false
    /**
     * Assigned in onCreateView. Every helper below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: BookingHealthCheckFragmentBinding
    /**
     * Getters over the lazy colours, so they resolve on first read rather than at construction.
     */
    private val defaultTextColor get() = colorBlack
    private val selectedTextColor get() = colorBlue
    /**
     * Service flagged with hasExaminationService in the last order detail. It stays null when no
     * service has that flag, because the fallback service is not stored here. Both price binders
     * read it to decide whether the company pays and as the reference price.
     */
    private var selectedService : ServiceItemForProviderModel? = null
    companion object {
        /**
         * Arguments are an empty bundle; the fragment reads all of its state from the shared view
         * model.
         */
        fun newInstance(): BookingHealthCheckFragment {
            val fragment = BookingHealthCheckFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BookingHealthCheckFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView draws the default day tiles and the user card before addObserver starts
        // delivering data. The click listeners are attached last.
        initView()
        addObserver()
        setEvent()
    }

    private fun initView(){
        // With no arguments, selectDay takes its fallback branch: every tile is unhighlighted, the
        // today and tomorrow labels are filled, and the time row is reset to its prompt.
        selectDay()
        bindUserInfo()
    }

    private fun bindUserInfo() {
        AppUtils.getAppSettings(requireContext())
        binding.txtUserName.text = UserPreferences.getFullname()
        // An empty string is used when the "Dob" preference is missing, and the parse below then
        // fails into the catch.
        val dob = UserPreferences.prefs?.getString("Dob", null) ?: ""

        // Input must match yyyy-MM-dd'T'HH:mm:ss and is re-rendered as dd/MM/yyyy. If parsing
        // throws, for example on an empty or differently shaped value, the raw stored text is
        // shown after the label instead.
        try {
            val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val sdfOutput = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            val isBirth = sdfInput.parse(dob)?.let { sdfOutput.format(it) }

            binding.txtUserBirth.text = getString(
                R.string.txt_combine_string,
                getString(R.string.birth_day),
                ": ",
                isBirth
            )
        } catch (e: Exception) {
            binding.txtUserBirth.text = getString(
                R.string.txt_combine_string,
                getString(R.string.birth_day),
                ": ",
                dob
            )
        }

        // Only the exact value "Female" shows the female label. Any other value, including a
        // missing one, falls through to male.
        if (UserPreferences.prefs?.getString("gender", null) == "Female")
            binding.txtUserSex.text =
                getString(R.string.gender) + ": " + getString(R.string.female)
        else
            binding.txtUserSex.text =
                getString(R.string.gender) + ": " + getString(R.string.male)

        ViewUtils.loadImage(
            binding.imgAvatar,
            UserPreferences.getAvatar(),
            R.drawable.ic_placeholder
        )

    }
    private fun addObserver(){

        // The load is requested each time the view is created, and its result reaches the cache
        // through the timeSlots observer below.
        viewModel.loadTimeSlots()
        viewModel.timeSlots.observe(viewLifecycleOwner) { list ->
            timeSlots  = list
        }
        // Fires for picks made in the time dialog and for the null set by clearSelectedTime. A
        // null value resets the row to the prompt.
        viewModel.selectedTimeSlot.observe(viewLifecycleOwner){ timeSlot->
            updateTimeSlot(timeSlot)
        }
        // The Loading branch shows the spinner. Every terminal branch hides it before reporting,
        // so an error never leaves the spinner up.
        viewModel.orderDetail.observe(viewLifecycleOwner) { result ->
            when (result) {
                EmptyResult -> {
                    hideLoading()
                    activity?.let { ToastUtils.showToast(it, getString(R.string.no_data), Toast.LENGTH_SHORT, 6) }
                }
                is ErrorResult -> {
                    hideLoading()
                    val code = result.code
                    val detail = result.detail
                    // The detail wins over the message when it is non-null and its text is not
                    // blank. For example, code 400 with detail "Invalid" is shown as "400:
                    // Invalid".
                    if (detail != null && !detail.toString().isBlank()){
                        activity?.let { ToastUtils.showToast(it, "$code: ${result.detail}", Toast.LENGTH_SHORT, 6) }
                    } else{
                        activity?.let { ToastUtils.showToast(it, "$code: ${result.message}", Toast.LENGTH_SHORT, 6) }
                    }

                }
                is LoadingResult -> {
                    showLoading()
                }
                NetworkErrorResult -> {
                    hideLoading()
                    activity?.let { ToastUtils.showToast(it, getString(R.string.no_network_connection), Toast.LENGTH_SHORT, 6) }
                }
                is SuccessResult -> {
                    hideLoading()
                    // The success payload must be a GroupBookingResponse; the cast throws for any
                    // other type.
                    val rsp = result.data as GroupBookingResponse
                    // Services are handled first so that a default service and clinic are chosen.
                    // The start-time definition is then stored in the view model and decides
                    // whether the slot picker or the note is shown.
                    handleServiceList(rsp.services)

                    val appStartTimeDef = rsp.appStartTimeDef
                    viewModel.setAppStartTime(appStartTimeDef)
                    bindTimeSlot(appStartTimeDef)
                }
                else -> {}
            }
        }
        // The service name and price are bound only after a service-change action, which sets
        // isLocationPermitted, or after the order load, which sets hasServiceSelected. After a
        // clinic-picker action the clinic observer owns the price instead.
        viewModel.selectedServiceInfo.observe(viewLifecycleOwner) { onService ->
            if (viewModel.isLocationPermitted || hasServiceSelected) {
                bindSelectedService(onService)
            }
            // A service change resets the clinic to the first clinic of the new service, or to
            // null when it has none, unless the current clinic belongs to that service. This drives
            // selectedClinicLive below.
            val clinics = viewModel.getSelectedServiceItem()?.clinics
            val currentClinic = viewModel.selectedClinicLive.value
            // For example, with current clinic A and new clinics [B, C], B is saved. If A is in
            // the list, nothing is saved and the clinic observer is not triggered from here.
            // Membership is decided by equals.
            if (clinics.isNullOrEmpty()) {
                saveSelectedClinic(null)
            } else if (currentClinic == null || !clinics.contains(currentClinic)) {
                saveSelectedClinic(clinics[0])
            }
        }
        // The clinic's own price is bound only on the clinic-picker path, where
        // isLocationPermitted is false. The first clinic after a service load skips it once,
        // keeping the service price.
        viewModel.selectedClinicLive.observe(viewLifecycleOwner) { clinic ->
            if (!viewModel.isLocationPermitted && clinic != null) {
                if (!hasServiceSelected){
                    bindClinicPrice(clinic)
                }else{
                    hasServiceSelected = false
                }
            }

            with (binding) {
                // Both fallback texts are shown when the clinic is null or its address or name is
                // blank. Otherwise the address reads "<distance> - <address>" when a distance text
                // exists, or just the address.
                if (clinic == null) {
                    txtClinicName.text = getString(R.string.txt_no_available_clinic)
                    txtClinicAddress.text = getString(R.string.txt_no_clinic_available_note)
                } else {
                    val address = clinic.fullAddress
                    val clinicName = clinic.clinicName

                    if (address.isNullOrBlank()) {
                        txtClinicName.text = getString(R.string.txt_no_available_clinic)
                        txtClinicAddress.text =
                            getString(R.string.txt_no_clinic_available_note)
                    } else {
                        if (clinicName.isNullOrBlank()) {
                            txtClinicName.text =
                                getString(R.string.txt_no_available_clinic)
                            txtClinicAddress.text =
                                getString(R.string.txt_no_clinic_available_note)
                        } else {
                            if (!clinic.distanceDisplay.isNullOrBlank()) {
                                txtClinicAddress.text = getString(
                                    R.string.txt_combine_string,
                                    clinic.distanceDisplay,
                                    " - ",
                                    clinic.fullAddress
                                )
                            } else {
                                txtClinicAddress.text = clinic.fullAddress
                            }

                            txtClinicName.text = clinic.clinicName
                        }
                    }
                    // The clinic code is used to request details for every non-null clinic,
                    // including one whose name or address was blank.
                    viewModel.loadClinicDetail(clinic.clinicCode)
                }
            }

        }
        // The today and tomorrow tiles are enabled at full opacity only when the matching appDates
        // entry has time slots; otherwise they are disabled and dimmed to 0.5. When appDates is
        // empty, both tiles are enabled and their alpha is not changed.
        viewModel.loading2.observe(viewLifecycleOwner) { workingTime ->
            val today = formatDay("today")
            val tomorrow = formatDay("tomorrow")

            if (!workingTime.appDates.isEmpty()) {
                val todayInfo = workingTime.appDates
                    .firstOrNull { it.appDate.equals(today, false) }

                if (todayInfo?.timeSlots?.isNotEmpty() == true) {
                    binding.llToday.isEnabled = true
                    binding.llToday.alpha = 1f
                } else {
                    binding.llToday.isEnabled = false
                    binding.llToday.alpha = 0.5f
                }
                val tomorrowInfo = workingTime.appDates
                    .firstOrNull { it.appDate.equals(tomorrow, false) }
                if (tomorrowInfo?.timeSlots?.isNotEmpty() == true) {
                    binding.llTomorrow.isEnabled = true
                    binding.llTomorrow.alpha = 1f
                } else {
                    binding.llTomorrow.isEnabled = false
                    binding.llTomorrow.alpha = 0.5f
                }

            } else {
                binding.llToday.isEnabled = true
                binding.llTomorrow.isEnabled = true
            }
        }
    }

    /**
     * Formats the current time, or the current time plus one day, with
     * AppDateFormats.dateTimeFormat. It is called here only with "today" and "tomorrow". Adding to
     * DAY_OF_YEAR rolls over month and year ends.
     */
    private fun formatDay(type: String): String {
        var dateVal = ""
        val now = Calendar.getInstance()

        if (type == "today")
            dateVal = AppDateFormats.dateTimeFormat.format(now.time)
        else if (type == "tomorrow") {
            now.add(Calendar.DAY_OF_YEAR, 1)
            dateVal = AppDateFormats.dateTimeFormat.format(now.time)
        }

        // keep only the date part (first 10 characters)
        return dateVal.removeRange(10, dateVal.length)

    }
    /**
     * Exactly one of the three day tiles is highlighted and the others are reset. Each selecting
     * branch pushes the day to the view model twice: as a Date through setDateValue and as a
     * string through selectDate. The time argument is used only by "other".
     */
    private fun selectDay(type: String = "", time: Date? = null) {
        when (type) {
            "today" -> {
                binding.llToday.setBackgroundResource(R.drawable.bg_day_selected_group_health_check)
                binding.tvToDay.setTextColor(selectedTextColor)
                binding.tvDateToDay.setTextColor(selectedTextColor)
                val current = Calendar.getInstance().time
                viewModel.setDateValue(current)
                // The string sent to the view model and the tile label both come from
                // DateUtils.formatRelativeDate, but with different arguments.
                viewModel.selectDate(
                    DateUtils.formatRelativeDate(
                        "today",
                        true,
                        false,
                        4
                    )
                )
                binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvTomorrow.setTextColor(defaultTextColor)
                binding.tvDateToTomorrow.setTextColor(defaultTextColor)

                binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvDateOtherDay.setTextColor(defaultTextColor)
                binding.tvDateToOtherDay.visibility = View.GONE
                binding.imvPlus.visibility = View.VISIBLE

                // Read by showTimePicker so the dialog knows the chosen day is today.
                isTodaySelected = true

                binding.tvDateToTomorrow.text = DateUtils.formatRelativeDate(
                    "tomorrow",
                    false,
                    true,
                    2
                )
                binding.tvDateToOtherDay.visibility = View.GONE
                // The today label is filled only when blank, while the tomorrow label above is
                // always rewritten.
                val value = binding.tvDateToDay.text
                if (value.isNullOrBlank()) {
                    binding.tvDateToDay.text = DateUtils.formatRelativeDate(
                        "today",
                        false,
                        true,
                        2
                    )
                }
            }
            "tomorrow" -> {
                binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_selected_group_health_check)
                binding.tvTomorrow.setTextColor(selectedTextColor)
                binding.tvDateToTomorrow.setTextColor(selectedTextColor)
                // Same one-day offset as formatDay, applied to the Date stored in the view model.
                val tomorrow = Calendar.getInstance()
                tomorrow.add(Calendar.DAY_OF_YEAR, 1)
                viewModel.setDateValue(tomorrow.time)
                viewModel.selectDate(
                    DateUtils.formatRelativeDate(
                        "tomorrow",
                        true,
                        false,
                        4
                    )
                )
                // Mirror of the today branch: the tomorrow label is filled only when blank, and
                // the today label is always rewritten.
                val currentValue = binding.tvDateToTomorrow.text
                if (currentValue.isNullOrBlank()) {
                    binding.tvDateToTomorrow.text = DateUtils.formatRelativeDate(
                        "tomorrow",
                        false,
                        true,
                        2
                    )
                }

                binding.tvDateToDay.text = DateUtils.formatRelativeDate(
                    "today",
                    false,
                    true,
                    2
                )
                binding.tvDateToOtherDay.visibility = View.GONE

                binding.llToday.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvToDay.setTextColor(defaultTextColor)
                binding.tvDateToDay.setTextColor(defaultTextColor)


                binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvDateOtherDay.setTextColor(defaultTextColor)
                binding.tvDateToOtherDay.visibility = View.GONE
                binding.imvPlus.visibility = View.VISIBLE
                isTodaySelected  = false


            }
            "other" -> {
                // The other-day tile swaps its plus icon for the picked day's label.
                binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_selected_group_health_check)
                binding.tvDateOtherDay.setTextColor(selectedTextColor)
                binding.tvDateToOtherDay.visibility = View.VISIBLE
                binding.imvPlus.visibility = View.GONE


                // The view model receives the raw Date and a yyyy-MM-dd string, while the tile
                // shows dd/MM. When time is null, the label text becomes null.
                viewModel.setDateValue(time)
                viewModel.selectDate(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).format(time ?: "")
                )


                binding.tvDateToOtherDay.text = time?.let {
                    SimpleDateFormat("dd/MM", Locale.US).format(
                        it
                    )
                }
                binding.tvDateToDay.text = DateUtils.formatRelativeDate(
                    "today",
                    false,
                    true,
                    2
                )


                binding.tvDateToTomorrow.text = DateUtils.formatRelativeDate(
                    "tomorrow",
                    false,
                    true,
                    2
                )


                binding.llToday.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvToDay.setTextColor(defaultTextColor)
                binding.tvDateToDay.setTextColor(defaultTextColor)

                binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvTomorrow.setTextColor(defaultTextColor)
                binding.tvDateToTomorrow.setTextColor(defaultTextColor)
                isTodaySelected  = false


            }
            else -> {
                binding.llToday.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.llTomorrow.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.llOtherDay.setBackgroundResource(R.drawable.bg_day_default_group_health_check)
                binding.tvToDay.setTextColor(defaultTextColor)
                binding.tvDateToDay.setTextColor(defaultTextColor)
                binding.tvTomorrow.setTextColor(defaultTextColor)
                binding.tvDateToTomorrow.setTextColor(defaultTextColor)

                binding.tvDateToTomorrow.text = DateUtils.formatRelativeDate(
                    "tomorrow",
                    false,
                    true,
                    2
                )
                binding.tvDateToDay.text = DateUtils.formatRelativeDate(
                    "today",
                    false,
                    true,
                    2
                )
                binding.tvDateToOtherDay.visibility = View.GONE
                updateTimeSlot()
            }
        }
    }

    /**
     * The dialog opens only when the view model reports a valid form. Otherwise a toast is shown.
     * timeSlots must already have been delivered, because the non-null assertion throws on null. A
     * picked slot goes to the view model, and its observer redraws the row.
     */
    private fun showTimePicker() {
        if (viewModel.isFormValid()) {

            val selected = viewModel.selectedTimeSlot.value


            val dialog = TimeSlotPickerDialog.newInstance(
                ArrayList(timeSlots!!), // đảm bảo là ArrayList
                selected,
                isTodaySelected
            )

            dialog.setOnTimePickedListener { _, timeSlot ->
                viewModel.setSelectedTimeSlot(timeSlot)
            }

            // The child fragment manager ties the dialog to this fragment's lifecycle.
            dialog.show(childFragmentManager, null)
        } else {
            activity?.let {
                ToastUtils.showToast(
                    it,
                    getString(R.string.tv_khong_co_du_lieu),
                    Toast.LENGTH_SHORT,
                    6
                )
            }
        }
    }

    /**
     * isLocationPermitted is cleared before the picker opens, so the clinic observer binds the
     * chosen clinic's price and the service observer stops overwriting it.
     */
    private fun onServiceListClick(view: View) {
        ViewUtils.preventDoubleClick(view)
        viewModel.isLocationPermitted = false
        val dialog = ClinicPickerDialog.newInstance(viewModel.getClinicsForSelectedService())
        dialog.setListener { item ->
            updateSubmitState()
            // Saving the clinic triggers the clinic observer, which rebinds the name, address and
            // price and loads the clinic's details.
            saveSelectedClinic(item)
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * Every tappable area goes through ButtonClickListener with a method reference.
     */
    private fun setEvent() {
        with(binding) {
            containerServiceInfo.setOnClickListener(ButtonClickListener(
                onClick = ::onServiceInfoClick))
            containerAddress.setOnClickListener(ButtonClickListener(
                onClick = ::onServiceListClick))
            llOtherDay.setOnClickListener(ButtonClickListener(
                onClick = ::onOtherDayClick))
            llToday.setOnClickListener(ButtonClickListener(
                onClick = ::onTodayClick))
            llTomorrow.setOnClickListener(ButtonClickListener(
                onClick = ::onTomorrowClick))
            containerPickTime.setOnClickListener(ButtonClickListener(
                onClick = ::onTimeClick))
            txtWatchDetailService.setOnClickListener(ButtonClickListener(
                onClick = ::onPickServiceClick))
            txtChangePackage.setOnClickListener(ButtonClickListener(
                onClick = ::onServiceChangeClick)
            )
        }

    }

    private fun onOtherDayClick(view: View) {
        ViewUtils.preventDoubleClick(view)
        // The calendar receives the current loading2 value and the currently stored date as its
        // preselected item.
        val currentDate = viewModel.dateValue.value
        selectedDayKey = "other"

        val dialog = CalendarDialogFragment.newInstance(
            viewModel.loading2.value,
            currentDate?.let { CalendarItem(it) })
        dialog.setDateSelectedListener(object : CalendarDialogFragment.OnDateSelectedListener {
            override fun onDateSelected(item: CalendarItem) {
                val date = item.date
                // The stored time slot is cleared before validation, so even a rejected pick drops
                // the chosen time.
                clearSelectedTime()
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val today = Date()
                val tomorrowCal = Calendar.getInstance().apply {
                    time = today
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                val pickedStr = formatter.format(date!!)
                val todayStr = formatter.format(today)
                val tomorrowStr = formatter.format(tomorrowCal.time)

                // Because the picked date can carry an earlier clock time than now, plain after()
                // would reject today. Comparing dd/MM/yyyy strings lets today through, while every
                // earlier day fails both tests.
                if (pickedStr != todayStr && !date.after(today)) {
                    activity?.let {
                        ToastUtils.showToast(
                            it,
                            getString(R.string.error_chon_ngay_khong_hop_le),
                            Toast.LENGTH_SHORT,
                            6
                        )
                    }
                    return
                }
                when {
                    // A pick of today or tomorrow reuses that day's tile instead of the other-day
                    // tile, provided the auto-select flag allows it.
                    pickedStr == todayStr -> if (allowTodayAutoSelect) {
                        selectDay(
                            "today"
                        )
                    }

                    pickedStr == tomorrowStr -> if (allowTomorrowAutoSelect) {
                        selectDay(
                            "tomorrow"
                        )
                    }

                    else -> selectDay(
                        "other",
                        date
                    )
                }



            }
        })
        dialog.show(childFragmentManager, null)
    }

    private fun clearSelectedTime(){
        viewModel.setSelectedTimeSlot(null)
    }

    private fun onTimeClick(view: View){
        ViewUtils.preventDoubleClick(view)
        // A time can be chosen only after a day; the check is done by the view model.
        if (viewModel.isSelectedDateEmpty()){
            Toast.makeText(requireContext(), getString(R.string.please_choose_time_appointment), Toast.LENGTH_SHORT).show()
        }else {
            showTimePicker()
        }
    }

    private fun onTodayClick(view: View) {
        // The time is cleared before the day changes, so a slot chosen for another day is not
        // carried over.
        clearSelectedTime()
        selectDay("today")
    }

    private fun onTomorrowClick(view: View) {
        clearSelectedTime()
        selectDay("tomorrow")
    }

    private fun onServiceInfoClick(view: View){
        // -1 is passed when no service is selected.
        IndicationSheet.getInstance(viewModel.getSelectedServiceItem()?.serviceId ?: -1)
            .show(childFragmentManager, "")
    }

    private fun onServiceChangeClick(view: View) {
        // Both service-change entry points set isLocationPermitted, so the service observer binds
        // the newly chosen service's name and price.
        viewModel.isLocationPermitted = true
        showServicePicker()
    }
    private fun onPickServiceClick(view: View){
        ViewUtils.preventDoubleClick(view)
        viewModel.isLocationPermitted = true
        showServicePicker()
    }

    private fun showServicePicker(){
        // In the callback, the id is stored first, the full item is pushed through selectService,
        // and then the clinic controls are refreshed for that service's clinics.
        val dialog = ChangePackageSheet.newInstance(viewModel.buildServiceOptions())
        dialog.setCallback {
            viewModel.setSelectedServiceId(it)
            syncSelectedService()
            updateSubmitState()
        }
        dialog.show(childFragmentManager, "")
    }
    private fun updateServiceVisibility(
        serviceList: ArrayList<ServiceItemForProviderModel>
    ){
        // With a single service there is nothing to switch to, so the info container is disabled
        // and the change link is hidden.
        if (serviceList.size == 1){
            with (binding){
                containerServiceInfo.isEnabled = false
                txtChangePackage.visibility = View.GONE
            }
        } else {
            with (binding) {
                containerServiceInfo.isEnabled = true
                txtChangePackage.visibility = View.VISIBLE
            }
        }
    }
    private fun handleServiceList(
        serviceList: ArrayList<ServiceItemForProviderModel>?
    ){
        // A null or empty list leaves every selection and control untouched.
        if (serviceList.isNullOrEmpty()) return

        // Tìm service có hasExaminationService = true
        val service = serviceList.firstOrNull { it.hasExaminationService == true }
            ?.also {
                (requireActivity() as AppointmentGroupHealthCheckPaymentActivity).setExaminationService(it)
                selectedService = it
            }
            ?: serviceList[0] // fallback nếu không có

        // A default service is set only when none is selected yet, so a repeated order-detail
        // delivery keeps the user's choice. The flag is raised either way.
        if (viewModel.selectedServiceInfo.value == null) {
            viewModel.setSelectedServiceId(service.serviceId)
            syncSelectedService()
        }
        hasServiceSelected = true
        updateServiceVisibility(serviceList)
        updateSubmitState()
    }
    private fun syncSelectedService(){
        // Nothing happens when the view model has no item for the stored id.
        viewModel.getSelectedServiceItem()?.let(viewModel::selectService)
    }
    private fun updateTimeSlot(slot: TimeSlot? = null) {
        // A date counts as chosen if either the Date or the non-blank string form is set. The row
        // is styled as selected only when there is also a slot.
        val isDateSelected =
            viewModel.dateValue.value != null
                    || !viewModel.selectedDate.value.isNullOrBlank()

        val isTimeSelected = isDateSelected && slot != null

        with(binding){
            if (isTimeSelected) {
                icTimeslots.visibility = View.VISIBLE
                tvPickTime.setTextColor(defaultTextColor)
                tvPickTime.textSize = 20f
                tvPickTime.setTypeface(null, Typeface.BOLD)
            } else {
                icTimeslots.visibility = View.GONE
                tvPickTime.setTextColor(defaultTextColor)
                tvPickTime.textSize = 15f
                tvPickTime.setTypeface(null, Typeface.NORMAL)
            }
        }

        // The label shows the slot's startTimeName or the prompt, independent of the styling
        // above.
        binding.tvPickTime.text = if (slot == null) getString(R.string.txt_pick_a_time) else slot.startTimeName
    }
    private fun updateSubmitState(){
        // The clinic control is enabled, with its change label shown, only when there is more than
        // one clinic. The emptiness check reads the service's clinics, while the count comes from
        // getClinicsForSelectedService.
        val clinics = viewModel.getSelectedServiceItem()?.clinics
        if (clinics.isNullOrEmpty()){
            binding.containerAddress.isEnabled = false
            binding.tvChangeAdress.visibility = View.GONE
        }else{
            if (viewModel.getClinicsForSelectedService().size == 1){
                binding.containerAddress.isEnabled = false
                binding.tvChangeAdress.visibility = View.GONE
            } else {
                binding.containerAddress.isEnabled = true
                binding.tvChangeAdress.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Company-paid services show the difference against the reference price. Otherwise a null
     * display string leaves the text empty, a blank one falls back to the formatted numeric
     * salePrice, and any other value is shown as is.
     */
    private fun bindClinicPrice(selected: ClinicItemForProviderModel?) {
        with(binding){
            if (selected == null) {
                txtServicePrice.visibility = View.GONE
            }else {
                val salePrice = selected.salePrice ?: 0.0
                if (selectedService?.isPaymentByCompany == true){
                    bindSalePrice(salePrice)
                }else{
                    val salePriceDisplay = selected.salePriceDisplay
                    this.txtServicePrice.text = if (salePriceDisplay == null) null else {
                        if (salePriceDisplay.isBlank()) {
                            DateUtils.formatPrice(
                                selected.salePrice
                            )
                        }else salePriceDisplay
                    }
                }
            }
        }
    }
    /**
     * Same price rules as bindClinicPrice, applied to the selected service. A null service shows
     * the no-data name and hides the price.
     */
    private fun bindSelectedService(onService: SelectedServiceInfo?) {
        with(binding) {
            if (onService == null) {
                txtServiceName.text = getString(R.string.no_data)
                txtServicePrice.visibility = View.GONE
            } else {
                txtServiceName.text = onService.serviceName
                txtServicePrice.visibility = View.VISIBLE
                val salePrice = onService.salePrice ?: 0.0
                if (selectedService?.isPaymentByCompany == true) {
                    bindSalePrice(salePrice)
                } else {
                    val salePriceDisplay = onService.salePriceDisplay
                    this.txtServicePrice.text = if (salePriceDisplay == null) null else {
                        if (salePriceDisplay.isBlank()) {
                            DateUtils.formatPrice(
                                onService.salePrice
                            )
                        } else salePriceDisplay
                    }
                }
            }
        }
    }
    /**
     * Without a start-time definition the slot picker is shown. With one, the picker is hidden and
     * its descript is shown as HTML behind a coloured asterisk, so markup inside descript is
     * rendered too.
     */
    private fun bindTimeSlot(appStartTimeDef: AppStartTimeDef?){
        binding.containerSelectTime.visibility = if (appStartTimeDef == null) View.VISIBLE else View.GONE
        binding.noteTimePickerView.visibility = if (appStartTimeDef == null) View.GONE else View.VISIBLE
        var text = appStartTimeDef?.descript ?: ""
        text = "<font color=#ab0101>*</font>$text"
        binding.noteTimePickerView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    private fun saveSelectedClinic(item: ClinicItemForProviderModel?){
        viewModel.setSelectedClinic(item)
    }

    /**
     * This does nothing unless selectedService and its salePrice exist. A price at or below the
     * reference shows the R.string.tv_mien_phi text. Otherwise the excess is shown, for example
     * reference 500000 and price 650000 give 150000.
     */
    private fun bindSalePrice(price: Double) {
        val refPrice = selectedService?.salePrice
        if (selectedService != null && refPrice != null) {
            if (price <= refPrice) {
                binding.txtServicePrice.text = this.getString(R.string.tv_mien_phi)
            } else {
                var displayPrice = Math.abs(refPrice - price)
                binding.txtServicePrice.text = DateUtils.formatPrice(displayPrice)
            }
        }
    }
}
