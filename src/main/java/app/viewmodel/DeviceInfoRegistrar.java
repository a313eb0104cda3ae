/*
 * Sends this device's details to the customer-device endpoint for PhoneAuthViewModel when a t6
 * Task finishes, through its completion and failure listeners. Both paths build a DeviceInfo from
 * DeviceIdProvider and the OS release and call saveCustomerDevice. Both subscribe with a
 * LoadingResetConsumer and an ErrorDispatcher; only the token and the kind numbers differ between
 * them. Each subscription is added to the view model's CompositeDisposable, so disposing that
 * composite also disposes it. When used as an RxJava Action, run publishes to netErrorLiveData
 * instead.
 */
package app.viewmodel;

import android.os.Build;

import api2.ApiProvider;
import device.DeviceIdProvider;
import df.h_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import of.b_2;
import app.event.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import t6.OnCompleteListener;
import t6.OnFailureListener;
import t6.Task;

import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.DeviceInfo;

public final class DeviceInfoRegistrar
        implements OnCompleteListener,
        OnFailureListener,
        Action {

    public final PhoneAuthViewModel viewModel;

    public DeviceInfoRegistrar(PhoneAuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception e) {
        PhoneAuthViewModel owner = this.viewModel;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullParameter(e, "it");

        String deviceId = DeviceIdProvider.getDeviceId();
        String deviceName = DeviceIdProvider.getDeviceName();
        CheckUserResponse userInfo = AppGlobals.userInfo;
        String appVersion = Build.VERSION.RELEASE;
        String token = DeviceIdProvider.getDeviceId();

        // The sixth argument carries the token, and it is empty here because the Task failed.
        // Build.VERSION.RELEASE is the Android OS release string. The device id fills both the
        // first and the last slot.
        DeviceInfo request = new DeviceInfo(deviceId, deviceName, 0.0, 0.0, "Android", "", "1.29.6", appVersion, token);

        CompositeDisposable compositeDisposable = owner.getCompositeDisposable();

        h_2<Object> observable = ApiProvider.provideApi(owner.getApplication()).saveCustomerDevice(request);

        // The main-thread scheduler goes in with the observable. The consumers below write
        // LiveData with setValue, which LiveData accepts only on the main thread.
        h_2 updatedObservable =
                com.google.android.material.datepicker.f_2.r(observable, observable, AndroidSchedulers.mainThread(), 0);

        LoadingResetConsumer onNext =
                new LoadingResetConsumer(
                        owner, 0);

        ErrorDispatcher onError =
                new ErrorDispatcher(
                        21, owner);

        // The error handler is wrapped in ConsumerTmpInvoker before the observer is built. The
        // numbers used here (21 and 27) differ from those in onComplete (20 and 28).
        ConsumerTmpInvoker wrappedOnError =
                new ConsumerTmpInvoker(
                        27, onError);

        // RxJava's no-op Action fills the third observer slot.
        Action onComplete = Functions.EMPTY_ACTION;

        // The same b_2 instance is passed to b and added to the CompositeDisposable. Adding it is
        // what lets disposing the composite reach this request.
        b_2 disposable = new b_2(onNext, wrappedOnError, onComplete);
        updatedObservable.b(disposable);
        compositeDisposable.add(disposable);
    }

    @Override
    public final void onComplete(Task task) {
        PhoneAuthViewModel viewModel = this.viewModel;

        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        Intrinsics.checkNotNullParameter(task, "task");
        String device_token;
        // When m() returns true, the Task's k() value, cast to String, becomes the token.
        // Otherwise an empty token is sent, the same as in onFailure.
        if (task.m()) {
            Object result = task.k();
            device_token = (String) result;
        } else {
            device_token = "";
        }

        String deviceId = DeviceIdProvider.getDeviceId();
        String deviceName = DeviceIdProvider.getDeviceName();
        CheckUserResponse userInfo = AppGlobals.userInfo;
        String appVersion = Build.VERSION.RELEASE;
        String token = DeviceIdProvider.getDeviceId();

        DeviceInfo request = new DeviceInfo(deviceId, deviceName, 0.0, 0.0, "Android", device_token, "1.29.6", appVersion, token);
        CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();

        h_2<Object> observable = ApiProvider.provideApi(viewModel.getApplication()).saveCustomerDevice(request);
        h_2 updatedObservable =
                com.google.android.material.datepicker.f_2.r(observable, observable, AndroidSchedulers.mainThread(), 0);
        // This path uses kind 1 where onFailure uses kind 0. LoadingResetConsumer clears the
        // loading flag for either.
        LoadingResetConsumer onNext =
                new LoadingResetConsumer(
                        viewModel, 1);

        ErrorDispatcher onError =
                new ErrorDispatcher(
                        20, viewModel);

        ConsumerTmpInvoker wrappedOnError =
                new ConsumerTmpInvoker(
                        28, onError);

        Action onComplete = Functions.EMPTY_ACTION;

        b_2 disposable = new b_2(onNext, wrappedOnError, onComplete);
        updatedObservable.b(disposable);
        compositeDisposable.add(disposable);

    }

    @Override
    public final void run() {
        PhoneAuthViewModel owner = this.viewModel;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.netErrorLiveData.setValue(new sg.e_2(0).b());
    }
}
