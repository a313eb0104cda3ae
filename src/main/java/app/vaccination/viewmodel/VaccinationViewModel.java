/*
 * Runs the vaccination screens' server calls and publishes their results through LiveData holders.
 * Every loader except loadAddNewVaccination follows one order: raise the loading flag, build a
 * call from ApiProvider.provideApi(getApplication()), then pair a success function with an error
 * adapter that forwards the Throwable to setErrorResult. The observer made from that pair is
 * registered in the shared CompositeDisposable. Success handlers clear loading before writing
 * their holder. The date submits publish only TRUE, while the pregnancy submit publishes the raw
 * reply. getActualDate alone hands ActualDateMapper into its request chain.
 */
package app.vaccination.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiProviderCompanion;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import df.y;

import kotlin.Unit;

import app.healthprofile.ActionDispatcher;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import rf.h_2;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.vaccine.ActualDateRequest;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.ExpectedDateVaccine;
import vn.fenmelio.velsaren.model.vaccine.TemplateResponse;
import vn.fenmelio.velsaren.model.vaccine.VaccinationResponse;
import vn.fenmelio.velsaren.model.vaccine.VaccineAppointmentResponse;
import vn.fenmelio.velsaren.view.vaccination.model.AddNewVaccinationResponse;
import vn.fenmelio.velsaren.view.vaccination.model.VaccinePregnancy;

public final class VaccinationViewModel extends BaseViewModel {
   /**
    * Exposed through getVaccinationData; no method in this class writes it.
    */
   private final MutableLiveData vaccinationData = new MutableLiveData();
   private final MutableLiveData _result = new MutableLiveData();
   /**
    * resultLive is a read-only view of _result, and no getter in this class returns it.
    */
   private final LiveData resultLive = _result;
   /**
    * In this class only loadAddNewVaccination's handler writes _addNewVaccination.
    * addNewVaccination is the same object typed as LiveData, and getAddNewVaccination hands it out
    * so observers cannot post to it.
    */
   private final MutableLiveData _addNewVaccination = new MutableLiveData();
   private final LiveData addNewVaccination = _addNewVaccination;
   /**
    * Set to the whole appointment-history reply by loadVaccineAppointment's handler.
    */
   private final MutableLiveData vaccineAppointment = new MutableLiveData();
   /**
    * Holds the list from TemplateResponse.getTemplates, not the response itself.
    */
   private final MutableLiveData templates = new MutableLiveData();
   /**
    * Both update flags are only ever set to TRUE here, never back to FALSE. A LiveData observer
    * that subscribes later therefore still receives the last TRUE.
    */
   private final MutableLiveData expectedDateUpdated = new MutableLiveData();
   private final MutableLiveData actualDateUpdated = new MutableLiveData();
   private final MutableLiveData reservedData = new MutableLiveData();
   private final MutableLiveData reservedState = new MutableLiveData();
   /**
    * Receives the ActualDateResponse delivered to getActualDate's handler.
    */
   private final MutableLiveData vaccinationDates = new MutableLiveData();
   /**
    * Written by onPregnancySubmitted with the raw reply object, uncast.
    */
   private final MutableLiveData pregnancyResult = new MutableLiveData();

   public VaccinationViewModel(Application application) {
      super(application);
   }

   /**
    * Casts whatever the callback returns to ActualDateResponse, so a callback that yields another
    * type fails here with ClassCastException. A null callback is rejected before it is called.
    */
   private static final ActualDateResponse mapActualDate(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      return (ActualDateResponse) callback.invoke(value);
   }

