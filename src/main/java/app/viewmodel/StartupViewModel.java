/*
 * Runs the app's start-up calls to the API. loadParams fetches the Android parameter configs, maps
 * them through ResultMapper.mapper27 and delivers them on the main thread to
 * androidx.fragment.app.k_2, or to ErrorDispatcher variant 29 on failure. sendFirstAction
 * registers the device with its id, name, OS release and push token; TokenListener calls it once a
 * token request ends. Both methods add their subscriptions to the shared CompositeDisposable.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Build;

import app.call.tasks.ResultMapper;
import app.event.AppGlobals;
import api2.ApiProvider;
import completion.CompletionAction;
import conversation.AppDatabaseProvider;
import dao.FullExamDao2;
import device.DeviceIdProvider;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import maybeobservers.SubscriptionObserver;
import observers.ConsumerPair;
import operators.MappedFlow;
import operators.ObservableObserveOn;
import reactive.Flow;
import df.h_2;
import actions.ViewStateAction;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.FirstAction;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class StartupViewModel extends BaseViewModel {
  public final FullExamDao2 userRepository;
  public final MutableLiveData resultLive;
  public final MutableLiveData result;

  public StartupViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    // The DAO comes from the shared database instance; getApplication() already works here because
    // super(application) ran first.
    this.userRepository = AppDatabaseProvider.getInstance(getApplication()).fullExamDao();
    this.resultLive = new MutableLiveData();
    this.result = this.resultLive;
  }

  public final void loadParams() {
    getLoading().setValue(Boolean.TRUE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    Flow<List<ParamsInfo>> provideApi = ApiProvider.provideApi(getApplication())
        .getParamConfigs("android", /* version= */ "1.29.6");
    ResultMapper resultMapper = ResultMapper.mapper27;
    ConsumerAdapter2 mapper = new ConsumerAdapter2(23, resultMapper);
    MappedFlow mappedFlow = new MappedFlow(0, provideApi, mapper);
    Scheduler scheduler = AndroidSchedulers.mainThread();
    Flow dispatcher = new ObservableObserveOn(mappedFlow, scheduler, 0);
    // ConsumerAdapter2 variants 24 and 25 wrap the success and error consumers. Loading is raised
    // above but is not lowered anywhere in this method.
    ConsumerAdapter2 consumerAdapter2 = new ConsumerAdapter2(24,
        new androidx.fragment.app.k_2(25, this));
    ConsumerAdapter2 consumerGroup = new ConsumerAdapter2(25,
        new ErrorDispatcher(29, this));
    ConsumerPair consumerPair = new ConsumerPair(0, consumerAdapter2,
        consumerGroup);
    dispatcher.subscribe(consumerPair);
    compositeDisposable.add(consumerPair);
  }

  public final void sendFirstAction(String str) {
    String pushToken = str;
    String deviceId = DeviceIdProvider.getDeviceId();
    String deviceName = DeviceIdProvider.getDeviceName();
    CheckUserResponse checkUserResponse = AppGlobals.userInfo;
    // Arguments in order: device id, device name, app key, two zeros, platform, push token, app
    // version and OS release. An empty pushToken still produces a registration request.
    FirstAction firstActionRequest = new FirstAction(deviceId, deviceName,
        "YOUR_APP_KEY", 0, 0,
        "Android", pushToken, "1.29.6", Build.VERSION.RELEASE);
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    h_2<Object> provideApi = ApiProvider.provideApi(getApplication())
        .registerDevice(firstActionRequest);
    // The API result and the main-thread scheduler are passed to f_2.r, and the flow it returns is
    // the one subscribed.
    h_2 hVar = com.google.android.material.datepicker.f_2.r(provideApi, provideApi,
        AndroidSchedulers.mainThread(), 0);
    ViewStateAction function12 = new ViewStateAction(12, this);
    ResultMapper mapper292 = ResultMapper.mapper29;
    ConsumerAdapter2 consumerAdapter2 = new ConsumerAdapter2(28, mapper292);
    // The observer gets ViewStateAction variant 12, ResultMapper.mapper29 wrapped in
    // ConsumerAdapter2, and CompletionAction 25. Unlike loadParams, this method does not touch the
    // loading flag.
    SubscriptionObserver lambdaObserver = new SubscriptionObserver(function12,
        consumerAdapter2, new CompletionAction(25));
    hVar.subscribe(lambdaObserver);
    compositeDisposable.add(lambdaObserver);
  }
}
