/*
 * Loads one appointment by code through AppointmentRepository and publishes the outcome as
 * LiveData for the appointment sheet. Each loadAppointment call builds a request and attaches a
 * success callback and a failure callback, which post into the two mutable LiveData fields. It
 * also keeps the subscription in a CompositeDisposable, which onCleared clears. Callers observe
 * the read-only values returned by the getters.
 */
package app.market.appointment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import common.IndexedConsumer;

import df.y;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import repository.AppointmentRepository;

import vn.fenmelio.velsaren.model.Appointment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class AppointmentViewModel extends AndroidViewModel {
    /**
     * Holds every subscription made by loadAppointment until the model is cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AppointmentRepository repository;
    private final MutableLiveData<Appointment> mutableAppointment = new MutableLiveData<>();
    /**
     * The same object as mutableAppointment, exposed as LiveData so observers cannot post to it.
     */
    private final LiveData<Appointment> appointmentData = this.mutableAppointment;
    private final MutableLiveData<Throwable> mutableError = new MutableLiveData<>();
    private final LiveData<Throwable> errorData = this.mutableError;

    public AppointmentViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.repository = new AppointmentRepository(ApiProvider.provideApi(app));
    }

    public final LiveData<Appointment> getAppointmentData() {
        return this.appointmentData;
    }

    public final LiveData<Throwable> getErrorData() {
        return this.errorData;
    }

    /**
     * Each call starts a separate request; an earlier request that finishes later still posts, and
     * observers keep the last value posted.
     */
    public final void loadAppointment(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        y loadMaster = this.repository.getEndpoint().getAppointment(code).d(Schedulers.io());
        final class AppointmentReceived extends Lambda implements Function1 {
            public AppointmentReceived() {
                super(1);
            }

            public final void onAppointment(Appointment appointment) {
                // postValue, unlike setValue, may be called from any thread and delivers on the
                // main thread.
                mutableAppointmentOf(AppointmentViewModel.this).postValue(appointment);
            }

            @Override
            public Object invoke(Object o) {
                onAppointment((Appointment) o);
                return Unit.INSTANCE;
            }
        }
        IndexedConsumer onSuccess = new IndexedConsumer(5, new AppointmentReceived());
        final class ErrorReceived extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable e) {
                mutableErrorOf(AppointmentViewModel.this).postValue(e);
            }

            public ErrorReceived() {
                super(1);
            }
        }
        IndexedConsumer onFailure = new IndexedConsumer(6, new ErrorReceived());
        i_2 p_flowable = new i_2(0, onSuccess, onFailure);
        // Adding the subscription to disposables lets onCleared dispose a request that is still
        // running.
        loadMaster.b(p_flowable);
        this.disposables.add(p_flowable);
    }

    /**
     * Static helpers that only invoke the given function with the value; the function must be
     * non-null.
     */
    public static final void forwardAppointment(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    public static final void forwardError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container usable.
        this.disposables.clear();
    }

    public static void acceptAppointment(Function1 function, Object p0) {
        forwardAppointment(function, p0);
    }

    public static void acceptError(Function1 function, Object p0) {
        forwardError(function, p0);
    }

    public static final MutableLiveData<Appointment> mutableAppointmentOf(AppointmentViewModel viewModel) {
        return viewModel.mutableAppointment;
    }

    public static final MutableLiveData<Throwable> mutableErrorOf(AppointmentViewModel viewModel) {
        return viewModel.mutableError;
    }
}
