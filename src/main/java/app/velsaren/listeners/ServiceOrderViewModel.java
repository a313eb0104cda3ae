/*
 * Holds the state of a single service-order screen as LiveData and drives its network calls. Each
 * load method gets a request from ApiProvider.provideApi and passes it the main-thread scheduler.
 * It then attaches a success callback that writes LiveData and an error callback, and adds the
 * resulting subscription to the shared CompositeDisposable. Callers set the selection fields
 * through their getters. submitMedicalRecord reads those fields together with prepareResult and
 * medicalRecordResult to build one SingleMedicalRecord. loadPrepareSingleMcType must therefore
 * have delivered before a submit if the customer id is to be sent. Each successful submit supplies
 * the service order id for the next one.
 */
package app.velsaren.listeners;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import df.y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Customer;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.McTypesResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.MctypeByMedicalRecordIdResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.PrepareSingleMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypePrice;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMedicalRecord;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMedicalRecordResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlotResponse;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceOrderViewModel extends BaseViewModel {
   /**
    * True while loadSingleMcTypePrice is waiting; both of its callbacks reset it to false.
    */
   private final MutableLiveData priceLoading = new MutableLiveData();
   /**
    * Latest SingleMcTypePrice, or null after the last price request failed.
    */
   private final MutableLiveData priceResult = new MutableLiveData();
   /**
    * PrepareSingleMcType from loadPrepareSingleMcType; submitMedicalRecord takes the customer id
    * from it.
    */
   private final MutableLiveData prepareResult = new MutableLiveData();
   /**
    * Holds only the first element of the list loadSingleMcTypes receives, or null when that list
    * is empty, never the list itself.
    */
   private final MutableLiveData mcTypeList = new MutableLiveData();
   /**
    * Chosen service id; nothing in this class writes it, callers set it through
    * getSelectedServiceId and submitMedicalRecord sends it.
    */
   private final MutableLiveData selectedServiceId = new MutableLiveData();
   /**
    * Non-empty slot list from loadTimeSlots; an empty or null response leaves the earlier value in
    * place.
    */
   private final MutableLiveData timeSlots = new MutableLiveData();
   /**
    * TimeSlot whose start and end time names submitMedicalRecord appends to the selected date.
    */
   private final MutableLiveData selectedTimeSlot = new MutableLiveData();
   /**
    * CustomerAddress whose id becomes the order's address id; the id is sent as null when nothing
    * is selected.
    */
   private final MutableLiveData selectedAddress = new MutableLiveData();
   /**
    * PaymentMethod whose code is sent; submitMedicalRecord sends null when it is unset.
    */
   private final MutableLiveData selectedPaymentMethod = new MutableLiveData();
   /**
    * Last successful submit response; its serviceOrderId is sent again by the next submit.
    */
   private final MutableLiveData medicalRecordResult = new MutableLiveData();
   private final MutableLiveData pendingState = new MutableLiveData();
   /**
    * Date string that submitMedicalRecord joins with the slot times using a literal T.
    */
   private final MutableLiveData selectedDate = new MutableLiveData();
   /**
    * Flattened rows built by TimelineMapper in loadTimelineItems.
    */
   private final MutableLiveData timelineItems = new MutableLiveData();
   /**
    * McTypesResponse from loadMcTypes, written right after the inherited loading flag turns false.
    */
   private final MutableLiveData mcTypesResult = new MutableLiveData();
   private final MutableLiveData mcTypeByRecordResult = new MutableLiveData();
   private final MutableLiveData pendingResult = new MutableLiveData();
   /**
    * Medical record id sent by submitMedicalRecord; callers set it through the getter.
    */
   private final MutableLiveData selectedMedicalRecordId = new MutableLiveData();
   private final MutableLiveData requestState = new MutableLiveData();
   /**
    * True from the start of submitMedicalRecord until either of its callbacks runs.
    */
   private final MutableLiveData submitting = new MutableLiveData();

   public ServiceOrderViewModel(Application application) {
      super(application);
   }

   public final MutableLiveData getSelectedDate() {
      return this.selectedDate;
   }

   public final MutableLiveData getMcTypeByRecordResult() {
      return this.mcTypeByRecordResult;
   }

   public final MutableLiveData getMcTypesResult() {
      return this.mcTypesResult;
   }

   public final MutableLiveData getSelectedServiceId() {
      return this.selectedServiceId;
   }

   public final MutableLiveData getRequestState() {
      return this.requestState;
   }

   public final MutableLiveData getPriceLoading() {
      return this.priceLoading;
   }

   public final MutableLiveData getSelectedAddress() {
      return this.selectedAddress;
   }

   public final MutableLiveData getSelectedPaymentMethod() {
      return this.selectedPaymentMethod;
   }

   public final MutableLiveData getSelectedTimeSlot() {
      return this.selectedTimeSlot;
   }

   public final MutableLiveData getSelectedMedicalRecordId() {
      return this.selectedMedicalRecordId;
   }

   public final MutableLiveData getSubmitting() {
      return this.submitting;
   }

   public final MutableLiveData getMedicalRecordResult() {
      return this.medicalRecordResult;
   }

   public final MutableLiveData getPriceResult() {
      return this.priceResult;
   }

   public final MutableLiveData getMcTypeList() {
      return this.mcTypeList;
   }

   public final MutableLiveData getPrepareResult() {
      return this.prepareResult;
   }

   public final MutableLiveData getTimeSlots() {
      return this.timeSlots;
   }

   public final MutableLiveData getTimelineItems() {
      return this.timelineItems;
   }

   /**
    * Fetches mc types for a group pair and keeps only the first; no loading flag is set here, and
    * failures go through ErrorResultAdapterSingleMcTypes.
    */
   public final void loadSingleMcTypes(Integer mcTypeGroupId, Integer serviceGroupId) {
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getServiceMcTypes(mcTypeGroupId, serviceGroupId);
      // The callbacks call LiveData.setValue, which LiveData only allows on the main thread, so
      // the AndroidSchedulers.mainThread() wrapping here must stay.
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class McTypesListCallback extends Lambda implements Function1 {
         public McTypesListCallback() {
            super(1);
         }

         public final void handle(List it) {
            MutableLiveData mcTypeListLiveData = ServiceOrderViewModel.this.getMcTypeList();
            // firstOrNull gives null for an empty list, so [A, B] posts A and [] posts null.
            mcTypeListLiveData.setValue(CollectionsKt.firstOrNull(it));
         }

         @Override
         public Object invoke(Object value) {
            this.handle((List) value);
            return Unit.INSTANCE;
         }
      }
      // The success and error callbacks are bundled into one object, which the composite
      // disposable then tracks alongside the view model's other requests.
      lf.i_2 pair = new lf.i_2(0, new McTypesListCallback()::invoke, new ErrorResultAdapterSingleMcTypes(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Raises the inherited loading flag and clears it on success while posting the McTypesResponse;
    * errors go to ErrorResultAdapterMcTypes.
    */
   public final void loadMcTypes(Integer medicalRecordId) {
      this.getLoading().setValue(true);
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getSoMcTypes(medicalRecordId);
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class McTypesResponseCallback extends Lambda implements Function1 {
         public McTypesResponseCallback() {
            super(1);
         }

         public final void handle(McTypesResponse it) {
            // Loading is cleared before the result is posted, so an observer of mcTypesResult
            // already sees loading as false.
            ServiceOrderViewModel.this.getLoading().setValue(false);
            ServiceOrderViewModel.this.getMcTypesResult().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((McTypesResponse) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new McTypesResponseCallback()::invoke, new ErrorResultAdapterMcTypes(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Takes an int, unlike the other loaders' Integer, so a null id cannot reach this request; the
    * response is posted unchanged to mcTypeByRecordResult.
    */
   public final void loadMcTypeByRecordId(int medicalRecordId) {
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getGroupSingleMcTypes(medicalRecordId);
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class McTypeByRecordCallback extends Lambda implements Function1 {
         public McTypeByRecordCallback() {
            super(1);
         }

         public final void handle(MctypeByMedicalRecordIdResponse it) {
            ServiceOrderViewModel.this.getMcTypeByRecordResult().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((MctypeByMedicalRecordIdResponse) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new McTypeByRecordCallback()::invoke, new ErrorResultAdapterMcTypeByRecord(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Price request with its own flag, priceLoading, kept apart from the inherited loading flag.
    */
   public final void loadSingleMcTypePrice(Integer mcTypeId, String medicalRecordId) {
      this.priceLoading.setValue(true);
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getSingleMcTypePrice(mcTypeId, medicalRecordId);
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class PriceCallback extends Lambda implements Function1 {
         public PriceCallback() {
            super(1);
         }

         public final void handle(SingleMcTypePrice it) {
            ServiceOrderViewModel.this.getPriceLoading().setValue(false);
            // Same clear-then-post order as loadMcTypes, so priceLoading is already false when
            // priceResult changes.
            ServiceOrderViewModel.this.getPriceResult().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((SingleMcTypePrice) value);
            return Unit.INSTANCE;
         }
      }
      // Failure path for the price request; it reports through getError, not setErrorResult as the
      // adapter classes do.
      final class PriceErrorCallback extends Lambda implements Function1 {
         public PriceErrorCallback() {
            super(1);
         }

         public final void invoke(Throwable error) {
            // Clearing the price first means that when priceLoading turns false, priceResult holds
            // null instead of the previous price.
            ServiceOrderViewModel.this.getPriceResult().setValue(null);
            ServiceOrderViewModel.this.getError().setValue(error);
            ServiceOrderViewModel.this.getPriceLoading().setValue(false);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new PriceCallback()::invoke, new PriceErrorCallback()::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Fetches the available time slots; no loading flag or parameters are involved.
    */
   public final void loadTimeSlots() {
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getServiceOrderTimeSlots();
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class TimeSlotsCallback extends Lambda implements Function1 {
         public TimeSlotsCallback() {
            super(1);
         }

         public final void handle(TimeSlotResponse it) {
            Collection slots = it.getTimeSlots();
            // The XOR with true negates the test. Slots are posted only when the list is non-null
            // and has at least one entry: 3 slots are posted, while null or 0 slots leave
            // timeSlots as it was.
            if ((slots == null || slots.isEmpty()) ^ true) {
               MutableLiveData timeSlotsLiveData = ServiceOrderViewModel.this.getTimeSlots();
               List slotList = it.getTimeSlots();
               timeSlotsLiveData.setValue(slotList);
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handle((TimeSlotResponse) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new TimeSlotsCallback()::invoke, new ErrorResultAdapterTimeSlots(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Its result feeds submitMedicalRecord, which reads the customer id from prepareResult, so let
    * this finish before submitting or customerId goes out as null.
    */
   public final void loadPrepareSingleMcType(Integer medicalRecordId) {
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).prepareSingleMcType(medicalRecordId);
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class PrepareStepCallback extends Lambda implements Function1 {
         public PrepareStepCallback() {
            super(1);
         }

         public final void handle(PrepareSingleMcType it) {
            ServiceOrderViewModel.this.getPrepareResult().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((PrepareSingleMcType) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new PrepareStepCallback()::invoke, new ErrorResultAdapterPrepare(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Loads an order's tracking status and posts it as flat display rows.
    */
   public final void loadTimelineItems(Integer orderId) {
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).getServiceOrderTrackingStatus(orderId);
      // Map the response into display rows before switching to the main thread
      rf.f_2 mapped = new rf.f_2(source, response -> (ArrayList) TimelineMapper.INSTANCE.invoke(response), 1);
      // source is replaced by the mapped chain, so the subscription below delivers the ArrayList
      // that TimelineCallback casts to; subscribing the raw source would hand it a
      // TimelineResponse and fail that cast.
      source = new rf.h_2(mapped, AndroidSchedulers.mainThread(), 0);
      final class TimelineCallback extends Lambda implements Function1 {
         public TimelineCallback() {
            super(1);
         }

         public final void handle(ArrayList it) {
            // The value is the mapper's output, so an empty list is posted when the response has
            // no items.
            ServiceOrderViewModel.this.getTimelineItems().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((ArrayList) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new TimelineCallback()::invoke, new ErrorResultAdapterTimeline(this)::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   /**
    * Gathers every selection, the prepared customer and the previous order id into one
    * SingleMedicalRecord and sends it; no selection is checked for being set before sending.
    */
   public final void submitMedicalRecord() {
      String date = (String) this.getSelectedDate().getValue();
      TimeSlot slot = (TimeSlot) this.selectedTimeSlot.getValue();
      Integer customerId = null;
      // Start is the selected date, a literal T and the slot's start time name, so date D with
      // start S gives DTS; end below is built the same way from the end time name.
      String start = date + 'T' + (slot != null ? slot.getStartTimeName() : null);
      date = (String) this.getSelectedDate().getValue();
      slot = (TimeSlot) this.selectedTimeSlot.getValue();
      String end = date + 'T' + (slot != null ? slot.getEndTimeName() : null);
      CustomerAddress address = (CustomerAddress) this.selectedAddress.getValue();
      // Only the address id is sent, boxed, or null when no address is chosen.
      Integer addressId = address != null ? Integer.valueOf(address.getId()) : null;
      Integer serviceId = (Integer) this.selectedServiceId.getValue();
      PaymentMethod paymentMethod = (PaymentMethod) this.selectedPaymentMethod.getValue();
      String paymentMethodCode = paymentMethod != null ? paymentMethod.getCode() : null;
      PrepareSingleMcType prepared = (PrepareSingleMcType) this.prepareResult.getValue();
      // customerId stays null unless loadPrepareSingleMcType has posted a result that contains a
      // customer.
      if (prepared != null) {
         Customer customer = prepared.getCustomer();
         if (customer != null) {
            customerId = customer.getId();
         }
      }

      Integer medicalRecordId = (Integer) this.selectedMedicalRecordId.getValue();
      // A previous successful submit leaves its response here, and its serviceOrderId is sent
      // again.
      SingleMedicalRecordResponse previousResult = (SingleMedicalRecordResponse) this.medicalRecordResult.getValue();
      Integer serviceOrderId = null;
      if (previousResult != null) {
         serviceOrderId = previousResult.getServiceOrderId();
      }
      // No service order yet: send 0
      if (serviceOrderId == null) {
         serviceOrderId = 0;
      }

      // The end string is the first argument, start the second and the third is null; keep this
      // order when changing the call.
      SingleMedicalRecord orderData = new SingleMedicalRecord(end, start, null, addressId, serviceId, paymentMethodCode, customerId, medicalRecordId, serviceOrderId);
      // Turns on the submitting flag, which both callbacks below clear.
      this.getSubmitting().setValue(true);
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      ApiService apiService = ApiProvider.INSTANCE;
      y source = ApiProvider.provideApi(this.getApplication()).createSingleMedicalRecordOrder(orderData);
      source = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0);
      final class SubmitCallback extends Lambda implements Function1 {
         public SubmitCallback() {
            super(1);
         }

         /**
          * Clears submitting, then posts the response, which the next submit reads for
          * serviceOrderId.
          */
         public final void handle(SingleMedicalRecordResponse it) {
            ServiceOrderViewModel.this.getSubmitting().setValue(false);
            ServiceOrderViewModel.this.getMedicalRecordResult().setValue(it);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((SingleMedicalRecordResponse) value);
            return Unit.INSTANCE;
         }
      }
      final class SubmitErrorCallback extends Lambda implements Function1 {
         public SubmitErrorCallback() {
            super(1);
         }

         /**
          * On failure medicalRecordResult keeps its earlier value, so a retry sends the same
          * serviceOrderId.
          */
         public final void invoke(Throwable error) {
            ServiceOrderViewModel.this.getSubmitting().setValue(false);
            ServiceOrderViewModel.this.getError().setValue(error);
         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      lf.i_2 pair = new lf.i_2(0, new SubmitCallback()::invoke, new SubmitErrorCallback()::invoke);
      source.b(pair);
      compositeDisposable.add(pair);
   }

   // Forwarders the shared ConsumerDispatcher (cases 0 to 14) calls: each hands the value to its callback.
   public static void invokeFirstCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      // The callback's return value is discarded, and a null callback throws NullPointerException
      // here.
      callback.invoke(value);
   }

   public static void invokeSecondCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeThirdCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeFourthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeFifthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeSixthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeSeventhCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeEighthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeNinthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeTenthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeEleventhCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeTwelfthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeThirteenthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeFourteenthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static void invokeFifteenthCallback(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Same one-line forwarding as the numbered invoke methods above.
    */
   public static void invokeStepF(kotlin.jvm.functions.Function1 callback, Object value) {
      callback.invoke(value);
   }
}
