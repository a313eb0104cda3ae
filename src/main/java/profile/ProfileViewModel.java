/*
 * Backs a profile-editing screen: it loads a profile, customer relationships and blood-type
 * parameters into LiveData fields, and saves an edited profile back through the API. Saving
 * collects up to eight attachment values plus the caller's values into one list, and either posts
 * the update at once or first uploads a local image, whose returned URL becomes the avatar before
 * the same update is posted. Each request subscribes a ConsumerPair of success and error consumers
 * and adds it to the shared CompositeDisposable; all but the image upload are given the Android
 * main-thread scheduler. Failures go to getError() or to setErrorResult, depending on the request.
 */
package profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.healthprofile.ActionDispatcher;
import app.healthprofile.ProfileV2;
import app.healthprofile.Value;

import app.viewmodel.BaseViewModel;

import conversation.AppDatabaseProvider;

import dao.FullExamDao2;
import dao.MedicalRecordDao2;

import reactive.Flow;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import actions.ViewStateAction;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import observers.ConsumerPair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import operators.ObserveOnFlow;
import operators.QueryFlow;

import app.di.FileUploadRepository;

import util.MultipartUtils;

import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;
import vn.fenmelio.velsaren.view.profile_v2.model.ProfileUpdate;

public final class ProfileViewModel extends BaseViewModel {
    /**
     * Eight attachment slots, each read in saveProfile as a Value; non-null ones are sent in slot
     * order One through Eight, ahead of the caller's values.
     */
    private final MutableLiveData attachmentEight;
    private final MutableLiveData attachmentFive;
    private final MutableLiveData attachmentFour;
    private final MutableLiveData attachmentOne;
    private final MutableLiveData attachmentSeven;
    private final MutableLiveData attachmentSix;
    private final MutableLiveData attachmentThree;
    private final MutableLiveData attachmentTwo;
    private final FileUploadRepository fileUploadRepository;
    /**
     * Receives the ParamsInfo array from loadBloodTypes; each emitted array replaces the previous
     * value.
     */
    private MutableLiveData paramsInfo;
    /**
     * Typed as FullExamDao2, but loadBloodTypes casts it to MedicalRecordDao2 to run the params
     * query.
     */
    private final FullExamDao2 paramsRepository;
    /**
     * Integer id read by updateProfile and sent in ProfileUpdate; callers fill it through
     * getProfileId, and an unset value reaches the ProfileUpdate constructor as null.
     */
    private MutableLiveData profileId;
    private MutableLiveData profileLoadResult;
    /**
     * Holds the NewProfileResponse from loadProfile; getProfile returns this same object.
     */
    private MutableLiveData profileResponse;
    private MutableLiveData profileSaveResult;
    /**
     * Holds the Relationship array set by loadRelationships.
     */
    private final MutableLiveData relationships;
    /**
     * Set to TRUE by updateProfileOnSuccess, which ignores the response body.
     */
    private final MutableLiveData saveSuccess;
    private final MutableLiveData<Value> exposureOtherRisk = new MutableLiveData<>();

    public ProfileViewModel(Application application) {
        super(application);
        // Rejects a null application before the repository and database lookups use it.
        Intrinsics.checkNotNullParameter(application, "application");
        this.fileUploadRepository = new FileUploadRepository(application);
        this.paramsInfo = new MutableLiveData();
        this.paramsRepository = AppDatabaseProvider.getDatabase(getApplication()).fullExamDao();
        this.profileResponse = new MutableLiveData();
        this.profileSaveResult = new MutableLiveData();
        this.profileLoadResult = new MutableLiveData();
        this.profileId = new MutableLiveData();
        this.saveSuccess = new MutableLiveData();
        this.attachmentOne = new MutableLiveData();
        this.attachmentTwo = new MutableLiveData();
        this.attachmentThree = new MutableLiveData();
        this.attachmentFour = new MutableLiveData();
        this.attachmentFive = new MutableLiveData();
        this.attachmentSix = new MutableLiveData();
        this.attachmentEight = new MutableLiveData();
        this.attachmentSeven = new MutableLiveData();
        this.relationships = new MutableLiveData();
    }

    public final MutableLiveData getAttachmentTwo() {
        return this.attachmentTwo;
    }

    public final MutableLiveData getAttachmentFive() {
        return this.attachmentFive;
    }

    public final MutableLiveData getAttachmentSeven() {
        return this.attachmentSeven;
    }

    public final MutableLiveData getAttachmentSix() {
        return this.attachmentSix;
    }

    public final MutableLiveData getAttachmentThree() {
        return this.attachmentThree;
    }