   /**
    * The invoke helpers from here on share one shape: reject a null callback, pass the value on
    * unchanged and drop the callback's return.
    */
   private static final void invokeActualDateSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeActualDateError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeTemplatesSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeTemplatesError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeVaccinationsSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeVaccinationsError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Clears loading before raising actualDateUpdated, so an observer of both sees loading end
    * first. The reply value is never read.
    */
   private static final void onActualDateSubmitted(VaccinationViewModel viewModel, Object value) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.getLoading().setValue(Boolean.FALSE);
      viewModel.actualDateUpdated.setValue(Boolean.TRUE);
   }

   private static final void invokeSubmitActualDateError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Same order as onActualDateSubmitted, but it raises expectedDateUpdated; the reply value is
    * again ignored.
    */
   private static final void onExpectedDateSubmitted(VaccinationViewModel viewModel, Object value) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.getLoading().setValue(Boolean.FALSE);
      viewModel.expectedDateUpdated.setValue(Boolean.TRUE);
   }

   private static final void invokeSubmitExpectedDateError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Unlike the two date callbacks, this publishes the reply itself into pregnancyResult rather
    * than a TRUE flag.
    */
   private static final void onPregnancySubmitted(VaccinationViewModel viewModel, Object value) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.getLoading().setValue(Boolean.FALSE);
      viewModel.pregnancyResult.setValue(value);
   }

   private static final void invokeSubmitPregnancyError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeAddNewVaccinationSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeAddNewVaccinationError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeAppointmentSuccess(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeAppointmentError(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   public final void loadTemplates(Integer integer) {
      // Raised before the request is built. Only the success handler lowers it, while failures go
      // straight to setErrorResult.
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      // provideApi is called on every load; this class keeps no API reference of its own.
      y<TemplateResponse> request = ApiProvider.provideApi(getApplication()).getVaccinationTemplate(integer);
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      // Local function class that captures this view model. super(1) gives it arity one, and
      // invoke returns Unit.INSTANCE since Function1 must return an object.
      final class TemplatesHandler extends Lambda implements Function1 {
         public final void handle(TemplateResponse response) {
            VaccinationViewModel.this.getLoading().setValue(Boolean.FALSE);
            // Publishes only the templates list; a reply whose getTemplates returns null publishes
            // null.
            VaccinationViewModel.this.getTemplates().setValue(response.getTemplates());
         }

         public TemplatesHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            handle((TemplateResponse) value);
            return Unit.INSTANCE;
         }
      }
      TemplatesHandler onSuccess = new TemplatesHandler();
      // The success function and the error adapter are each wrapped in a consumer, and one
      // observer combining both is passed to scheduled.
      ActionDispatcher successConsumer = new ActionDispatcher(29, onSuccess);
      ErrorHandlerForTemplates onError = new ErrorHandlerForTemplates(this);
      ActionConsumer errorConsumer = new ActionConsumer(0, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      // Registering the observer lets disposing the shared CompositeDisposable cancel this request
      // along with every other one added there.
      compositeDisposable.add(observer);
   }

   public final void loadVaccinations() {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      y<VaccinationResponse> request = ApiProvider.provideApi(getApplication()).getVaccinationRelationships();
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      final class VaccinationsHandler extends Lambda implements Function1 {
         public final void handle(VaccinationResponse response) {
            VaccinationViewModel.this.getLoading().setValue(Boolean.FALSE);
            // Publishes the whole VaccinationResponse through getResult after clearing loading, in
            // the same order as the other handlers.
            VaccinationViewModel.this.getResult().setValue(response);
         }

         public VaccinationsHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            handle((VaccinationResponse) value);
            return Unit.INSTANCE;
         }
      }
      VaccinationsHandler onSuccess = new VaccinationsHandler();
      // This load wraps both functions in ActionDispatcher, whereas every other loader uses
      // ActionConsumer for at least its error side.
      ActionDispatcher successConsumer = new ActionDispatcher(27, onSuccess);
      ErrorHandlerForVaccinations onError = new ErrorHandlerForVaccinations(this);
      ActionDispatcher errorConsumer = new ActionDispatcher(28, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   /**
    * The three submit methods share this shape and differ only in the API call, the two case
    * numbers and the error adapter. Success goes to ViewModelConsumer instead of a local handler
    * class.
    */
   public final void submitActualDate(ActualDateRequest request) {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      // The reply is typed Object, so this method reads nothing from it.
      y<Object> call = ApiProvider.provideApi(getApplication()).setMultiVaccinationActualDate(request);
      y scheduled = com.google.android.material.datepicker.f_2.s(call, call, AndroidSchedulers.mainThread(), 0);
      ViewModelConsumer successConsumer = new ViewModelConsumer(this, 0);
      ErrorHandlerForSubmitActualDate onError = new ErrorHandlerForSubmitActualDate(this);
      ActionConsumer errorConsumer = new ActionConsumer(5, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      // Registered last, like the loaders, so disposing the shared container also drops a pending
      // submit.
      compositeDisposable.add(observer);
   }

   /**
    * Returns nothing, so the caller learns the outcome only by observing. The reply is handed to
    * ViewModelConsumer and failures go to setErrorResult.
    */
   public final void getExpected(ExpectedDateVaccine vaccine) {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      y<Object> request = ApiProvider.provideApi(getApplication()).rescheduleVaccination(vaccine);
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      ViewModelConsumer successConsumer = new ViewModelConsumer(this, 1);
      ErrorHandlerForSubmitExpectedDate onError = new ErrorHandlerForSubmitExpectedDate(this);
      ActionConsumer errorConsumer = new ActionConsumer(6, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   public final void getPregnancy(VaccinePregnancy pregnancy) {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      y<Object> request = ApiProvider.provideApi(getApplication()).generateVaccinePregnancy(pregnancy);
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      // Uses case 2 for ViewModelConsumer; the surrounding steps match the other submits exactly.
      ViewModelConsumer successConsumer = new ViewModelConsumer(this, 2);
      ErrorHandlerForSubmitPregnancy onError = new ErrorHandlerForSubmitPregnancy(this);
      ActionConsumer errorConsumer = new ActionConsumer(9, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   /**
    * Unlike the other loaders, it never touches the loading flag, neither before the call nor in
    * its success handler. customerId must be non-null, or the check throws before any request is
    * built.
    */
   public final void loadAddNewVaccination(String customerId) {
      Intrinsics.checkNotNullParameter(customerId, "customerId");
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      y<AddNewVaccinationResponse> request = ApiProvider.provideApi(getApplication()).addVaccinationBooking(customerId);
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      final class AddNewVaccinationHandler extends Lambda implements Function1 {
         public AddNewVaccinationHandler() {
            super(1);
         }

         public final void handle(AddNewVaccinationResponse response) {
            // Writes through accessAddNewVaccinationData, so callers see the reply via
            // getAddNewVaccination as read-only LiveData.
            VaccinationViewModel.accessAddNewVaccinationData(VaccinationViewModel.this).setValue(response);
         }

         @Override
         public Object invoke(Object value) {
            handle((AddNewVaccinationResponse) value);
            return Unit.INSTANCE;
         }
      }
      AddNewVaccinationHandler onSuccess = new AddNewVaccinationHandler();
      ActionConsumer successConsumer = new ActionConsumer(3, onSuccess);
      ErrorHandlerForAddVaccination onError = new ErrorHandlerForAddVaccination(this);
      ActionConsumer errorConsumer = new ActionConsumer(4, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   /**
    * Requests appointment history for integer. The loading flag goes up here and comes down only
    * in the success handler.
    */
   public final void loadVaccineAppointment(Integer integer) {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      y<VaccineAppointmentResponse> request = ApiProvider.provideApi(getApplication()).getVaccineAppointmentHistory(integer);
      y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
      final class AppointmentHandler extends Lambda implements Function1 {
         public final void handle(VaccineAppointmentResponse response) {
            VaccinationViewModel.this.getLoading().setValue(Boolean.FALSE);
            // Publishes the whole VaccineAppointmentResponse after lowering loading; the error
            // side goes to ErrorHandlerForAppointment.
            VaccinationViewModel.this.getVaccineAppointment().setValue(response);
         }

         public AppointmentHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            handle((VaccineAppointmentResponse) value);
            return Unit.INSTANCE;
         }
      }
      AppointmentHandler onSuccess = new AppointmentHandler();
      ActionConsumer successConsumer = new ActionConsumer(7, onSuccess);
      ErrorHandlerForAppointment onError = new ErrorHandlerForAppointment(this);
      ActionConsumer errorConsumer = new ActionConsumer(8, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   /**
    * Loads actual dates for id and integer; the results reach the holder returned by
    * getVaccinationDates.
    */
   public final void getActualDate(String id, Integer integer) {
      getLoading().setValue(Boolean.TRUE);
      CompositeDisposable compositeDisposable = getCompositeDisposable();
      ApiProviderCompanion companion = ApiProvider.Companion;
      // The third query argument is always sent as null.
      y<ActualDateResponse> request = ApiProvider.provideApi(getApplication()).getVaccinationByActualDate(id, integer, null);
      // Unlike the other loaders, the mapper is wrapped in mapFunction and combined with the
      // request in the mapped stage. The main-thread scheduler is then applied to that stage
      // rather than to the raw request.
      ActualDateMapper mapper = ActualDateMapper.INSTANCE;
      app.marketplace.ActionDispatcher mapFunction = new app.marketplace.ActionDispatcher(0, mapper);
      request.getClass();
      rf.f_2 mapped = new rf.f_2(request, mapFunction, 1);
      Scheduler scheduler = AndroidSchedulers.mainThread();
      y scheduled = new h_2(mapped, scheduler, 0);
      final class ActualDateHandler extends Lambda implements Function1 {
         public final void handle(ActualDateResponse response) {
            VaccinationViewModel.this.getLoading().setValue(Boolean.FALSE);
            // Publishes what reaches the handler into vaccinationDates after clearing loading; the
            // view model keeps no other copy.
            VaccinationViewModel.this.getVaccinationDates().setValue(response);
         }

         public ActualDateHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            handle((ActualDateResponse) value);
            return Unit.INSTANCE;
         }
      }
      ActualDateHandler onSuccess = new ActualDateHandler();
      ActionConsumer successConsumer = new ActionConsumer(1, onSuccess);
      ErrorHandlerForActualDate onError = new ErrorHandlerForActualDate(this);
      ActionConsumer errorConsumer = new ActionConsumer(2, onError);
      i_2 observer = new i_2(0, successConsumer, errorConsumer);
      scheduled.b(observer);
      compositeDisposable.add(observer);
   }

   // Static entry points used by the shared consumer and mapper classes
   public static void accessOnActualDateSubmitted(VaccinationViewModel viewModel, Object value) {
      onActualDateSubmitted(viewModel, value);
   }

   public static void accessOnExpectedDateSubmitted(VaccinationViewModel viewModel, Object value) {
      onExpectedDateSubmitted(viewModel, value);
   }

   public static void accessInvokeVaccinationsError(Function1 callback, Object value) {
      invokeVaccinationsError(callback, value);
   }

   public static void accessOnPregnancySubmitted(VaccinationViewModel viewModel, Object value) {
      onPregnancySubmitted(viewModel, value);
   }

   public static void accessInvokeVaccinationsSuccess(Function1 callback, Object value) {
      invokeVaccinationsSuccess(callback, value);
   }

   public static void accessInvokeActualDateSuccess(Function1 callback, Object value) {
      invokeActualDateSuccess(callback, value);
   }

   public static void accessInvokeAddNewVaccinationError(Function1 callback, Object value) {
      invokeAddNewVaccinationError(callback, value);
   }

   public static void accessInvokeTemplatesError(Function1 callback, Object value) {
      invokeTemplatesError(callback, value);
   }

   public static void accessInvokeSubmitActualDateError(Function1 callback, Object value) {
      invokeSubmitActualDateError(callback, value);
   }

   public static void accessInvokeSubmitPregnancyError(Function1 callback, Object value) {
      invokeSubmitPregnancyError(callback, value);
   }

   public static void accessInvokeAddNewVaccinationSuccess(Function1 callback, Object value) {
      invokeAddNewVaccinationSuccess(callback, value);
   }

   public static void accessInvokeTemplatesSuccess(Function1 callback, Object value) {
      invokeTemplatesSuccess(callback, value);
   }

   public static void accessInvokeAppointmentError(Function1 callback, Object value) {
      invokeAppointmentError(callback, value);
   }

   public static void accessInvokeAppointmentSuccess(Function1 callback, Object value) {
      invokeAppointmentSuccess(callback, value);
   }

   public static ActualDateResponse accessMapActualDate(Function1 callback, Object value) {
      return mapActualDate(callback, value);
   }

   public static void accessInvokeSubmitExpectedDateError(Function1 callback, Object value) {
      invokeSubmitExpectedDateError(callback, value);
   }

   public static void accessInvokeActualDateError(Function1 callback, Object value) {
      invokeActualDateError(callback, value);
   }

   /**
    * Returns the private mutable holder itself, which is how loadAddNewVaccination's handler
    * writes it, whereas getAddNewVaccination returns it typed read-only.
    */
   public static final MutableLiveData accessAddNewVaccinationData(VaccinationViewModel viewModel) {
      return viewModel._addNewVaccination;
   }

   /**
    * These getters return the mutable holders themselves, so any caller can post to them too. Only
    * getAddNewVaccination narrows its holder to LiveData.
    */
   public final MutableLiveData getVaccinationDates() {
      return vaccinationDates;
   }

   public final MutableLiveData getActualDateUpdated() {
      return actualDateUpdated;
   }

   public final MutableLiveData getExpectedDateUpdated() {
      return expectedDateUpdated;
   }

   public final MutableLiveData getPregnancyResult() {
      return pregnancyResult;
   }

   public final MutableLiveData getTemplates() {
      return templates;
   }

   public final LiveData getAddNewVaccination() {
      return addNewVaccination;
   }

   public final MutableLiveData getVaccineAppointment() {
      return vaccineAppointment;
   }

   public final MutableLiveData getVaccinationData() {
      return vaccinationData;
   }

   /** Entry point of app.marketplace.ActionDispatcher (case 0): the callback maps the value to the actual date. */
   public static ActualDateResponse dispatchMapActualDate(Function1 callback, Object value) {
      // Same cast as mapActualDate, but without the null check, so a null callback fails only at
      // invoke.
      return (ActualDateResponse) callback.invoke(value);
   }
}
