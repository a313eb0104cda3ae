/*
 * Backs a group health-check booking screen: it loads a group booking and its services, a clinic's
 * detail, working days and working times, and the available time slots, then builds and sends an
 * order request. API results flow into MutableLiveData fields, which the screen reads through
 * read-only LiveData properties or getters. Rx-style requests keep their disposables in
 * compositeDisposable, while loadOrderDetail and createOrder run as coroutines in viewModelScope.
 * Clinic data moves along a chain: loadClinicDetail passes the detail to loadWorkingDays, whose
 * CalendarItem days go with the selected clinic's code to loadClinicWorkingTimes, which fills
 * clinicWorkingTime. Selection state set through the setters (clinic, service, date, slot, payment
 * method, note, appStartTime) is read when createOrder builds the request, so those setters must
 * run first.
 */
package obnotia

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.booking.BookingSummary
import app.event.LocationHelper
import app.event.UserPreferences
import app.welsarel.PackageItem
import app.payment4.AppUtils
import app.result.EmptyResult
import app.result.PaymentState
import app.search.suggestion.SuggestionResultConsumer
import app.sheets.ChangePackageSheet
import app.viewmodel.BaseViewModel
import calendar.CalendarItem
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import df.y
import df.z_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import lf.i_2
import app.core.ResultUnwrapper.safeApiCall
import rf.a_2
import rf.b_2
import rf.h_2
import com.google.android.gms.tasks.OnFailureListener
import t7.DateUtils
import vn.fenmelio.velsaren.model.ClinicWorkingTime
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.model.WorkingDay
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.AppStartTimeDef
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ClinicItemForProviderModel
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.CreateOrderRequest
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.SelectedServiceInfo
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ServiceItemForProviderModel
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ServicePriceType
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlotResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class AppointmentGroupHealthCheckViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Declared lateinit and assigned only in setSelectedPaymentMethod; createOrder reads it, so a
     * payment method must be set before an order is created, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedPaymentMethod: PaymentMethod
    var isLocationPermitted: Boolean = false
    /**
     * Starts at -1; requestLocation passes it to loadOrderDetail, which rejects any value of 0 or
     * below, so setSelectedIndex must supply a positive id first.
     */
    private var selectedIndex: Int = -1
    /**
     * When non-null, buildDateTime takes the order's start and end times from it instead of from
     * the selected time slot.
     */
    private var appStartTime: AppStartTimeDef? = null

    /**
     * Passed to both launches in this class, in loadOrderDetail and createOrder.
     */
    private val exceptionHandler = CoroutineExceptionHandlerImpl()
    /**
     * Assigned only in checkLocationPermission; locationListener and startLocationUpdates both
     * read it, so checkLocationPermission has to run before either of them.
     */
    private lateinit var locationService: LocationHelper


    /**
     * Writable stores; some are exposed read-only through the LiveData properties below, others
     * are returned as MutableLiveData by the getters near the end.
     */
    private val clinicCode = MutableLiveData<String>()
    private val selectedDateData = MutableLiveData<String?>()
    private val dateValueData = MutableLiveData<Date?>()
    private val note = MutableLiveData<String?>()
    private val timeSlotsData = MutableLiveData<List<TimeSlot>>()
    private val price = MutableLiveData<String>()
    private val selectedTimeSlotData = MutableLiveData<TimeSlot?>()
    /**
     * Receives the coordinates of the single fix taken by locationListener.
     */
    private val userLatLng = MutableLiveData<LatLng>()
    private val selectedServiceInfoData = MutableLiveData<SelectedServiceInfo?>()
    /**
     * createOrder stores the API result here, or EmptyResult when that result is null.
     */
    private val createOrderResult = MutableLiveData<PaymentState?>()
    private val selectedClinic = MutableLiveData<ClinicItemForProviderModel?>()
    /**
     * createOrder fills this before sending its request, and buildConfirmationInfo reads it back.
     */
    private val orderSummary = MutableLiveData<BookingSummary?>()
    private val clinicWorkingTime = MutableLiveData<ClinicWorkingTime>()
    val timeSlots: LiveData<List<TimeSlot>> = timeSlotsData
    val selectedTimeSlot: LiveData<TimeSlot?> = selectedTimeSlotData
    val selectedDate: LiveData<String?> = selectedDateData
    val dateValue: LiveData<Date?> = dateValueData
    private val createOrderResultLive: LiveData<PaymentState?> = createOrderResult
    private val noteLive: LiveData<String?> = note
    private val orderSummaryLive: LiveData<BookingSummary?> = orderSummary
    val selectedServiceInfo: LiveData<SelectedServiceInfo?> = selectedServiceInfoData
    val selectedClinicLive: LiveData<ClinicItemForProviderModel?> = selectedClinic

    private val orderDetailSource = MutableLiveData<PaymentState?>()
    val orderDetail: LiveData<PaymentState?> = orderDetailSource
    /** The selected clinic's working time (days and slots), as the booking page reads it. */
    val loading2: LiveData<ClinicWorkingTime> get() = clinicWorkingTime
    /**
     * Services of the last group booking loaded by loadOrderDetail; replaced only when a response
     * carries at least one service.
     */
    private val serviceItems = ArrayList<ServiceItemForProviderModel>()
    /**
     * Id of the current service within serviceItems: loadOrderDetail resets it to the first
     * service, getSelectedServiceItem looks it up and buildServiceOptions leaves it out.
     */
    private var selectedServiceId: Int = -1

    /**
     * Written by checkLocationAvailable and read through getLocationReady.
     */
    private val locationReady = MutableLiveData<Boolean>()
    private val locationError = MutableLiveData<Exception?>()

    /**
     * Failure listener handed to requestLocationSettings in startLocationUpdates.
     */
    private val locationCallback: OnFailureListener = PaymentTaskCallback(this, 0)

    /**
     * Takes a single fix. The first callback stops further updates, then stores the first reported
     * location in userLatLng for observers and through UserPreferences.setLocation, where
     * loadOrderDetail later reads it back with getSavedLocation.
     */
    private val locationListener = object : LocationCallback() {
        override fun onLocationResult(loc: LocationResult) {
            loc.toString()
            locationService.removeLocationUpdates()
            val a1 = loc.locations
            // Only index 0 of the reported locations is read; postValue queues the update for
            // delivery on the main thread, whatever thread this runs on.
            getUserLatLng().postValue(LatLng(a1[0].latitude, a1[0].longitude))
            val lng = LatLng(a1[0].latitude, a1[0].longitude)
            AppUtils.getAppSettings(getApplication())
            UserPreferences.setLocation(lng)
        }
    }

    /**
     * Creates the location helper bound to locationListener and hands whether location is enabled
     * to the emitter; this is the first assignment of locationService.
     */
    private fun checkLocationPermission(it: z_2) {
        locationService = LocationHelper(getApplication(), locationListener)
        val b1 = locationService.isLocationEnabled()
        (it as a_2).a(b1)
    }

    /**
     * Builds a "<date>T<time>" string from selectedDate, where z true picks the start time and
     * false the end time. When def is set, its appStartTime or appEndTime is used, otherwise the
     * slot's startTimeName or endTimeName. With selected date D, no def and a slot starting at
     * 08:00, the result is "DT08:00". If def is set but the chosen field is null, the time stays
     * empty and the result ends in "T".
     */
    private fun buildDateTime(def: AppStartTimeDef?, slot: TimeSlot?, z: Boolean): String {
        val i1 = def != null
        val builder = StringBuilder().append(selectedDateData.value).append('T')
        var s: String? = ""
        if (z) {
            if (i1 == false) {
                // With no def and a null slot, s becomes null and StringBuilder.append writes the
                // text "null".
                s = slot?.startTimeName
            } else if (def != null) {
                val appStartTime = def.appStartTime
                if (appStartTime != null) {
                    s = appStartTime
                }
            }
        } else if (i1 == false) {
            s = slot?.endTimeName
        } else if (def != null) {
            val appStartTime2 = def.appEndTime
            if (appStartTime2 != null) {
                s = appStartTime2
            }
        }
        return builder.append(s).toString()
    }

    /**
     * Posts the failure to locationError; postValue lets this run off the main thread.
     */
    private fun onLocationError(p0: Exception) {
        StringBuilder("Location Error: ").append(p0)
        locationError.postValue(p0)
    }

    /**
     * Requests working times for clinic code s over the span from the first to the last
     * CalendarItem date, both formatted with UserPreferences.dateFormat. An empty list sends no
     * request and leaves loading as it was. On success loading is posted false and
     * clinicWorkingTime, read as loading2, is set; on error setErrorResult receives the throwable.
     */
    private fun loadClinicWorkingTimes(s: String?, list: List<CalendarItem>) {
        if (!list.isEmpty()) {
            val c1: DateFormat = UserPreferences.dateFormat
            val s1 = c1.format(list.first().date)
            val s2 = c1.format(list.last().date)
            val a_ = ApiProvider.provideApi(getApplication())
            val y1: y<ClinicWorkingTime?> = a_.getClinicWorkingTimes(s, s1, s2)
            val y2 = com.google.android.material.datepicker.f_2.s(y1, y1, AndroidSchedulers.mainThread(), 0)
            val e_ =
                SuggestionResultConsumer(12, fun(y1: ClinicWorkingTime) {
                    getLoading().postValue(false)
                    // This uses setValue rather than postValue, and LiveData allows setValue only
                    // on the main thread.
                    getClinicWorkingTime().value = y1
                })
            val e_1 = SuggestionResultConsumer(13, ::setErrorResult)
            val i_ = i_2(0, e_, e_1)
            y2.b(i_)
            // Every Rx request in this class keeps its subscription's disposable in
            // compositeDisposable in the same way.
            compositeDisposable.add(i_)
        }
    }

    /**
     * Returns the trimmed segment after the first "T", so "DT08:00" gives "08:00". The input must
     * contain a "T", because without one split leaves no element at index 1 and the indexing
     * throws.
     */
    private fun extractTimePart(s: String): String {
        return s.split("T")[1].trim()
    }

    // Lists each day from the first to the last working day, marking the days the clinic works
    private fun emitWorkingDays(clinic: DetailClinic?, emitter: z_2) {
        val instance = Calendar.getInstance()
        val list = ArrayList<CalendarItem>()
        val locale = Locale.US
        // Range ends and the per-day match are all parsed and formatted with this one dd.MM.yyyy
        // pattern in Locale.US.
        val format: DateFormat = SimpleDateFormat("dd.MM.yyyy", locale)
        var days = 0

        val workingDays: List<WorkingDay>? = clinic?.workingDays
        // A null clinic, a null list or an empty list emits an empty list at once.
        if (workingDays.isNullOrEmpty()) {
            (emitter as a_2).a(list)
        } else {
            val workingDayDisplay = workingDays.first().workingDayDisplay
            var date: Date? = null
            if (workingDayDisplay != null) {
                date = format.parse(workingDayDisplay)
            }
            val workingDayDisplay2 = workingDays.last().workingDayDisplay
            var date2: Date? = null
            if (workingDayDisplay2 != null) {
                date2 = format.parse(workingDayDisplay2)
            }
            if (date != null && date2 != null) {
                // toDays truncates the gap to whole days; if either end's workingDayDisplay is
                // null, days stays 0 and the loop below adds nothing.
                days = TimeUnit.MILLISECONDS.toDays(date2.time - date.time).toInt() + 1
            }
            // The walk starts at the first working day; without one, instance keeps the current
            // time.
            if (date != null) {
                instance.time = date
            }
            // When days is 0 or negative the range is empty and an empty list is emitted; days is
            // the whole-day gap plus one, so the last working day itself is listed. With first
            // 01.03.2024 and last 05.03.2024, days is 5 and 01–05 March are produced.
            for (next2 in 0.rangeTo(days - 1)) {
                // Each day clones instance so the start stays fixed, sets hour-of-day to 7 and
                // zeroes minute, second and millisecond (Calendar fields 11 to 14), then adds
                // next2 to the day of month (field 5), which rolls over into later months.
                val calendar = instance.clone() as Calendar
                calendar.set(11, 7)
                calendar.set(12, 0)
                calendar.set(13, 0)
                calendar.set(14, 0)
                calendar.add(5, next2)
                val s = format.format(calendar.time)

                // A day is available only when some working day's display string equals its
                // formatted date; gaps between working days are still listed but marked
                // unavailable.
                val day = workingDays.firstOrNull { it.workingDayDisplay == s }
                val time = calendar.time
                val a_ = CalendarItem(time)
                a_.isAvailable = day != null
                list.add(a_)
            }
            (emitter as a_2).a(list)
        }
    }

    /**
     * Service name and full name come from the orderSummary that createOrder stores, and both are
     * asserted non-null, so calling this before createOrder has set it throws
     * NullPointerException. The middle text is the selected date, " • " and the slot's start name,
     * for example "D • 08:00".
     */
    fun buildConfirmationInfo(): BookingSummary {
        val g_ = orderSummaryLive.value
        val s1 = g_?.serviceName
        s1!!

        val builder = StringBuilder().append(selectedDateData.value).append(" • ")
        val slot = selectedTimeSlotData.value
        val s2 = builder.append(slot?.startTimeName).toString()
        val g_1 = orderSummaryLive.value

        var s: String? = null
        if (g_1 != null) {
            s = g_1.fullName
        }
        s!!

        return BookingSummary(s1, s2, s)
    }

    /**
     * Runs the Boolean step built from PaymentTaskCallback with code 2 and posts its result to
     * locationReady; the error consumer is empty, so a failure leaves locationReady unchanged.
     */
    fun checkLocationAvailable() {
        val c_ = PaymentTaskCallback(this, 2)
        val b_ = b_2<Boolean>(0, c_)
        val x_ = AndroidSchedulers.mainThread()
        val y1 = h_2(b_, x_, 0).d(Schedulers.io())
        val a1 = fun(b1: Boolean) {
            locationReady.postValue(b1)
        }

        val e_ = SuggestionResultConsumer(4, a1)
        val e_1 = SuggestionResultConsumer(5, fun(it) {})
        val i_ = i_2(0, e_, e_1)
        y1.b(i_)
        compositeDisposable.add(i_)
    }

    fun selectDate(date: String) {
        selectedDateData.value = date
    }

    /**
     * Copies the service's fields into a SelectedServiceInfo together with the clinic selected at
     * this moment, so setSelectedClinic should come first, and a later clinic change does not
     * update the stored info. A null model clears the selection.
     */
    fun selectService(model: ServiceItemForProviderModel?) {
        if (model != null) {
            val a1 = model
            val info = SelectedServiceInfo(
                a1.serviceId,
                a1.serviceCode,
                a1.serviceName,
                a1.salePrice,
                a1.salePriceDisplay,
                a1.salePriceRange,
                a1.salePriceRangeDisplay,
                a1.isPaymentByCompany,
                a1.servicePriceType,
                a1.servicePriceTypeCode,
                a1.hasExaminationService,
                selectedClinic.getValue()
            )
            selectedServiceInfoData.value = info
        } else {
            selectedServiceInfoData.value = null
        }
    }

    /**
     * First link of the clinic chain: it posts loading true and fetches the clinic detail by code.
     * On success it posts loading false and passes the detail to loadWorkingDays; errors go to
     * setErrorResult.
     */
    fun loadClinicDetail(s: String?) {
        getLoading().postValue(true)
        val y1: y<DetailClinic?> = ApiProvider.provideApi(getApplication()).getDetailClinicByCode(s)
        val y2 = com.google.android.material.datepicker.f_2.s(y1, y1, AndroidSchedulers.mainThread(), 0)
        val d1 = fun(clinic: DetailClinic) {
            getLoading().postValue(false)
            loadWorkingDays(clinic)
        }

        val e_ =
            SuggestionResultConsumer(6, d1)
        val e1 = fun(e: Throwable) {
            setErrorResult(e)
        }

        val e_1 = SuggestionResultConsumer(7, e1)
        val i_ = i_2(0, e_, e_1)
        y2.b(i_)
        compositeDisposable.add(i_)
    }

    /**
     * Returns a new list on each call, holding the clinics of the service that matches
     * selectedServiceId; the list is empty when no service matches or its clinics are null.
     */
    fun getClinicsForSelectedService(): ArrayList<ClinicItemForProviderModel> {
        val list = ArrayList<ClinicItemForProviderModel>()
        val model = getSelectedServiceItem()
        if (model != null) {
            val a1 = model.clinics
            if (a1 != null) {
                list.clear()
                list.addAll(a1)
            }
        }
        return list
    }

    /**
     * Lists every loaded service except the current one as a PackageItem. Missing display strings
     * become "", a Flat price type maps to ListStyle.FLAT and any other type maps to ByCLINIC.
     * With three services and the second one selected, two items are returned.
     */
    fun buildServiceOptions(): ArrayList<PackageItem> {
        val list = ArrayList<PackageItem>()
        for (model in serviceItems) {
            if (model.serviceId != selectedServiceId) {
                val salePriceDisplay = model.salePriceDisplay ?: ""
                val salePriceRangeDisplay = model.salePriceRangeDisplay ?: ""
                val c_ = PackageItem(
                    model.serviceName,
                    salePriceDisplay,
                    model.serviceId,
                    if (model.servicePriceTypeCode == ServicePriceType.Flat) ChangePackageSheet.ListStyle.FLAT else ChangePackageSheet.ListStyle.ByCLINIC,
                    salePriceRangeDisplay
                )
                list.add(c_)
            }
        }
        return list
    }

    /**
     * Loads group booking d, and any d of 0 or below shows a toast instead of sending a request.
     * When e is true the saved location is sent, and because lng is nullable those coordinates can
     * be null; when e is false, 0.0 and 0.0 are sent.
     */
    fun loadOrderDetail(d: Int, e: Boolean = true) {
        if (d > 0) {
            viewModelScope.launch(exceptionHandler) {
                val a_1 = ApiProvider.provideApi(getApplication())
                AppUtils.getAppSettings(getApplication())
                val lng = UserPreferences.getSavedLocation()
                val a1 = orderDetailSource
                val result = safeApiCall {
                    val d2 = if (e) lng?.latitude else 0.0
                    val d1 = if (e) lng?.longitude else 0.0
                    val response = a_1.getGroupBooking(d, d2, d1)
                    val services = response.services
                    // A response with services replaces serviceItems and selects the first
                    // service; a response without any keeps the previous list and selection.
                    if (services != null && !services.isEmpty()) {
                        selectedServiceId = services[0].serviceId
                        serviceItems.clear()
                        serviceItems.addAll(services)
                    }
                    response
                }
                // A null result from safeApiCall is stored as EmptyResult, so observers receive a
                // non-null value here.
                a1.value = result ?: EmptyResult
            }
        } else {
            Toast.makeText(getApplication(), "clinic Id is null", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches the order time slots and posts them only when the list is non-empty. A null or empty
     * list keeps the slots already held, and errors go to setErrorResult.
     */
    fun loadTimeSlots() {
        val y1: y<TimeSlotResponse?> = ApiProvider.provideApi(getApplication()).getServiceOrderTimeSlots()
        val y2 = com.google.android.material.datepicker.f_2.s(y1, y1, AndroidSchedulers.mainThread(), 0)
        val i1 = fun(response: TimeSlotResponse) {
            val slots = response.timeSlots
            if (slots != null && !slots.isEmpty()) {
                timeSlotsData.postValue(response.timeSlots!!)
            }
        }

        val e_ = SuggestionResultConsumer(8, i1)
        val j1 = ::setErrorResult
        val e_1 = SuggestionResultConsumer(9, j1)
        val i_ = i_2(0, e_, e_1)
        y2.b(i_)
        compositeDisposable.add(i_)
    }

    /**
     * Posts loading true and runs the step built from PaymentTaskCallback with code 1. When that
     * step yields true, the order detail for selectedIndex is loaded; false does nothing more.
     */
    fun requestLocation() {
        getLoading().postValue(true)
        val c_ = PaymentTaskCallback(this, 1)
        val b_ = b_2<Boolean>(0, c_)
        val x_ = AndroidSchedulers.mainThread()
        val y1 = h_2(b_, x_, 0).d(Schedulers.io())
        val k1 = fun(b1: Boolean) {
            if (b1) {
                loadOrderDetail(getSelectedIndex())
            }
        }

        val e_ = SuggestionResultConsumer(2, k1)
        val l1 = ::setErrorResult
        val e_1 = SuggestionResultConsumer(3, l1)
        val i_ = i_2(0, e_, e_1)
        y1.b(i_)
        compositeDisposable.add(i_)
    }

    /**
     * Builds the calendar day list for the clinic through ChatConfig and sends it to
     * loadClinicWorkingTimes with the code of selectedClinicLive, not the code from the detail;
     * with no clinic selected, that code is null. Errors in this step are ignored.
     */
    private fun loadWorkingDays(clinic: DetailClinic?) {
        val d1 = ChatConfig(0, clinic, this)
        val b_ = b_2<ArrayList<CalendarItem>>(0, d1)
        val x_ = AndroidSchedulers.mainThread()
        val y1 = h_2(b_, x_, 0).d(Schedulers.io())
        val m1 = fun(list: ArrayList<CalendarItem>) {
            val e_ = this
            val model = selectedClinicLive.value
            val s = model?.clinicCode
            e_.loadClinicWorkingTimes(s, list)
        }

        val e_ = SuggestionResultConsumer(10, m1)
        val e_1 = SuggestionResultConsumer(11, fun(it) {})
        val i_ = i_2(0, e_, e_1)
        y1.b(i_)
        compositeDisposable.add(i_)
    }

    /**
     * Asks locationService for location settings, with locationCallback as the failure listener,
     * then hands true to the emitter at once without waiting for the settings result.
     */
    private fun startLocationUpdates(it: z_2) {
        locationService.requestLocationSettings(locationCallback)
        (it as a_2).a(true)
    }

    /**
     * Builds start and end strings with buildDateTime and sends the customer id from
     * UserPreferences as the only list member, along with the payment method's code, which is
     * asserted non-null, and the note. Before the call it stores a BookingSummary: a start of
     * "DT08:00" and an end of "DT09:00" give "DT08:00  •  08:00 - 09:00", and
     * buildConfirmationInfo reads this summary later.
     */
    fun createOrder(f: Int, g: Int, e: Int, d: Int) {
        viewModelScope.launch(exceptionHandler) {
            val a_1 = ApiProvider.provideApi(getApplication())
            val s = buildDateTime(appStartTime, selectedTimeSlotData.value, true)
            val s1 = buildDateTime(appStartTime, selectedTimeSlotData.value, false)
            AppUtils.getAppSettings(getApplication())
            val e1 = UserPreferences.getCustomerId()
            val request = CreateOrderRequest(
                d, e, f, listOf<Int>(e1), g, s, s1, "",
                selectedPaymentMethod.code!!, noteLive.value
            )
            val l0_ = orderSummary
            val info = selectedServiceInfo.value
            var serviceName: String? = info?.serviceName
            if (serviceName == null) {
                serviceName = ""
            }
            val s4 =
                request.appStartTime + "  •  " + extractTimePart(request.appStartTime) + " - " + extractTimePart(request.appEndTime)
            AppUtils.getAppSettings(getApplication())
            val s5 = UserPreferences.getFullname()
            val s6 = s5 ?: ""
            l0_.value = BookingSummary(serviceName, s4, s6)
            val a1x = createOrderResult
            val response = safeApiCall { a_1.createKskOrder(request) }
            // A null response is stored as EmptyResult.
            a1x.value = response ?: EmptyResult
        }
    }

    fun setSelectedTimeSlot(slot: TimeSlot?) {
        selectedTimeSlotData.value = slot
    }

    fun setPrice(d1: Double?) {
        price.value = DateUtils.toPrice(d1)
    }

    /**
     * A null code is ignored and the previous value is kept.
     */
    fun setClinicCode(s: String?) {
        if (s != null) {
            clinicCode.value = s
        }
    }

    /**
     * True only when time slots are loaded and non-empty and selectedDate is non-blank.
     */
    fun isFormValid(): Boolean {
        val collection = timeSlots.value as Collection<*>?
        if (!collection.isNullOrEmpty()) {
            val s = selectedDate.value
            if (s != null && !s.isBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * True only when dateValue is null and selectedDate is also null or blank; a set dateValue
     * alone makes a date count as chosen.
     */
    fun isSelectedDateEmpty(): Boolean {
        val o1 = dateValue.value
        if (o1 == null) {
            val sequence = selectedDate.value as CharSequence?
            if (sequence == null || sequence.isBlank()) {
                return true
            }
        }
        return false
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getClinicWorkingTime(): MutableLiveData<ClinicWorkingTime> {
        return clinicWorkingTime
    }

    fun getPrice(): MutableLiveData<String> {
        return price
    }

    fun getUserLatLng(): MutableLiveData<LatLng> {
        return userLatLng
    }

    fun getLocationReady(): MutableLiveData<Boolean> {
        return locationReady
    }

    fun getCreateOrderResult(): LiveData<PaymentState?> {
        return createOrderResultLive
    }

    fun getNote(): LiveData<String?> {
        return noteLive
    }

    fun getClinicCode(): MutableLiveData<String> {
        return clinicCode
    }

    /**
     * Looks the service up by id, so it returns null when serviceItems is empty or no entry has
     * selectedServiceId.
     */
    fun getSelectedServiceItem(): ServiceItemForProviderModel? {
        return serviceItems.firstOrNull { it.serviceId == selectedServiceId }
    }

    fun hasAppStartTime(): Boolean {
        return appStartTime != null
    }

    fun setSelectedIndex(x1: Int) {
        selectedIndex = x1
    }

    fun setDateValue(date: Date?) {
        dateValueData.value = date
    }

    fun setSelectedServiceId(s: Int) {
        selectedServiceId = s
    }

    fun setAppStartTime(y1: AppStartTimeDef?) {
        appStartTime = y1
    }

    fun setNote(s: String?) {
        note.value = s
    }

    fun setSelectedClinic(model: ClinicItemForProviderModel?) {
        selectedClinic.value = model
    }

    /**
     * A null method is ignored and the earlier one is kept; until a non-null call, the lateinit
     * field stays unassigned.
     */
    fun setSelectedPaymentMethod(l1: PaymentMethod?) {
        if (l1 != null) {
            selectedPaymentMethod = l1
        }
    }

    companion object {
        // PaymentTaskCallback and ChatConfig reach the private steps through these.
        @JvmStatic fun onLocationErrorBridge(vm: AppointmentGroupHealthCheckViewModel, e: Exception) = vm.onLocationError(e)
        @JvmStatic fun startLocationUpdatesBridge(vm: AppointmentGroupHealthCheckViewModel, emitter: z_2) = vm.startLocationUpdates(emitter)
        @JvmStatic fun checkLocationPermissionBridge(vm: AppointmentGroupHealthCheckViewModel, emitter: z_2) = vm.checkLocationPermission(emitter)
        @JvmStatic fun emitWorkingDaysBridge(vm: AppointmentGroupHealthCheckViewModel, clinic: DetailClinic?, emitter: z_2) = vm.emitWorkingDays(clinic, emitter)

        // SuggestionResultConsumer cases 2-13 hand the value to the callback it was built with.
        @JvmStatic fun invokeDismissCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        /**
         * All twelve helpers share one body and differ only in name, so which one is called does
         * not change what happens.
         */
        @JvmStatic fun invokeDayCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeCloseCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeNotifyCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeClinicListCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeRefreshCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeServiceCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeLoadingCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeSubmitCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeCreateCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeFetchCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun invokeOrderSummaryCallback(target: (Any?) -> Any?, value: Any?) { target(value) }
    }

    /**
     * Its key is the CoroutineExceptionHandler key, so the coroutine context treats it as the
     * handler. handleException is empty, so an exception in loadOrderDetail or createOrder ends
     * that coroutine without posting to orderDetail or createOrderResult.
     */
    private class CoroutineExceptionHandlerImpl : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