    public final MutableLiveData getAttachmentFour() {
        return this.attachmentFour;
    }

    public final MutableLiveData getAttachmentEight() {
        return this.attachmentEight;
    }

    public final MutableLiveData getAttachmentOne() {
        return this.attachmentOne;
    }

    public final MutableLiveData getParamsInfo() {
        return this.paramsInfo;
    }

    public final MutableLiveData getProfileId() {
        return this.profileId;
    }

    public final MutableLiveData getProfileResponse() {
        return this.profileResponse;
    }

    public final MutableLiveData getRelationships() {
        return this.relationships;
    }

    /** getProfileResponse, under the name HistoryAllergiesFragment uses. */
    public final MutableLiveData getProfile() {
        return getProfileResponse();
    }

    /** The "other risk" exposure option being edited (ExposureFactorFragment). */
    public final MutableLiveData<Value> getExposureOtherRisk() {
        return exposureOtherRisk;
    }

    public final MutableLiveData<Boolean> getSaveSuccess() {
        return this.saveSuccess;
    }

    /**
     * Sends the edited profile, the current profileId and the assembled value list to
     * updateNewProfile. Success goes to a ViewStateAction built with this view model and errors
     * are written to getError(); unlike uploadImage, this method sets no loading flag.
     */
    private final void updateProfile(ProfileV2 profile, List list) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Scheduler schedulerSupport = AndroidSchedulers.mainThread();
        // profileId is read at call time, so when FileUploadCallback triggers this, the id used is
        // the one present when the upload finishes, not when saveProfile was called.
        Flow profileUpdate = ApiProvider.provideApi(getApplication()).updateNewProfile(new ProfileUpdate((Integer) this.profileId.getValue(), profile, list));
        Flow subscribe = com.google.android.material.datepicker.f_2.s(profileUpdate, profileUpdate, schedulerSupport, 0);
        ViewStateAction viewStateAction = new ViewStateAction(8, this);
        final class UpdateProfileErrorHandler extends Lambda implements Function1 {
            public UpdateProfileErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                ProfileViewModel.this.getError().setValue(th);
            }
        }
        // The pair is subscribed first and then added to the CompositeDisposable, so it can be
        // disposed together with the view model's other subscriptions.
        ConsumerPair consumerpair = new ConsumerPair(0, viewStateAction, new ActionDispatcher(2, new UpdateProfileErrorHandler()));
        subscribe.subscribe(consumerpair);
        compositeDisposable.add(consumerpair);
    }

    /**
     * Ignores the server response and only sets saveSuccess to TRUE, so observers learn that the
     * save finished but not what came back.
     */
    private static final void updateProfileOnSuccess(ProfileViewModel profileViewModel, Object obj) {
        Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
        profileViewModel.saveSuccess.setValue(Boolean.TRUE);
    }

    /**
     * This and each onSuccess or onError helper after it reject a null function and pass the
     * emitted item to it unchanged.
     */
    private static final void updateProfileOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Uploads the local file at path str as a multipart part named file, then hands the result to
     * FileUploadCallback, which sets the avatar URL and calls updateProfile with the same profile
     * and list. Loading is switched on before the upload; the error path switches it off and posts
     * the throwable to getError().
     */
    private final void uploadImage(String str, ProfileV2 profileV2, boolean z, List list) {
        // The part is built before loading is switched on, so if createFormPart throws, the
        // loading flag is left untouched.
        MultipartBody.Part createFormPart = MultipartUtils.createFormPart(new File(str), "file");
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        // No scheduler is passed here, unlike the other requests, so the consumers run wherever
        // the returned flow emits.
        Flow subscribe = this.fileUploadRepository.uploadFile(createFormPart);
        ActionDispatcher actionDispatcher = new ActionDispatcher(9, new FileUploadCallback(profileV2, z, this, list));
        final class UploadImageErrorHandler extends Lambda implements Function1 {
            public UploadImageErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // Switches loading off, balancing the TRUE set before the upload, then posts the
                // throwable.
                ProfileViewModel.this.getLoading().setValue(Boolean.FALSE);
                ProfileViewModel.this.getError().setValue(th);
            }
        }
        ConsumerPair consumerpair = new ConsumerPair(0, actionDispatcher, new ActionDispatcher(10, new UploadImageErrorHandler()));
        subscribe.subscribe(consumerpair);
        compositeDisposable.add(consumerpair);
    }

    private static final void uploadImageOnSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void uploadImageOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadBloodTypesOnSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadBloodTypesOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadProfileOnSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadProfileOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadRelationshipsOnSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void loadRelationshipsOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Lowercases only checkField and compares it with each list entry by exact equality, so only
     * entries that are already lowercase can match. Example: list ["fever"] with "Fever"
     * lowercases to "fever", is found, returns true; list ["Fever"] with "fever" returns false. A
     * null list returns false, and a null checkField fails the parameter check.
     */
    public final boolean containsIgnoreCase(List<String> list, String str) {
        Intrinsics.checkNotNullParameter(str, "checkField");
        // Lowercasing follows the device's default locale, so the same input can lowercase
        // differently on devices with different locales.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        Object obj = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual((String) next, lowerCase)) {
                    obj = next;
                    break;
                }
            }
            obj = (String) obj;
        }
        return obj != null;
    }

    /**
     * Builds the value list sent to the server: non-null attachment slots in order One to Eight,
     * then every entry of values. Example: slots One and Three set with values [a, b] give [One,
     * Three, a, b]. A null or empty image path saves at once through updateProfile; otherwise
     * uploadImage runs first and the save follows the upload, with z passed through to
     * FileUploadCallback.
     */
    public final void saveProfile(ProfileV2 profile, String str, ArrayList<Value> arrayList, boolean z) {
        Intrinsics.checkNotNullParameter(profile, "newProfile");
        Intrinsics.checkNotNullParameter(arrayList, "values");
        ArrayList arrayList2 = new ArrayList();
        Value value = (Value) this.attachmentOne.getValue();
        if (value != null) {
            arrayList2.add(value);
        }
        Value value2 = (Value) this.attachmentTwo.getValue();
        if (value2 != null) {
            arrayList2.add(value2);
        }
        Value value3 = (Value) this.attachmentThree.getValue();
        if (value3 != null) {
            arrayList2.add(value3);
        }
        Value value4 = (Value) this.attachmentFour.getValue();
        if (value4 != null) {
            arrayList2.add(value4);
        }
        Value value5 = (Value) this.attachmentFive.getValue();
        if (value5 != null) {
            arrayList2.add(value5);
        }
        Value value6 = (Value) this.attachmentSix.getValue();
        if (value6 != null) {
            arrayList2.add(value6);
        }
        Value value7 = (Value) this.attachmentSeven.getValue();
        if (value7 != null) {
            arrayList2.add(value7);
        }
        Value value8 = (Value) this.attachmentEight.getValue();
        if (value8 != null) {
            arrayList2.add(value8);
        }
        arrayList2.addAll(arrayList);
        // A null or empty str means no new image, so the avatar on profile stays as the caller set
        // it.
        if (str == null || str.length() == 0) {
            updateProfile(profile, arrayList2);
        } else {
            uploadImage(str, profile, z, arrayList2);
        }
    }

    /**
     * Queries stored params under the key BloodType and posts each emitted ParamsInfo array to
     * paramsInfo, with the main-thread scheduler supplied; errors go to getError() and no loading
     * flag is touched.
     */
    public final void loadBloodTypes() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        QueryFlow paramsQuery = ((MedicalRecordDao2) this.paramsRepository).observeParamsByKey("BloodType");
        Scheduler schedulerSupport = AndroidSchedulers.mainThread();
        Flow subscribe = new ObserveOnFlow(paramsQuery, schedulerSupport, 0);
        final class BloodTypesHandler extends Lambda implements Function1 {
            public BloodTypesHandler() {
                super(1);
            }

            public final void invoke(ParamsInfo[] paramsInfoArr) {
                ProfileViewModel.this.getParamsInfo().setValue(paramsInfoArr);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ParamsInfo[]) obj);
                return Unit.INSTANCE;
            }
        }
        ActionDispatcher actionDispatcher = new ActionDispatcher(5, new BloodTypesHandler());
        final class BloodTypesErrorHandler extends Lambda implements Function1 {
            public BloodTypesErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                ProfileViewModel.this.getError().setValue(th);
            }
        }
        ConsumerPair consumerpair = new ConsumerPair(0, actionDispatcher, new ActionDispatcher(6, new BloodTypesErrorHandler()));
        subscribe.subscribe(consumerpair);
        compositeDisposable.add(consumerpair);
    }

    /**
     * Fetches the profile with id i and stores the NewProfileResponse in profileResponse, which
     * getProfile also returns. Errors go to setErrorResult rather than getError(), unlike
     * updateProfile and loadBloodTypes.
     */
    public final void loadProfile(int i) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Scheduler schedulerSupport = AndroidSchedulers.mainThread();
        Flow newProfile = ApiProvider.provideApi(getApplication()).getNewProfile(i);
        Flow subscribe = com.google.android.material.datepicker.f_2.s(newProfile, newProfile, schedulerSupport, 0);
        final class ProfileHandler extends Lambda implements Function1 {
            public ProfileHandler() {
                super(1);
            }

            public final void invoke(NewProfileResponse newProfileResponse) {
                ProfileViewModel.this.getProfileResponse().setValue(newProfileResponse);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((NewProfileResponse) obj);
                return Unit.INSTANCE;
            }
        }
        ActionDispatcher actionDispatcher = new ActionDispatcher(7, new ProfileHandler());
        final class ProfileErrorHandler extends Lambda implements Function1 {
            public ProfileErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                ProfileViewModel profileViewModel = ProfileViewModel.this;
                // A null throwable fails this check before setErrorResult is reached.
                Intrinsics.checkNotNullExpressionValue(th, "it");
                profileViewModel.setErrorResult(th);
            }
        }
        ConsumerPair consumerpair = new ConsumerPair(0, actionDispatcher, new ActionDispatcher(8, new ProfileErrorHandler()));
        subscribe.subscribe(consumerpair);
        compositeDisposable.add(consumerpair);
    }

    /**
     * Turns loading on, fetches the customer relationships and, on success, turns loading off
     * before storing the Relationship array. Errors go through ProfileErrorFunction to
     * setErrorResult.
     */
    public final void loadRelationships() {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        Scheduler schedulerSupport = AndroidSchedulers.mainThread();
        Flow customerRelationships = ApiProvider.provideApi(getApplication()).getCustomerRelationships();
        Flow subscribe = com.google.android.material.datepicker.f_2.s(customerRelationships, customerRelationships, schedulerSupport, 0);
        final class RelationshipsHandler extends Lambda implements Function1 {
            public final void invoke(Relationship[] relationshipArr) {
                // Loading is cleared before relationships is set, so an observer of relationships
                // already sees loading as FALSE.
                ProfileViewModel.this.getLoading().setValue(Boolean.FALSE);
                ProfileViewModel.this.getRelationships().setValue(relationshipArr);
            }

            public RelationshipsHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Relationship[]) obj);
                return Unit.INSTANCE;
            }
        }
        ActionDispatcher actionDispatcher = new ActionDispatcher(3, new RelationshipsHandler());
        // The error consumer is a bound reference to this view model's setErrorResult, the same
        // target that loadProfile's error handler uses.
        ConsumerPair consumerpair = new ConsumerPair(0, actionDispatcher, new ActionDispatcher(4, new ProfileErrorFunction(this)));
        subscribe.subscribe(consumerpair);
        compositeDisposable.add(consumerpair);
    }

    // Default-argument entry point: when bit 8 of the mask is set, the last flag is false.
    public static void saveProfile$default(ProfileViewModel profileViewModel, ProfileV2 profile, String str, ArrayList arrayList, boolean z, int mask, Object obj) {
        profileViewModel.saveProfile(profile, str, arrayList, (mask & 8) != 0 ? false : z);
    }

    // Public static entry points to the private consumer bodies above.
    public static void dispatchLoadBloodTypesOnSuccess(Function1 function1, Object obj) {
        loadBloodTypesOnSuccess(function1, obj);
    }

    public static void dispatchLoadRelationshipsOnSuccess(Function1 function1, Object obj) {
        loadRelationshipsOnSuccess(function1, obj);
    }

    public static void dispatchLoadProfileOnSuccess(Function1 function1, Object obj) {
        loadProfileOnSuccess(function1, obj);
    }

    public static void dispatchUploadImageOnError(Function1 function1, Object obj) {
        uploadImageOnError(function1, obj);
    }

    public static void dispatchLoadRelationshipsOnError(Function1 function1, Object obj) {
        loadRelationshipsOnError(function1, obj);
    }

    public static void dispatchUpdateProfileOnError(Function1 function1, Object obj) {
        updateProfileOnError(function1, obj);
    }

    public static void dispatchUpdateProfileOnSuccess(ProfileViewModel profileViewModel, Object obj) {
        updateProfileOnSuccess(profileViewModel, obj);
    }

    public static void dispatchLoadBloodTypesOnError(Function1 function1, Object obj) {
        loadBloodTypesOnError(function1, obj);
    }

    public static void dispatchUploadImageOnSuccess(Function1 function1, Object obj) {
        uploadImageOnSuccess(function1, obj);
    }

    public static void dispatchLoadProfileOnError(Function1 function1, Object obj) {
        loadProfileOnError(function1, obj);
    }

    // Gives FileUploadCallback access to the private updateProfile.
    public static final void access$updateProfile(ProfileViewModel profileViewModel, ProfileV2 profile, List list) {
        profileViewModel.updateProfile(profile, list);
    }
}
