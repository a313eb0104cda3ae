/*
 * Drives the customer's health profile screens. It confirms the profile, sends device info through
 * unregisterDevice, reads blood types from the local database, loads and saves profile, medical
 * and lifestyle data, uploads an avatar, loads relatives and recent records, and signs out. Most
 * network methods raise getLoading() and build an RxJava chain with the io and main-thread
 * schedulers. That chain ends in callbacks (ProfileActionCallback, ProfileResultCallback,
 * SaveMedicalCallback, LifeStyleCallback, ErrorCallback) chosen by kind number. Profile saves pass
 * the medical and lifestyle objects on to SaveMedicalCallback, and medical saves pass lifestyle on
 * to LifeStyleCallback. Most subscriptions go into the shared composite disposable.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;
import java.util.Locale;

import api2.ApiProvider;
import api2.ApiService;
import app.attrs.ToastUtils;
import app.event.AppGlobals;
import app.payment5.CoroutineContextElement;
import callbacks.AvatarUploadCallback;
import conversation.AppDatabaseProvider;
import dao.FullExamDao2;
import dao.MedicalRecordDao2;
import device.DeviceIdProvider;
import util.MultipartUtils;
import kotlin.jvm.internal.Intrinsics;
import app.di.FileUploadRepository;
import app.result.PaymentState;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.DeviceInfo;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class HealthProfileViewModel extends BaseViewModel {

    /**
     * Created from the application for each view model; uploadAvatar sends its file through it.
     */
    public final FileUploadRepository uploadRepository;
    public final MutableLiveData checkUserResult;
    public final MutableLiveData deviceInfoResult;
    public final MutableLiveData bloodTypeResult;
    public final MutableLiveData userProfileResult;
    public final MutableLiveData saveResult;
    public final MutableLiveData lifeStyleResult;
    public final MutableLiveData medicalResult;
    public final MutableLiveData profileResult;
    public final MutableLiveData updateResult;
    public final MutableLiveData lifeStyleSaveResult;
    public final MutableLiveData medicalSaveResult;
    public final MutableLiveData avatarResult;
    /**
     * ErrorCallback kind 1 sets this to false when updateLifeStyle fails with a NetException.
     */
    public final MutableLiveData<Boolean> netErrorFlag;
    public final MutableLiveData<Boolean> loadResult;
    public final MutableLiveData itemResult;
    public final MutableLiveData searchResult;
    public final MutableLiveData userResult;
    /**
     * Alias of userResult: both names reach the same LiveData object.
     */
    public final MutableLiveData<UserProfile> userLiveData;
    /**
     * The full-exam DAO from the app database. loadBloodTypes casts it to MedicalRecordDao2, so
     * the object must also be of that type or the call throws ClassCastException.
     */
    public final FullExamDao2 localDao;
    public final MutableLiveData stateResult;
    /**
     * Same object as stateResult.
     */
    public final MutableLiveData stateAlias;
    /**
     * Built with 4; startSync passes it, together with viewModelScope, to ToastUtils.launch.
     */
    public final CoroutineContextElement coroutineScope;
    /** The medical option lists (params) under the names MedicalFragment observes. */
    public final MutableLiveData hairColorParams = new MutableLiveData();
    public final MutableLiveData eyeColorParams = new MutableLiveData();
    public final MutableLiveData bloodTypeParams = new MutableLiveData();
    public final MutableLiveData allergyParams = new MutableLiveData();
    public final MutableLiveData surgeryParams = new MutableLiveData();
    public final MutableLiveData injuryParams = new MutableLiveData();
    public final MutableLiveData chronicDiseaseParams = new MutableLiveData();
    /** Where MedicalFragment queries the option lists: the params DAO (a data.ParamsRepository). */
    public final Object paramsSource;

    public HealthProfileViewModel(Application application) {
        super(application);
        FileUploadRepository uploadRepository;
        uploadRepository = new FileUploadRepository(application);
        this.uploadRepository = uploadRepository;
        new MutableLiveData();
        checkUserResult = new MutableLiveData();
        deviceInfoResult = new MutableLiveData();
        bloodTypeResult = new MutableLiveData();
        userProfileResult = new MutableLiveData();
        saveResult = new MutableLiveData();
        lifeStyleResult = new MutableLiveData();
        medicalResult = new MutableLiveData();
        profileResult = new MutableLiveData();
        updateResult = new MutableLiveData();
        lifeStyleSaveResult = new MutableLiveData();
        medicalSaveResult = new MutableLiveData();
        avatarResult = new MutableLiveData();
        netErrorFlag = new MutableLiveData();
        loadResult = new MutableLiveData();
        itemResult = new MutableLiveData();
        searchResult = new MutableLiveData();
        userResult = new MutableLiveData();
        userLiveData = userResult;
        AppDatabase db = AppDatabase.instance;
        localDao = AppDatabaseProvider.getDatabase(getApplication()).fullExamDao();
        // paramsSource and localDao point at the same DAO object.
        paramsSource = localDao;
        stateResult = new MutableLiveData();
        stateAlias = stateResult;
        coroutineScope = new CoroutineContextElement(4);
    }

    public final void checkUser(boolean updateOnly) {
        getLoading().setValue(Boolean.TRUE);
        ApiService apiService = ApiProvider.apiEndpoint;
        // Sends updateProfileConfirm with the updateOnly flag. The observer gets
        // ProfileActionCallback kind 0 twice, plus ErrorResultReference 2 wrapped in
        // ConsumerAdapter 12.
        df.h_2<Object> single = ApiProvider.provideApi(getApplication()).updateProfileConfirm(updateOnly);
        df.h_2 observed = com.google.android.material.datepicker.f_2.r(single, single, AndroidSchedulers.mainThread(), 0);
        ProfileActionCallback onSuccess = new ProfileActionCallback(this, 0);
        ErrorResultReference errorReference = new ErrorResultReference(2, this);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(12, errorReference);
        ProfileActionCallback onError = new ProfileActionCallback(this, 0);
        observed.b(new of.b_2(onSuccess, errorConsumer, onError));
    }

    public final void submitDeviceInfo(String token) {
        String deviceId = DeviceIdProvider.getId();
        String eid = DeviceIdProvider.getEid();
        CheckUserResponse userInfo = AppGlobals.userInfo;
        String osVersion = Build.VERSION.RELEASE;
        String installId = DeviceIdProvider.getId();
        // The record is built from the id, the eid, two zero doubles, the platform name, the token
        // argument, a fixed app version string and the OS release. deviceId and installId both
        // come from DeviceIdProvider.getId(), so they hold the same value.
        DeviceInfo deviceInfo = new DeviceInfo(deviceId, eid, 0.0, 0.0, "Android", token, "1.29.6", osVersion, installId);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).unregisterDevice(deviceInfo)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        // The observer is built from ProfileActionCallback kinds 1 and 3 and ProfileResultCallback
        // 0. Loading is not raised first. logout also uses kind 1.
        ProfileActionCallback onSuccess = new ProfileActionCallback(this, 1);
        ProfileResultCallback onErrorCallback = new ProfileResultCallback(this, 0);
        ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(10, onErrorCallback);
        ProfileActionCallback onError = new ProfileActionCallback(this, 3);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onError);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    /** loadBloodTypes, under the name MedicalFragment uses. */
    public final void getBloodTypes() {
        loadBloodTypes();
    }

    public final void loadBloodTypes() {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        // Reads the rows of type "BloodType" from the local DAO. This chain is given only the
        // main-thread scheduler, with no io step. ProfileResultCallback 7 gets the rows and 8 gets
        // a failure.
        rf.b_2 observable = ((MedicalRecordDao2) localDao).findByType("BloodType");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.y flow = new rf.h_2(observable, scheduler, 0);
        ProfileResultCallback onSuccess = new ProfileResultCallback(this, 7);
        ConsumerAdapter successConsumer = new ConsumerAdapter(9, onSuccess);
        ProfileResultCallback onError = new ProfileResultCallback(this, 8);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(10, onError);
        lf.i_2 pair = new lf.i_2(0, successConsumer, errorConsumer);
        flow.b(pair);
        compositeDisposable.add(pair);
    }

    public final void loadUserProfile() {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Loading is not raised here. ProfileResultCallback 19 gets the profile, and a failure
        // goes to NoOpCallback.IGNORE_THROWABLE.
        df.y<UserProfile> single = ApiProvider.provideApi(this.getApplication()).getCustomerProfile();
        df.y flow = com.google.android.material.datepicker.f_2.s(single, single, AndroidSchedulers.mainThread(), 0)
                .d(Schedulers.io());
        ProfileResultCallback onSuccess = new ProfileResultCallback(this, 19);
        ConsumerAdapter successConsumer = new ConsumerAdapter(5, onSuccess);
        NoOpCallback ignoreThrowable = NoOpCallback.IGNORE_THROWABLE;
        ConsumerAdapter errorConsumer = new ConsumerAdapter(6, ignoreThrowable);
        lf.i_2 pair = new lf.i_2(0, successConsumer, errorConsumer);
        flow.b(pair);
        compositeDisposable.add(pair);
    }

    public final void loadItem(int customerId) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Fetches one customer's profile by id. ProfileResultCallback 20 gets the profile and 21
        // gets a failure.
        rf.h_2 upserted = ApiProvider.provideApi(this.getApplication()).getUserProfile(customerId)
                .d(Schedulers.io());
        Scheduler observer = AndroidSchedulers.mainThread();
        df.y flow = new rf.h_2(upserted, observer, 0);
        ProfileResultCallback onSuccess = new ProfileResultCallback(this, 20);
        ConsumerAdapter successConsumer = new ConsumerAdapter(7, onSuccess);
        ProfileResultCallback onError = new ProfileResultCallback(this, 21);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(8, onError);
        lf.i_2 pair = new lf.i_2(0, successConsumer, errorConsumer);
        flow.b(pair);
        compositeDisposable.add(pair);
    }

    /**
     * Lowercases only value, with the default locale, then tests each element for exact equality,
     * so an element matches only if it is already stored in that form. Example: list ["male"] with
     * value "Male" gives "male" and returns true; list ["Male"] with the same value returns false.
     * A null list returns false, and a null value throws NullPointerException.
     */
    public final boolean containsIgnoreCase(List list, String value) {
        Locale locale = Locale.getDefault();
        String lowerValue = value.toLowerCase(locale);
        Object found = null;
        if (list != null) {
            for (Object element : list) {
                // Elements that are not Strings throw ClassCastException. A null element passes
                // the cast but never equals the non-null lowerValue.
                if (Intrinsics.areEqual((String) element, lowerValue)) {
                    found = element;
                    break;
                }
            }
        }
        // found != null works as the answer because a matching element can never be null.
        return found != null;
    }

    public final void saveProfile(CustomerProfile customerProfile, Medical medical, LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Only the profile is sent here. medical and lifeStyle go to SaveMedicalCallback kind 0,
        // which is passed as both the first and third observer argument, with
        // ProfileResultCallback 27 behind ConsumerAdapter 11.
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateProfileByCustomerId(customerProfile)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        SaveMedicalCallback onSuccess = new SaveMedicalCallback(this, medical, lifeStyle, 0);
        ProfileResultCallback onError = new ProfileResultCallback(this, 27);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(11, onError);
        SaveMedicalCallback onErrorCallback = new SaveMedicalCallback(this, medical, lifeStyle, 0);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void updateProfile(CustomerProfile profile, Medical medical, LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Same shape as saveProfile, but calls updateCustomerProfile with SaveMedicalCallback kind
        // 1 and ProfileResultCallback 28. The kind is the only difference in what the callback
        // receives.
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateCustomerProfile(profile)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        SaveMedicalCallback onSuccess = new SaveMedicalCallback(this, medical, lifeStyle, 1);
        ProfileResultCallback onError = new ProfileResultCallback(this, 28);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(13, onError);
        SaveMedicalCallback onErrorCallback = new SaveMedicalCallback(this, medical, lifeStyle, 1);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void saveLifeStyle(LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Sends updateLifeStyleByCustomerId. The observer gets ProfileActionCallback kinds 2 and 4
        // and ProfileResultCallback 29 through ConsumerAdapter2 11.
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateLifeStyleByCustomerId(lifeStyle)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        ProfileActionCallback onSuccess = new ProfileActionCallback(this, 2);
        ProfileResultCallback onError = new ProfileResultCallback(this, 29);
        ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(11, onError);
        ProfileActionCallback onErrorCallback = new ProfileActionCallback(this, 4);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void saveMedical(Medical medical, LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // Sends only the medical data. lifeStyle goes along to LifeStyleCallback kind 1, and a
        // failure reaches ErrorCallback kind 0, which clears loading and posts the error.
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateMedicalByCustomerId(medical)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        LifeStyleCallback onSuccess = new LifeStyleCallback(this, lifeStyle, 1);
        ErrorCallback errorCallback = new ErrorCallback(this, 0);
        ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(7, errorCallback);
        LifeStyleCallback onErrorCallback = new LifeStyleCallback(this, lifeStyle, 1);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void updateLifeStyle(LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateLifeStyle(lifeStyle)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        ProfileActionCallback onSuccess = new ProfileActionCallback(this, 3);
        // Kind 1 means a NetException failure here also sets netErrorFlag to false.
        ErrorCallback errorCallback = new ErrorCallback(this, 1);
        ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(13, errorCallback);
        ProfileActionCallback onErrorCallback = new ProfileActionCallback(this, 5);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void updateMedical(Medical medical, LifeStyle lifeStyle) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // The counterpart of saveMedical. It calls updateCustomerMedical and uses
        // LifeStyleCallback kind 0 and ErrorCallback kind 2.
        of.h_2 single = ApiProvider.provideApi(this.getApplication()).updateCustomerMedical(medical)
                .d(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.h_2 observed = new of.h_2(single, scheduler, 0);
        LifeStyleCallback onSuccess = new LifeStyleCallback(this, lifeStyle, 0);
        ErrorCallback errorCallback = new ErrorCallback(this, 2);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(24, errorCallback);
        LifeStyleCallback onErrorCallback = new LifeStyleCallback(this, lifeStyle, 0);
        of.b_2 observer = new of.b_2(onSuccess, errorConsumer, onErrorCallback);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void uploadAvatar(String filePath, CustomerProfile profile, boolean isImage, Medical medical, LifeStyle lifeStyle) {
        File file = new File(filePath);

        // The file goes into a multipart part under the form name "file".
        okhttp3.MultipartBody.Part filePart = MultipartUtils.createFormPart(file, "file");
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        rf.h_2 single = uploadRepository.upload(filePart);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.y flow = new rf.h_2(single, scheduler, 0)
                .d(Schedulers.io());
        // AvatarUploadCallback receives the profile, the isImage flag, this view model and the
        // medical and lifestyle data. On failure, ErrorCallback kind 3 clears loading and posts
        // the error.
        AvatarUploadCallback onSuccess = new AvatarUploadCallback(profile, isImage, this, medical, lifeStyle);
        ConsumerAdapter successConsumer = new ConsumerAdapter(14, onSuccess);
        ErrorCallback errorCallback = new ErrorCallback(this, 3);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(15, errorCallback);
        lf.i_2 pair = new lf.i_2(0, successConsumer, errorConsumer);
        flow.b(pair);
        compositeDisposable.add(pair);
    }

    public final void startSync() {
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        LoadHealthStatusCoroutine work = new LoadHealthStatusCoroutine(this, null);
        // Running in viewModelScope means the work is cancelled when the view model is cleared.
        // The coroutineScope field and the 2 go through to ToastUtils.launch.
        ToastUtils.launch(scope, this.coroutineScope, work, 2);
    }

    /** The signed-in user's relatives, as refresh loads them (UserProfileFragment's list). */
    public final MutableLiveData<List<UserProfile>> relatives = new MutableLiveData<>();
    /** The latest medical records as a request state (RecentMedicalRecordResponse on success). */
    public final MutableLiveData<PaymentState> recentMedicalRecords = new MutableLiveData<>();

    /** Reloads the relatives (the first 90, as CustomerRelativeViewModel.loadRecordPage asks). */
    public final void refresh() {
        // Loading is neither raised nor cleared. Success posts the list straight to relatives, and
        // failure goes to setErrorResult.
        getCompositeDisposable().add(Single.wrap(ApiProvider.provideApi(getApplication()).getCustomerRls(0, 90))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relatives::setValue, this::setErrorResult));
    }

    public final void getRecentMedicalRecords() {
        // The loading logic lives in HealthProfileRecords, which is handed this view model.
        HealthProfileRecords.loadRecentMedicalRecords(this);
    }

    public final void markRead(long medicalRecordId) {
        // HealthProfileRecords gets this view model and the record id.
        HealthProfileRecords.markMedicalRecordRead(this, medicalRecordId);
    }

    /**
     * Signs out: the device is unregistered with its FCM token (empty when there is none), and on
     * success the session is cleared and itemResult posted (ProfileActionCallback kind 1).
     */
    public final void logout() {
        getLoading().setValue(Boolean.TRUE);
        ProfileActionCallback callback = new ProfileActionCallback(this, 1);
        // getToken finishes asynchronously. addOnCompleteListener fires on both success and
        // failure, and the task is wrapped before it reaches the callback's onComplete.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> callback.onComplete(new t6.Task<>(task)));
    }
}
