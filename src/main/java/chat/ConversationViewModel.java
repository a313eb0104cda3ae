/*
 * View model for a conversation screen that reports its results through LiveData. fetchData loads
 * one page of clinics for a key through a ClinicRepository, delivers the result on the main
 * thread, and routes success and error into handlers built around this model. start looks up the
 * one-to-one conversation with a user through the Milatro client. Each field ending in View refers
 * to the same LiveData object as its backing field, so observers of either one see the same
 * values.
 */
package chat;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.listeners.CallbackListener;

import app.call.tasks.FunctionConsumer;
import app.core.RxDefaults;
import app.marketplace.viewmodel.ClinicBookingViewModel;
import app.viewmodel.BaseViewModel;
import api2.ApiProvider;
import api2.ApiService;
import repository.ClinicRepository;
import actions.ViewStateAction;
import vn.fenmelio.milatro.MyMilatro;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public final class ConversationViewModel extends BaseViewModel {
    /**
     * Built once in the constructor from the application's ApiService.
     */
    public final ClinicBookingViewModel repository;
    public final MutableLiveData dataState = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    /**
     * This field and loadingState are the same object, not a copy; the same holds for the other
     * View fields below.
     */
    public final MutableLiveData loadingStateView = this.loadingState;
    public final MutableLiveData statusState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData errorStateView = this.errorState;
    public final MutableLiveData resultState = new MutableLiveData();
    public final MutableLiveData resultStateView = this.resultState;
    public final MutableLiveData successState = new MutableLiveData();
    public final MutableLiveData successStateView = this.successState;
    public final MutableLiveData dismissState = new MutableLiveData();
    public final MutableLiveData dismissStateView = this.dismissState;

    public ConversationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        ApiService api = ApiProvider.provideApi(application);
        this.repository = new ClinicBookingViewModel(api);
    }

    public final void fetchData(int key, int selectedPage) {
        ApiService cachedApi = ApiProvider.instance;
        ApiService api = ApiProvider.provideApi(this.getApplication());
        // Each call builds a new repository around the ApiService returned for the application.
        ClinicRepository clinicRepository = new ClinicRepository(api);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        // Loads clinics for the given key and page; the result is delivered on the scheduler from
        // AndroidSchedulers.mainThread(), and the success and error handlers update this view model's states.
        of.j_2 clinicsSource = clinicRepository.fetchClinics(this.getApplication(), key, selectedPage);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        df.h_2 scheduledSource = new of.h_2(clinicsSource, mainScheduler, 0);
        ViewStateAction successAction = new ViewStateAction(0, this);
        ClinicStateHandler stateHandler = new ClinicStateHandler(this, 6);
        FunctionConsumer errorConsumer = new FunctionConsumer(12, stateHandler);
        Action completeAction = RxDefaults.emptyAction;
        of.b_2 subscriptionObserver = new of.b_2(successAction, errorConsumer, completeAction);
        scheduledSource.b(subscriptionObserver);
        // Adding the subscriber to the composite disposable means clearing or disposing the
        // composite also cancels this request.
        compositeDisposable.add(subscriptionObserver);
    }

    /**
     * Looks up the one-to-one conversation with userId: loadingState is true meanwhile, then the
     * conversation goes to dataState, or the error's message to errorState.
     */
    public final void start(String userId) {
        MilatroClient client = MyMilatro.getClient();
        // With no client, or a null or empty userId, the method returns without touching any
        // state, so loadingState keeps its earlier value.
        if (client == null || userId == null || userId.isEmpty()) {
            return;
        }
        // setValue is used here because LiveData only allows it on the main thread. The callbacks
        // use postValue because they may run on another thread.
        loadingState.setValue(true);
        client.getConversationByUserId(userId, new CallbackListener<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                loadingState.postValue(false);
                dataState.postValue(conversation);
            }

            @Override
            public void onError(MilatroError error) {
                // Both outcomes clear the loading flag, so observers are never left with loading
                // set after either callback.
                loadingState.postValue(false);
                errorState.postValue(error.getMessage());
            }
        });
    }
}
