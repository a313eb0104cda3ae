/*
 * Holds the state of a marketplace booking screen in LiveData fields and runs its network calls.
 * Each load method fetches one resource through ApiProvider and passes the flow to
 * SchedulerHelper.applySchedulers with the Android main-thread scheduler. It then subscribes a
 * ConsumerPair whose success side writes the result into one LiveData and whose error side hands
 * the Throwable to setErrorResult through an ErrorForwarder. Each subscription is added to the
 * inherited CompositeDisposable. submitBooking reads the selections the UI has written into these
 * fields, and getValidationError, isReady and isAtHomeReady check parts of that state.
 */
package vn;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.location.province.ActionDispatcher;

import api2.ApiProvider;
import api2.ApiService;

import app.core.AppContext;

import app.viewmodel.BaseViewModel;

import com.google.android.material.datepicker.SchedulerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import observers.ConsumerPair;

import reactive.Flow;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlotResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.HolidayByMarketPlaceResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.ItemAddressClinic;
import vn.fenmelio.velsaren.view.market_place.detail.model.ListAddressByMarketPlaceResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkClinic;
import vn.fenmelio.velsaren.view.market_place.detail.model.TimeSlotByMarketPlace;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectResponse;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectSubmitRequest;

public final class MarketPlaceBookingViewModel extends BaseViewModel {
    /**
     * Written by loadTimeSlots and observed by PickTimeAtHomeFragment, which caches each list it
     * receives.
     */
    private final MutableLiveData<List<TimeSlot>> timeSlots = new MutableLiveData<>();
    /**
     * Time of day that submitBooking appends after "T" to appointmentDate; isReady, isAtHomeReady
     * and getValidationError all require it.
     */
    private final MutableLiveData<String> selectedTime = new MutableLiveData<>();
    private final MutableLiveData<String> slotCache = new MutableLiveData<>();
    private final MutableLiveData<HolidayByMarketPlaceResponse> holidayDates = new MutableLiveData<>();
    private final MutableLiveData<Patient> patient = new MutableLiveData<>();
    /**
     * Starts as an empty string; submitBooking still treats a null note as empty, because any
     * holder of the getter can set null.
     */
    private final MutableLiveData<String> note = new MutableLiveData<>("");
    /**
     * Date part of the submitted date-time; submitBooking asserts it is set, and both ready checks
     * require it.
     */
    private final MutableLiveData<String> appointmentDate = new MutableLiveData<>();
    /**
     * getValidationError checks this field, while submitBooking and the ready checks read
     * appointmentDate, so both must be set for validation and submission to agree.
     */
    private final MutableLiveData<String> selectedDate = new MutableLiveData<>();
    /**
     * Receives the response of submitBooking.
     */
    private final MutableLiveData<MarketPlaceObjectResponse> bookingResult = new MutableLiveData<>();
    /**
     * Customer address for AtHome bookings; its id and full address go into the request, or -1 and
     * an empty string when it is null.
     */
    private final MutableLiveData<CustomerAddress> address = new MutableLiveData<>();
    private final MutableLiveData<MkOrderDetail> selectedItem = new MutableLiveData<>();
    /**
     * Supplies the service id for every submit case; submitBooking throws if it is null.
     */
    private final MutableLiveData<MkOrderDetail> timeSlotDetails = new MutableLiveData<>();
    /**
     * Filled by loadAddresses.
     */
    private final MutableLiveData<ListAddressByMarketPlaceResponse> addresses = new MutableLiveData<>();
    /**
     * Filled by loadHolidays.
     */
    private final MutableLiveData<HolidayByMarketPlaceResponse> holidays = new MutableLiveData<>();
    /**
     * Filled by loadTimeSlotsByPlace.
     */
    private final MutableLiveData<TimeSlotByMarketPlace> selectedPlace = new MutableLiveData<>();
    /**
     * Clinic chosen for AtSupplierApartment bookings; getValidationError reports it as missing
     * before checking anything else.
     */
    private final MutableLiveData<ItemAddressClinic> clinic = new MutableLiveData<>();

    public MarketPlaceBookingViewModel(Application application) {
        super(application);
    }

    /**
     * Each of these helpers rejects a null function through checkNotNullParameter, then calls it
     * with the value unchanged and drops whatever it returns.
     */
    private static final void invokeTimeSlotsByPlaceSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeTimeSlotsByPlaceError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeTimeSlotsSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeTimeSlotsError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubmitSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeSubmitError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeHolidaysSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeHolidaysError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeAddressesSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeAddressesError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * The getters hand out the MutableLiveData itself, so callers can both observe and set the
     * booking state.
     */
    public final MutableLiveData<List<TimeSlot>> getTimeSlots() {
        return this.timeSlots;
    }

    public final MutableLiveData<String> getSelectedTime() {
        return this.selectedTime;
    }

    public final MutableLiveData<HolidayByMarketPlaceResponse> getHolidayDates() {
        return this.holidayDates;
    }

    public final MutableLiveData<Patient> getPatient() {
        return this.patient;
    }

    public final MutableLiveData<String> getNote() {
        return this.note;
    }

    public final MutableLiveData<String> getAppointmentDate() {
        return this.appointmentDate;
    }

    public final MutableLiveData<MarketPlaceObjectResponse> getBookingResult() {
        return this.bookingResult;
    }

    public final MutableLiveData<CustomerAddress> getAddress() {
        return this.address;
    }

    public final MutableLiveData<ListAddressByMarketPlaceResponse> getAddresses() {
        return this.addresses;
    }

    public final MutableLiveData<MkOrderDetail> getTimeSlotDetails() {
        return this.timeSlotDetails;
    }

    public final MutableLiveData<TimeSlotByMarketPlace> getSelectedPlace() {
        return this.selectedPlace;
    }

    public final MutableLiveData<ItemAddressClinic> getClinic() {
        return this.clinic;
    }

    /**
     * Fetches the time slots of the clinic with the given id on the given date and publishes the
     * response to selectedPlace; a failure goes to setErrorResult. The date string is passed to
     * the API unchanged.
     */
    public final void loadTimeSlotsByPlace(int id, String appointmentDate) {
        Intrinsics.checkNotNullParameter(appointmentDate, "AppointmentDate");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // A service is obtained from ApiProvider on each call, with the Application as context.
        Flow<TimeSlotByMarketPlace> mkClinicTimeSlots = ApiProvider.provideApi(getApplication()).getMkClinicTimeSlots(id, appointmentDate);
        // The main-thread scheduler is passed in; the success callback uses setValue, which
        // LiveData allows only on the main thread.
        Flow mLoading = SchedulerHelper.applySchedulers(mkClinicTimeSlots, mkClinicTimeSlots, AndroidSchedulers.mainThread(), 0);
        // Local class that captures the view model, so each call builds a fresh callback bound to
        // this instance.
        final class TimeSlotByPlaceLambda extends Lambda implements Function1 {
            public TimeSlotByPlaceLambda() {
                super(1);
            }

            public final void onResult(TimeSlotByMarketPlace place) {
                MarketPlaceBookingViewModel.this.getSelectedPlace().setValue(place);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((TimeSlotByMarketPlace) obj);
                return Unit.INSTANCE;
            }
        }
        TimeSlotByPlaceLambda timeSlotByPlaceLambda = new TimeSlotByPlaceLambda();
        // The success and error callbacks are each wrapped in an ActionDispatcher with their own
        // code and then paired; each load method passes its own pair of codes.
        ActionDispatcher actionDispatcher = new ActionDispatcher(15, timeSlotByPlaceLambda);
        ErrorForwarderF errorForwarderF = new ErrorForwarderF(this);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(16, errorForwarderF);
        ConsumerPair consumerPair = new ConsumerPair(0, actionDispatcher, actionDispatcher2);
        // Subscribing starts the request; adding the pair to the composite means that disposing
        // the composite also disposes this subscription.
        mLoading.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Fetches the service-order time slots, which take no arguments, and publishes their list to
     * timeSlots, with errors going to setErrorResult.
     */
    public final void loadTimeSlots() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        Flow<TimeSlotResponse> serviceOrderTimeSlots = ApiProvider.provideApi(getApplication()).getServiceOrderTimeSlots();
        Flow mLoading = SchedulerHelper.applySchedulers(serviceOrderTimeSlots, serviceOrderTimeSlots, AndroidSchedulers.mainThread(), 0);
        final class TimeSlotsLambda extends Lambda implements Function1 {
            public final void onResult(TimeSlotResponse response) {
                // A null or empty list leaves timeSlots at its previous value, so observers get no
                // update and keep the last slots they received.
                Collection<TimeSlot> responseSlots = response.getTimeSlots();
                // Only publish a non-empty list.
                if (responseSlots != null && !responseSlots.isEmpty()) {
                    MutableLiveData<List<TimeSlot>> liveData = MarketPlaceBookingViewModel.this.getTimeSlots();
                    List<TimeSlot> list = response.getTimeSlots();
                    Intrinsics.checkNotNull(list);
                    liveData.setValue(list);
                }
            }

            public TimeSlotsLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((TimeSlotResponse) obj);
                return Unit.INSTANCE;
            }
        }
        TimeSlotsLambda timeSlotsLambda = new TimeSlotsLambda();
        ActionDispatcher actionDispatcher = new ActionDispatcher(11, timeSlotsLambda);
        ErrorForwarderH errorForwarderH = new ErrorForwarderH(this);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(12, errorForwarderH);
        ConsumerPair consumerPair = new ConsumerPair(0, actionDispatcher, actionDispatcher2);
        mLoading.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Builds a booking request from the current selections for one of three cases, AtHome,
     * AtSupplierApartment or Online, then submits it and publishes the response to bookingResult,
     * with errors going to setErrorResult. Every case needs timeSlotDetails, patient and
     * appointmentDate to be set, or Intrinsics.checkNotNull throws NullPointerException before any
     * request is made. The date-time joins appointmentDate, "T" and selectedTime, so a date D and
     * a time H give D + "T" + H.
     */
    public final void submitBooking(String caseType) {
        MarketPlaceObjectSubmitRequest marketPlaceObjectSubmitRequest;
        Intrinsics.checkNotNullParameter(caseType, "case");
        // The hash comparisons only narrow the choice; the equals call in each branch decides, so
        // an unknown string, even one with a matching hash, leaves the request null.
        int hashCode = caseType.hashCode();
        if (hashCode != -1928355213) {
            if (hashCode != -462271821) {
                if (hashCode == 1970278354 && caseType.equals("AtHome")) {
                    // AtHome: the patient id must be present, while a missing address is allowed.
                    MkOrderDetail orderDetail = this.timeSlotDetails.getValue();
                    Intrinsics.checkNotNull(orderDetail);
                    int mkServiceInvId = orderDetail.getMkServiceInvId();
                    Patient selectedPatient = this.patient.getValue();
                    Intrinsics.checkNotNull(selectedPatient);
                    Integer patientId = selectedPatient.getId();
                    Intrinsics.checkNotNull(patientId);
                    int intValue = patientId.intValue();
                    String date = this.appointmentDate.getValue();
                    Intrinsics.checkNotNull(date);
                    String dateTime = date + "T" + this.selectedTime.getValue();
                    String noteText = this.note.getValue();
                    // A null note is sent as an empty string; the other two cases do the same.
                    if (noteText == null) {
                        noteText = "";
                    }
                    CustomerAddress customerAddress = this.address.getValue();
                    String fullAddress = customerAddress != null ? customerAddress.getFullAddress() : null;
                    if (fullAddress == null) {
                        fullAddress = "";
                    }
                    CustomerAddress customerAddress2 = this.address.getValue();
                    // The third argument carries the customer address id, or -1 without an
                    // address, and the fourth is 0; the address text is empty when no address is
                    // chosen.
                    marketPlaceObjectSubmitRequest = new MarketPlaceObjectSubmitRequest(mkServiceInvId, intValue, customerAddress2 != null ? customerAddress2.getId() : -1, 0, fullAddress, dateTime, noteText);
                } else {
                    marketPlaceObjectSubmitRequest = null;
                }
            } else {
                // AtSupplierApartment: unlike the other cases, a missing patient id becomes -1
                // instead of throwing.
                if (caseType.equals("AtSupplierApartment")) {
                    MkOrderDetail orderDetail2 = this.timeSlotDetails.getValue();
                    Intrinsics.checkNotNull(orderDetail2);
                    int mkServiceInvId2 = orderDetail2.getMkServiceInvId();
                    Patient selectedPatient2 = this.patient.getValue();
                    Intrinsics.checkNotNull(selectedPatient2);
                    Integer patientId2 = selectedPatient2.getId();
                    int intValue2 = patientId2 != null ? patientId2.intValue() : -1;
                    String date2 = this.appointmentDate.getValue();
                    Intrinsics.checkNotNull(date2);
                    String dateTime2 = date2 + "T" + this.selectedTime.getValue();
                    String noteText2 = this.note.getValue();
                    if (noteText2 == null) {
                        noteText2 = "";
                    }
                    ItemAddressClinic itemClinic = this.clinic.getValue();
                    MkClinic mkClinic = itemClinic != null ? itemClinic.getMkClinic() : null;
                    String clinicAddress;
                    // Falls back to an empty string when the clinic item, its MkClinic or that
                    // clinic's full address is null.
                    if (mkClinic == null || (clinicAddress = mkClinic.getFullAddress()) == null) {
                        clinicAddress = "";
                    }
                    ItemAddressClinic itemClinic2 = this.clinic.getValue();
                    MkClinic mkClinic2 = itemClinic2 != null ? itemClinic2.getMkClinic() : null;
                    // Here the third argument is 0 and the fourth is the clinic id, or -1 when no
                    // clinic is chosen.
                    marketPlaceObjectSubmitRequest = new MarketPlaceObjectSubmitRequest(mkServiceInvId2, intValue2, 0, mkClinic2 != null ? mkClinic2.getMkClinicId() : -1, clinicAddress, dateTime2, noteText2);
                } else {
                    marketPlaceObjectSubmitRequest = null;
                }
            }
        } else {
            // Online: no location is sent, so both ids are 0 and the address text is empty.
            if (caseType.equals("Online")) {
                MkOrderDetail orderDetail3 = this.timeSlotDetails.getValue();
                Intrinsics.checkNotNull(orderDetail3);
                int mkServiceInvId3 = orderDetail3.getMkServiceInvId();
                Patient selectedPatient3 = this.patient.getValue();
                Intrinsics.checkNotNull(selectedPatient3);
                Integer patientId3 = selectedPatient3.getId();
                Intrinsics.checkNotNull(patientId3);
                int intValue3 = patientId3.intValue();
                String date3 = this.appointmentDate.getValue();
                Intrinsics.checkNotNull(date3);
                String dateTime3 = date3 + "T" + this.selectedTime.getValue();
                String noteText3 = this.note.getValue();
                if (noteText3 == null) {
                    noteText3 = "";
                }
                marketPlaceObjectSubmitRequest = new MarketPlaceObjectSubmitRequest(mkServiceInvId3, intValue3, 0, 0, "", dateTime3, noteText3);
            } else {
                marketPlaceObjectSubmitRequest = null;
            }
        }
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        ApiService api = ApiProvider.provideApi(getApplication());
        // An unrecognised caseType reaches this point with a null request and throws
        // NullPointerException, so nothing is submitted.
        Intrinsics.checkNotNull(marketPlaceObjectSubmitRequest);
        Flow<MarketPlaceObjectResponse> submitMarketPlaceAppointment = api.submitMarketPlaceAppointment(marketPlaceObjectSubmitRequest);
        Flow mLoading = SchedulerHelper.applySchedulers(submitMarketPlaceAppointment, submitMarketPlaceAppointment, AndroidSchedulers.mainThread(), 0);
        final class SubmitLambda extends Lambda implements Function1 {
            public SubmitLambda() {
                super(1);
            }

            public final void onResult(MarketPlaceObjectResponse response) {
                MarketPlaceBookingViewModel.this.getBookingResult().setValue(response);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((MarketPlaceObjectResponse) obj);
                return Unit.INSTANCE;
            }
        }
        SubmitLambda submitLambda = new SubmitLambda();
        ActionDispatcher actionDispatcher = new ActionDispatcher(13, submitLambda);
        ErrorForwarderJ errorForwarderJ = new ErrorForwarderJ(this);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(14, errorForwarderJ);
        ConsumerPair consumerPair = new ConsumerPair(0, actionDispatcher, actionDispatcher2);
        mLoading.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Returns the message for the first missing selection, checked in the order clinic,
     * selectedDate, selectedTime, or an empty string when all three are set. For example, with a
     * clinic chosen but no date, the date message is returned whatever selectedTime holds.
     */
    public final String getValidationError() {
        VelsaRenApplication application = VelsaRenApplication.instance;
        // Message strings are resolved through AppContext, not through the view model's
        // Application.
        Context context = AppContext.getContext();
        String string = this.clinic.getValue() == null ? context.getString(R.string.tv_vui_long_nhap_dia_chi_ban_muon_kham) : this.selectedDate.getValue() == null ? context.getString(R.string.tv_vui_long_chon_ngay_kham_de_tiep_tuc) : this.selectedTime.getValue() == null ? context.getString(R.string.tv_vui_long_chon_thoi_gian_de_kham) : "";
        Intrinsics.checkNotNullExpressionValue(string, "when {\n            itemA…     else -> \"\"\n        }");
        return string;
    }

    /**
     * True only when both selectedTime and appointmentDate are set; address and clinic are not
     * checked.
     */
    public final boolean isReady() {
        return (this.selectedTime.getValue() == null || this.appointmentDate.getValue() == null) ? false : true;
    }

    /**
     * Like isReady, but also requires a customer address.
     */
    public final boolean isAtHomeReady() {
        return (this.selectedTime.getValue() == null || this.appointmentDate.getValue() == null || this.address.getValue() == null) ? false : true;
    }

    public final MutableLiveData<MkOrderDetail> getSelectedItem() {
        return this.selectedItem;
    }

    public final MutableLiveData<String> getSelectedDate() {
        return this.selectedDate;
    }

    public final MutableLiveData<HolidayByMarketPlaceResponse> getHolidays() {
        return this.holidays;
    }

    /**
     * Fetches the holidays for the given id between fromDate and toDate, both passed unchanged,
     * and publishes the response to holidays rather than holidayDates.
     */
    public final void loadHolidays(int id, String fromDate, String toDate) {
        Intrinsics.checkNotNullParameter(fromDate, "FromDate");
        Intrinsics.checkNotNullParameter(toDate, "ToDate");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        Flow<HolidayByMarketPlaceResponse> mkClinicHolidays = ApiProvider.provideApi(getApplication()).getMkClinicHolidays(id, fromDate, toDate);
        Flow mLoading = SchedulerHelper.applySchedulers(mkClinicHolidays, mkClinicHolidays, AndroidSchedulers.mainThread(), 0);
        final class HolidaysLambda extends Lambda implements Function1 {
            public HolidaysLambda() {
                super(1);
            }

            public final void onResult(HolidayByMarketPlaceResponse response) {
                MarketPlaceBookingViewModel.this.getHolidays().setValue(response);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((HolidayByMarketPlaceResponse) obj);
                return Unit.INSTANCE;
            }
        }
        HolidaysLambda holidaysLambda = new HolidaysLambda();
        ActionDispatcher actionDispatcher = new ActionDispatcher(9, holidaysLambda);
        ErrorForwarderB errorForwarderB = new ErrorForwarderB(this);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(10, errorForwarderB);
        ConsumerPair consumerPair = new ConsumerPair(0, actionDispatcher, actionDispatcher2);
        mLoading.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Fetches the address list for the given id and propetyCode and publishes the response to
     * addresses; failures go to setErrorResult.
     */
    public final void loadAddresses(int id, String propetyCode) {
        Intrinsics.checkNotNullParameter(propetyCode, "propetyCode");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        Flow<ListAddressByMarketPlaceResponse> mkProductAddresses = ApiProvider.provideApi(getApplication()).getMkProductAddresses(id, propetyCode);
        Flow mLoading = SchedulerHelper.applySchedulers(mkProductAddresses, mkProductAddresses, AndroidSchedulers.mainThread(), 0);
        final class AddressesLambda extends Lambda implements Function1 {
            public AddressesLambda() {
                super(1);
            }

            public final void onResult(ListAddressByMarketPlaceResponse response) {
                MarketPlaceBookingViewModel.this.getAddresses().setValue(response);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((ListAddressByMarketPlaceResponse) obj);
                return Unit.INSTANCE;
            }
        }
        AddressesLambda addressesLambda = new AddressesLambda();
        ActionDispatcher actionDispatcher = new ActionDispatcher(7, addressesLambda);
        ErrorForwarderD errorForwarderD = new ErrorForwarderD(this);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(8, errorForwarderD);
        ConsumerPair consumerPair = new ConsumerPair(0, actionDispatcher, actionDispatcher2);
        mLoading.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    // Static entry points that forward to the private callback trampolines.
    public static void dispatchTimeSlotsByPlaceSuccess(Function1 function1, Object obj) {
        invokeTimeSlotsByPlaceSuccess(function1, obj);
    }

    public static void dispatchSubmitError(Function1 function1, Object obj) {
        invokeSubmitError(function1, obj);
    }

    public static void dispatchAddressesError(Function1 function1, Object obj) {
        invokeAddressesError(function1, obj);
    }

    public static void dispatchSubmitSuccess(Function1 function1, Object obj) {
        invokeSubmitSuccess(function1, obj);
    }

    public static void dispatchTimeSlotsError(Function1 function1, Object obj) {
        invokeTimeSlotsError(function1, obj);
    }

    public static void dispatchHolidaysSuccess(Function1 function1, Object obj) {
        invokeHolidaysSuccess(function1, obj);
    }

    public static void dispatchHolidaysError(Function1 function1, Object obj) {
        invokeHolidaysError(function1, obj);
    }

    public static void dispatchTimeSlotsByPlaceError(Function1 function1, Object obj) {
        invokeTimeSlotsByPlaceError(function1, obj);
    }

    public static void dispatchTimeSlotsSuccess(Function1 function1, Object obj) {
        invokeTimeSlotsSuccess(function1, obj);
    }

    public static void dispatchAddressesSuccess(Function1 function1, Object obj) {
        invokeAddressesSuccess(function1, obj);
    }
}
