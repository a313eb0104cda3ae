/*
 * Holds many unrelated one-argument callbacks in one Function1 class, and caseId picks which one
 * runs. The constructor stores a case number, a receiver and a captured value, and each case casts
 * those two and the argument to the types it needs. invoke runs most cases itself and hands
 * Boolean cases to onBoolean, String cases to onString and JSONObject cases to onJson, which
 * branch on caseId again. Case 17 builds a case-16 instance and puts it inside the object it
 * returns, so the token step in case 16 runs from there. Throwables from the handlers go back to
 * the caller unchanged through rethrow.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import events.BankListEvent;
import events.MessageEvent;
import b1.Callable;
import app.marketplace.ActionDispatcher;
import df.Flow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import dao.FullExamDao;
import dao.MedicalRecordDao;
import dao.MedicalRecordDao2;
import dk.ParamsDao;
import app.payment.BankInfo2;
import api2.ApiService;
import payment2.CallbackManager;
import payment2.OtpFragment;
import payment2.PaymentFragment;
import fr.AppSettings;
import fr.KycState;
import fr.WalletStore;
import java.io.Closeable;
import hh.SyncHolder;
import app.core.LocaleUtils;
import conversation.AppDatabaseProvider;
import j1.EntityInsertionAdapter;
import j2.ClientInfo;
import kotlinx.coroutines.CoroutineScope;
import app.doctor.profile.Degree;
import app.doctor.profile.DoctorInfo;
import app.doctor.profile.Facility;
import n1.SupportSQLiteStatement;
import of.AuthResult;
import of.FlatMapOperator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import og.ErrorCallback;
import pe.ContextLocaleUpdater;
import localization.LocaleManager;
import app.result.PaymentState;
import app.result.SuccessResult;
import kotlin.jvm.internal.Intrinsics;
import support.LocaleStore;
import rf.Observable;
import app.viewmodel.CustomerRelativeViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.PhoneAuthViewModel;
import app.viewmodel.RunUnreadRecordPublish;
import app.viewmodel.StartupViewModel;
import app.viewmodel.UserProfileViewModel;
import app.view.JsonBuilder;
import t7.NavGraphUtils;
import app.payment4.AppUtils;
import app.event.UserPreferences;
import app.event.AppGlobals;
import app.clipboard.PaymeController;
import app.attrs.Coroutines;
import app.adapter2.Helpers;
import payment.BasePaymentActivity;
import app.payment5.BasePaymentMetaData;
import app.payment5.PaymentViewModel;
import app.payment5.TransactionCodeLoader;
import app.async.HandlerHolder;
import app.kyc.KycStatus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.CustomerRelative;
import vn.fenmelio.velsaren.model.FileUpload;
import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.model.MilatroToken;
import vn.fenmelio.velsaren.model.doctor.DoctorProfile;
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail;
import vn.fenmelio.velsaren.model.response.DoctorInfoResponse;
import vn.fenmelio.velsaren.model.response.WorkExperiment;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;
import vn.fenmelio.velsaren.repository.local.model.FullExamEntity;
import vn.fenmelio.velsaren.repository.local.model.MedicalTypeEntity;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordType;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.milatro.AdditionInfo;
import vn.fenmelio.milatro.MyMilatro;

/**
 * The arity passed to Lambda is 1 because every branch takes exactly one argument; the meaning and
 * type of that argument depend entirely on caseId.
 */
public final class CallbackLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke, onBoolean, onString and onJson. invoke's default branch and
     * onString's default branch catch every id not listed, so an unlisted id such as 1 or 2 ends
     * up in the CallbackManager handler.
     */
    public final int caseId;
    /**
     * Second constructor value. Its type changes per case: a nav controller, a payment state, a
     * callback, a user response or a list, among others.
     */
    public final Object captured;
    /**
     * First constructor value, usually the object the callback acts on (a view model, fragment,
     * activity or context). Case 16 never reads it.
     */
    public final Object receiver;

    /**
     * The argument order is case, receiver, captured. Case 17 relies on this when it builds new
     * CallbackLambda(16, preferences, user), which makes the user the captured value.
     */
    public CallbackLambda(int i, Object obj, Object obj2) {
        super(1);
        this.caseId = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * Network-availability handlers for cases 9 and 10. Every other id, including 11, falls into
     * the default MoMo result handler.
     */
    public final void onBoolean(boolean hasNetworkConnection) {
        switch (this.caseId) {
            // Finishes a successful transaction. It does nothing offline or when the activity has
            // no payment method yet.
            case 9:
                if (hasNetworkConnection) {
                    BasePaymentActivity activity = (BasePaymentActivity) this.receiver;
                    PaymentMethod method = activity.getPaymentMethod();
                    if (method != null) {
                        // The cast to SuccessResult below requires the captured state to be a
                        // success result; any other PaymentState subtype fails with a
                        // ClassCastException.
                        PaymentState paymentState = (PaymentState) this.captured;
                        activity.handleTransactionResult(activity.getPaymentCode(),
                                (TransactionResponse) ((SuccessResult) paymentState).data, method);
                    }
                }
                return;
            case 10:
                // Loading is switched on before the coroutine starts, so the UI shows progress for
                // the whole time the transaction-code request runs.
                if (hasNetworkConnection) {
                    PaymentViewModel viewModel = ((BasePaymentActivity) this.receiver).getViewModel();
                    TransactionCodeRequest data = (TransactionCodeRequest) this.captured;
                    viewModel.getLoading().setValue(Boolean.TRUE);
                    CoroutineScope scope = com.bumptech.glide.f_2.e(viewModel);
                    TransactionCodeLoader loader = new TransactionCodeLoader(viewModel, data);
                    // The lambda ignores its scope argument and hands only the continuation to
                    // loader.load, so the suspend work runs inside the view model's scope and
                    // context.
                    Coroutines.launch(scope, viewModel.coroutineContext, (s, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation), 2);
                }
                return;
            default:
                // The receiver is the MoMo result string. Only the exact value "momoCallback" is
                // treated as a failed payment; any other string is logged as an error code.
                if (hasNetworkConnection) {
                    String momoPaymentResult = (String) this.receiver;
                    if (Intrinsics.areEqual(momoPaymentResult, "momoCallback")) {
                        Exception exception = new Exception("Thanh toán thất bại");
                        BasePaymentActivity activity = (BasePaymentActivity) this.captured;
                        BasePaymentMetaData metaData = activity.getTransactionState();
                        // Clears the in-flight transaction before reporting the error. The source
                        // id is null when the activity has no transaction state.
                        activity.removeProcessingTransaction(metaData != null ? metaData.objectSourceId : null);
                        activity.onPaymentError(exception);
                    } else {
                        ((BasePaymentActivity) this.captured).handleLogToTelegram("momoErrorCallback:", null,
                                Intrinsics.stringPlus("momo error code ", momoPaymentResult), null);
                    }
                } else {
                    ((BasePaymentActivity) this.captured).handleLogToTelegram(
                            "momoErrorCallback:hasNetworkConnection = false", null, "No network connection", null);
                }
                return;
        }
    }

    /**
     * String-result handlers for case 20 and case 23. Every other id, including invoke's default
     * branch, lands in the CallbackManager error handler.
     */
    public final void onString(String it) {
        switch (this.caseId) {
            case 20: {
                UserProfileViewModel viewModel = (UserProfileViewModel) this.receiver;
                // Turns loading off before the result is published, so observers never see a
                // result while the spinner is still showing.
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.getResult().setValue(it);
                // Called only for its side effect; the returned settings are not used. Case 12 and
                // case 18 do the same before writing preferences.
                AppUtils.getAppSettings(viewModel.getApplication());
                // The avatar stored is the captured value, not the string the callback received.
                UserPreferences.setAvatar((String) this.captured);
                return;
            }
            case 23: {
                androidx.fragment.app.k_2 holder = (androidx.fragment.app.k_2) this.receiver;
                // Skips the update once the payment fragment is no longer visible, so a late
                // result cannot reach a hidden screen.
                if (((PaymentFragment) ((androidx.appcompat.widget.y2_2) holder.b).b).isVisible()) {
                    PaymentFragment fragment = (PaymentFragment) ((androidx.appcompat.widget.y2_2) holder.b).b;
                    String securityCode = (String) this.captured;
                    // Passes the captured security code together with the newly received string.
                    PaymentFragment.updateSecurityCode(fragment, securityCode, it);
                }
                return;
            }
            default: {
                CallbackManager callbackManager = (CallbackManager) this.receiver;
                // Like case 23, the error is dropped when the manager is not visible.
                if (callbackManager.isVisible()) {
                    ParamsDao paymentParam = (ParamsDao) this.captured;
                    callbackManager.onPayRequestError(it, paymentParam);
                }
                return;
            }
        }
    }

    /**
     * Main entry point. Each case casts obj to its own argument type, so calling it with another
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // checked exceptions (e.g. date parsing) are passed on undeclared
        try {
            switch (this.caseId) {
                case 0: {
                    // Configures navigation options for a move to the receiver destination.
                    // popEnter and popExit are set to -1 here, and enter and exit are copied from
                    // the builder after a1_2.h has run on it.
                    NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                    AnimBuilder animBuilder = new AnimBuilder();
                    androidx.lifecycle.a1_2.h.invoke(animBuilder);
                    NavOptionsState optionsState = navOptions.optionsState;
                    optionsState.enterAnim = animBuilder.enter;
                    optionsState.exitAnim = animBuilder.exit;
                    optionsState.popEnterAnim = -1;
                    optionsState.popExitAnim = -1;
                    NavDestination destination = (NavDestination) this.receiver;
                    // Stays false for any destination that is not a NavGraph, so plain
                    // destinations never get a popUpTo target.
                    boolean popUpToStart = false;
                    if (destination instanceof NavGraph) {
                        // pop up to the start destination unless the current destination's parent is in this graph's hierarchy
                        Sequence hierarchy = SequencesKt.generateSequence(destination, androidx.lifecycle.a1_2.j);
                        NavController navController = (NavController) this.captured;
                        popUpToStart = true;
                        Iterator iterator = hierarchy.iterator();
                        while (iterator.hasNext()) {
                            NavDestination parent = (NavDestination) iterator.next();
                            NavDestination current = navController.getCurrentDestination();
                            // When there is no current destination, its parent is taken as null,
                            // and the loop then tries to match null against the sequence.
                            if (Intrinsics.areEqual(parent, current != null ? current.parent : null)) {
                                popUpToStart = false;
                                break;
                            }
                        }
                    }
                    if (popUpToStart) {
                        // Pops back to the start destination found in the controller's whole
                        // graph, not in the receiver graph.
                        int startDestinationId = NavGraphUtils.findStartDestination(((NavController) this.captured).getGraph()).id;
                        navOptions.popUpToId = startDestinationId;
                        PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                        androidx.lifecycle.a1_2.i.invoke(popUpToBuilder);
                        // Only the inclusive flag is taken from the builder after a1_2.i has run
                        // on it.
                        navOptions.inclusive = popUpToBuilder.inclusive;
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Runs on a configuration change. The system locale is always recorded first,
                    // so it is up to date even when the app uses its own stored locale.
                    Configuration configuration = (Configuration) obj;
                    LocaleManager localeManager = (LocaleManager) this.receiver;
                    Context context = (Application) this.captured;
                    localeManager.systemLocale = LocaleUtils.getLocaleFromConfig(configuration);
                    // The flag defaults to false, so a preference that was never set means the
                    // stored app locale is applied, not the system one.
                    if (localeManager.store.prefs.getBoolean("follow_system_locale_key", false)) {
                        localeManager.applyLocale(context, localeManager.systemLocale);
                    } else {
                        Locale locale = localeManager.store.getLocale();
                        ContextLocaleUpdater.updateLocale(context, locale);
                        Context appContext = context.getApplicationContext();
                        // Skips the second update when the given context already is the
                        // application context, so the same context is not updated twice.
                        if (appContext != context) {
                            ContextLocaleUpdater.updateLocale(appContext, locale);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4:
                    ((HandlerHolder) this.receiver).handler.removeCallbacks((Runnable) this.captured);
                    return Unit.INSTANCE;
                case 5: {
                    SyncHolder this_withLock = (SyncHolder) this.receiver;
                    Closeable closer = (Closeable) this.captured;
                    // Closing while holding the holder's monitor serializes it with any other code
                    // that synchronizes on the same holder.
                    synchronized (this_withLock) {
                        closer.close();
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    JsonBuilder json = (JsonBuilder) obj;
                    // JsonBuilder.put takes the value first and the key second.
                    json.put(UserPreferences.getFullname(), "name");
                    json.put(UserPreferences.getAvatar(), "avatar");
                    json.put("MKServiceInv", "objectSourceType");
                    // Links the payload to the current marketplace service investment from the
                    // captured availability response.
                    json.put(((ServiceAvailabilityResponse) this.captured).getCurrentMKServiceInvId(), "objectSourceId");
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Saves one medical record as a full-exam row keyed by the record id, then
                    // returns the same record so the caller's chain continues with it.
                    MedicalRecord record = (MedicalRecord) obj;
                    FullExamDao dao = AppDatabaseProvider.getDatabase((Context) this.receiver).mrtDao();
                    int id = record.getId();
                    androidx.fragment.app.k_2 recordJson = new androidx.fragment.app.k_2(12, record);
                    JSONObject data = new JsonBuilder().build(recordJson);
                    FullExamEntity entity = new FullExamEntity(id, data);
                    // Rejects a call made from inside a suspending transaction before starting a
                    // blocking one.
                    dao.db.assertNotSuspendingTransaction();
                    dao.db.beginTransaction();
                    try {
                        EntityInsertionAdapter insertionAdapter = (EntityInsertionAdapter) dao.insertionAdapter;
                        SupportSQLiteStatement statement = insertionAdapter.acquire();
                        try {
                            insertionAdapter.bind(statement, entity);
                            statement.executeInsert();
                        } finally {
                            // The statement goes back to the adapter in finally, so a failed
                            // insert does not leak it.
                            insertionAdapter.release(statement);
                        }
                        // The transaction is committed only when this line is reached. If the
                        // insert throws, endTransaction rolls the write back and the exception
                        // propagates.
                        dao.db.setTransactionSuccessful();
                    } finally {
                        dao.db.endTransaction();
                    }
                    return record;
                }
                case 8: {
                    // Caches medical record types as local entities in one transaction and returns
                    // the input list unchanged.
                    List records = (List) obj;
                    MedicalRecordDao dao2 = AppDatabaseProvider.getDatabase((Context) this.receiver).medicalRecordDao();
                    Iterable iterable = (Iterable) records;
                    // Uses the list size as initial capacity, or 10 for an iterable that is not a
                    // collection.
                    ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (MedicalRecordType medicalRecordType : (Iterable<MedicalRecordType>) iterable) {
                        entities.add(new MedicalTypeEntity(medicalRecordType.getId(), medicalRecordType.getCode(),
                                medicalRecordType.getName(), false, false, null, null, -1));
                    }
                    dao2.db.assertNotSuspendingTransaction();
                    dao2.db.beginTransaction();
                    try {
                        ((EntityInsertionAdapter) dao2.insertionAdapter).insert(entities);
                        dao2.db.setTransactionSuccessful();
                    } finally {
                        dao2.db.endTransaction();
                    }
                    return records;
                }
                case 9:
                    // Cases 9, 10 and 11 all unbox the Boolean here; a null argument throws
                    // NullPointerException.
                    onBoolean(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                case 10:
                    onBoolean(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                case 11:
                    onBoolean(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                case 12: {
                    // Stores the account status by enum name and then tells the captured callback
                    // that the check succeeded, e.g. Pair(true, "KYC_APPROVED").
                    KycStatus accountStatus = (KycStatus) obj;
                    AppUtils.getAppSettings((Context) this.receiver);
                    UserPreferences.setPaymeAccountStatus(accountStatus.name());
                    Function1 callback = (Function1) this.captured;
                    callback.invoke(new Pair(Boolean.TRUE, accountStatus.name()));
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Maps a doctor info response to the DoctorInfo the UI uses, building one
                    // Facility per work experience.
                    DoctorInfoResponse response = (DoctorInfoResponse) obj;
                    List<Degree> degrees = response.getDegrees();
                    List<WorkExperiment> experiences = response.getExperiences();
                    DoctorProfile profile = response.getProfile();
                    Iterable<WorkExperiment> iterable = experiences;
                    // The captured block turns an index into a text. Index 0 fills missing fields
                    // and index 1 stands in for a missing end date.
                    Function1 block = (Function1) this.captured;
                    ArrayList<Facility> facilities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (WorkExperiment experience : iterable) {
                        Integer defaultIndex = 0;
                        String period;
                        if (experience.getFromDate() != null) {
                            String fromDate = experience.getFromDate();
                            DateFormat dateTimeFormat = app.event.AppUtils.dateTimeFormat;
                            // The date is parsed with the shared formatter and written as
                            // dd/MM/yyyy; substring(3) then drops the day, so a parsed 15 March
                            // 2020 becomes "03/2020". Parsing errors are checked exceptions and go
                            // to the caller through rethrow.
                            String from = android.text.format.DateFormat.format("dd/MM/yyyy", dateTimeFormat.parse(fromDate))
                                    .toString().substring(3);
                            String toDate = experience.getToDate();
                            String to;
                            // A null or empty end date counts as ongoing, which gives a period
                            // like "03/2020 - " followed by block(1).
                            if (toDate == null || toDate.length() == 0) {
                                to = (String) block.invoke(1);
                            } else {
                                String toDate2 = experience.getToDate();
                                to = android.text.format.DateFormat.format("dd/MM/yyyy", dateTimeFormat.parse(toDate2))
                                        .toString().substring(3);
                            }
                            period = from + " - " + to;
                        } else {
                            // Without a start date the whole period is block(0), and the end date
                            // is never read.
                            period = (String) block.invoke(defaultIndex);
                        }
                        String companyName = experience.getCompanyName();
                        if (companyName == null) {
                            companyName = (String) block.invoke(defaultIndex);
                        }
                        String jobPosition = experience.getJobPosition();
                        if (jobPosition == null) {
                            jobPosition = (String) block.invoke(defaultIndex);
                        }
                        facilities.add(new Facility(companyName, jobPosition, period));
                    }
                    WorkExperiment firstExperience = (WorkExperiment) CollectionsKt.firstOrNull(experiences);
                    String avatar = profile.getAvatar();
                    String nameDisplay = profile.getNameDisplay();
                    // The title comes from the first experience only, as "position - company".
                    // With no experiences it is empty.
                    String title = firstExperience == null ? ""
                            : firstExperience.getJobPosition() + " - " + firstExperience.getCompanyName();
                    String phone = profile.getPhone();
                    String priceDisplay = response.getPriceDisplay();
                    Integer yearExperience = response.getYearExperience();
                    String introduction = profile.getIntroduction();
                    String provinceCodeDefaultRegisterPvd = response.getProvinceCodeDefaultRegisterPvd();
                    Integer medicalDomainTypeId = response.getMedicalDomainTypeId();
                    Integer supplierUserMappingId = response.getSupplierUserMappingId();
                    MkServiceDetail supplier = response.getSupplier();
                    // The profile is read a second time and passed on whole, alongside the fields
                    // already taken from it above.
                    DoctorProfile profile2 = response.getProfile();
                    Double avgRating = response.getAvgRating();
                    int totalRating = response.getTotalRating();
                    return new DoctorInfo(avatar, nameDisplay, title, phone, priceDisplay, yearExperience, facilities,
                            introduction, degrees, provinceCodeDefaultRegisterPvd, medicalDomainTypeId,
                            supplierUserMappingId, supplier, profile2, avgRating, totalRating);
                }
                case 14: {
                    // Finishes an order: loading goes off, the order request is published, and the
                    // captured id becomes the selected id.
                    OrderRequest orderRequest = (OrderRequest) obj;
                    OrderViewModel viewModel = (OrderViewModel) this.receiver;
                    viewModel.getLoading().setValue(Boolean.FALSE);
                    viewModel.orderStatus.setValue(orderRequest);
                    viewModel.selectedId = (Integer) this.captured;
                    return Unit.INSTANCE;
                }
                case 15: {
                    FileUpload fileUpload = (FileUpload) obj;
                    CustomerRelativeViewModel viewModel = (CustomerRelativeViewModel) this.receiver;
                    // A null upload leaves the relative without an avatar URL instead of failing.
                    String staticUrl = fileUpload != null ? fileUpload.getStaticUrl() : null;
                    CustomerRelative customerRelative = (CustomerRelative) this.captured;
                    String name = customerRelative.getName();
                    String genderCode = customerRelative.getGenderCode();
                    String dob = customerRelative.getDob();
                    String bloodType = customerRelative.getBloodType();
                    String sourceRelationCode = customerRelative.getSourceRelationCode();
                    String reverseRelationCode = customerRelative.getReverseRelationCode();
                    // Saves a new CustomerRelative that copies every other field from the captured
                    // one and takes the avatar from the upload.
                    viewModel.saveRelative(new CustomerRelative(staticUrl, name, genderCode, dob, bloodType,
                            sourceRelationCode, reverseRelationCode));
                    return Unit.INSTANCE;
                }
                case 16: {
                    MilatroToken token = (MilatroToken) obj;
                    // Saves the Milatro token, connects with the captured user's details and
                    // returns an AuthResult wrapping that user.
                    String data = token.getData();
                    SharedPreferences sharedPreferences = UserPreferences.prefs;
                    // Each step is null-checked, so when preferences are not initialized the token
                    // is simply not saved and the connect still goes ahead.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor tokenEditor = editor.putString("milatro_token", data);
                            if (tokenEditor != null) {
                                tokenEditor.apply();
                            }
                        }
                    }
                    CheckUserResponse checkUserResponse = (CheckUserResponse) this.captured;
                    String name = checkUserResponse.getName();
                    // Missing profile fields fall back to "User" for the name and an empty string
                    // for the avatar.
                    String displayName = name == null ? "User" : name;
                    String avatar = checkUserResponse.getAvatar();
                    String avatarUrl = avatar == null ? "" : avatar;
                    AdditionInfo additionInfo = new AdditionInfo(displayName, avatarUrl);
                    MyMilatro.INSTANCE.connect(token.getData(), additionInfo);
                    return new AuthResult(checkUserResponse);
                }
                case 17: {
                    // For a checked user, fetches the Milatro client token and returns an operator
                    // that hands each token to a case-16 instance holding that user.
                    CheckUserResponse user = (CheckUserResponse) obj;
                    Flow<MilatroToken> milatroClientToken = ((ApiService) this.receiver).getMilatroClientToken();
                    UserPreferences preferences = (UserPreferences) this.captured;
                    // The preferences end up as the receiver, which case 16 never reads; the user
                    // is the captured value that case 16 reads.
                    CallbackLambda callbackLambda = new CallbackLambda(16, preferences, user);
                    ActionDispatcher dispatcher = new ActionDispatcher(4, callbackLambda);
                    return new FlatMapOperator(2, milatroClientToken, dispatcher);
                }
                case 18: {
                    // Handles a successful phone login: publishes the user, starts the
                    // unread-record coroutine and saves phone and date of birth.
                    CheckUserResponse checkUserResponse = (CheckUserResponse) obj;
                    PhoneAuthViewModel viewModel = (PhoneAuthViewModel) this.receiver;
                    viewModel.getLoading().setValue(Boolean.FALSE);
                    viewModel.tokenLiveData.setValue(checkUserResponse);
                    Coroutines.launch(com.bumptech.glide.f_2.e(viewModel), viewModel.coroutineContext,
                            new RunUnreadRecordPublish(viewModel, null), 2);
                    AppUtils.getAppSettings(viewModel.getApplication());
                    UserPreferences.setPaymePhone(checkUserResponse.getPhone());
                    AppUtils.getAppSettings(viewModel.getApplication());
                    UserPreferences.setDob(checkUserResponse.getDob());
                    // A null flag counts as not true, so the user is cached unless the profile
                    // must be updated. Phone and date of birth above are saved either way.
                    if (!Intrinsics.areEqual(checkUserResponse.getMustUpdateProfile(), Boolean.TRUE)) {
                        AppGlobals.userInfo = checkUserResponse;
                        int id = checkUserResponse.getId();
                        SharedPreferences sharedPreferences = UserPreferences.prefs;
                        // Both writes use apply(), which is asynchronous, and each is skipped when
                        // preferences are not initialized.
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("customerId", id);
                            editor.apply();
                        }
                        String phone = checkUserResponse.getPhone();
                        SharedPreferences phonePreferences = UserPreferences.prefs;
                        if (phonePreferences != null) {
                            SharedPreferences.Editor editor = phonePreferences.edit();
                            editor.putString("f_phone", phone);
                            editor.apply();
                        }
                        // Copies the required-change-PIN flag from the response.
                        AppGlobals.showPinDialog = checkUserResponse.getRequiredChangePin();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Nothing is written here. The repository and the captured record list are
                    // handed to a new Callable with case 8, and that goes into the returned
                    // Observable.
                    MedicalRecordDao2 userRepository = (MedicalRecordDao2) ((StartupViewModel) this.receiver).userRepository;
                    List medicalRecordList = (List) this.captured;
                    return new Observable(new Callable(8, userRepository, medicalRecordList), 1);
                }
                case 20:
                    onString((String) obj);
                    return Unit.INSTANCE;
                case 21:
                    // Cases 21, 22, 24, 25 and 26 cast to JSONObject and go to onJson; a wrong
                    // type fails at this cast.
                    onJson((JSONObject) obj);
                    return Unit.INSTANCE;
                case 22:
                    onJson((JSONObject) obj);
                    return Unit.INSTANCE;
                case 23:
                    onString((String) obj);
                    return Unit.INSTANCE;
                case 24:
                    onJson((JSONObject) obj);
                    return Unit.INSTANCE;
                case 25:
                    onJson((JSONObject) obj);
                    return Unit.INSTANCE;
                case 26:
                    onJson((JSONObject) obj);
                    return Unit.INSTANCE;
                default:
                    onString((String) obj);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as ParseException leave invoke, which cannot declare
            // them, without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Handles e-wallet JSON responses. Most branches walk nested objects with optJSONObject, so
     * their results depend on the response having the expected shape.
     */
    public final void onJson(JSONObject jSONObject) {
        // JSON exceptions are passed on undeclared
        try {
            switch (this.caseId) {
                case 21: {
                    // A missing Client or Register object gives a null clientId, which
                    // String.valueOf then stores as the text "null".
                    JSONObject registerResponse = jSONObject.optJSONObject("Client");
                    JSONObject registerJsonObject = registerResponse != null ? registerResponse.optJSONObject("Register") : null;
                    String clientId = registerJsonObject != null ? registerJsonObject.optString("clientId") : null;
                    AppSettings settings = WalletStore.settings;
                    settings.clientId = String.valueOf(clientId);
                    SharedPreferences sharedPref = (SharedPreferences) this.receiver;
                    // commit() writes synchronously, so the client id is on disk before the
                    // captured callback runs.
                    sharedPref.edit().putString("clientId", String.valueOf(clientId)).commit();
                    SharedPreferences.Editor editor = sharedPref.edit();
                    ClientInfo clientInfo = WalletStore.settings.clientInfo;
                    // The saved value is the client info data followed by the environment name;
                    // with no client info, String.valueOf yields "null" followed by the
                    // environment name.
                    editor.putString("dataRegisterClientInfo",
                            String.valueOf(clientInfo != null ? clientInfo.getData() : null)
                                    .concat(Helpers.environmentName(WalletStore.settings.environment))).commit();
                    ((Function0) this.captured).invoke();
                    return;
                }
                case 22: {
                    // Unlike the opt calls elsewhere, getJSONObject throws JSONException when
                    // OpenEWallet or Init is missing, and that reaches the caller through rethrow.
                    JSONObject initData = jSONObject.getJSONObject("OpenEWallet").getJSONObject("Init");
                    WalletStore.kycState.initData = initData;
                    JSONObject kyc = initData.optJSONObject("kyc");
                    String appEnv = initData.optString("appEnv");
                    boolean succeeded = initData.optBoolean("succeeded");
                    String message = initData.optString("message");
                    String clientToken = initData.optString("accessToken");
                    String handShake = initData.optString("handShake");
                    String phone = initData.optString("phone");
                    WalletStore.kycState.isAccountActivated = succeeded;
                    // optString returns the text "null" for a JSON null value, so that is what
                    // these checks look for.
                    if (!succeeded && (Intrinsics.areEqual(phone, "null") || Intrinsics.areEqual(handShake, "null"))) {
                        // A missing phone gets the localized phone prompt; any other failure
                        // reports the server message. Both use error code -12.
                        if (handShake != "null" && Intrinsics.areEqual(phone, "null")) {
                            ErrorCallback errorCallback = (ErrorCallback) this.receiver;
                            Integer errorCode = -12;
                            Context appContext = PaymeController.appContext;
                            errorCallback.onError(null, errorCode, appContext.getString(R.string.please_enter_the_phone_number));
                        } else {
                            ((ErrorCallback) this.receiver).onError(null, -12, message);
                        }
                    } else {
                        // Only the exact environment "SANDBOX" marks non-production; any other
                        // value, including an empty one, means production.
                        WalletStore.settings.isProduction = !Intrinsics.areEqual(appEnv, "SANDBOX");
                        String kycState;
                        if (kyc != null) {
                            kycState = kyc.optString("state");
                            WalletStore.kycState.isKycApproved = Intrinsics.areEqual(kycState, "APPROVED");
                        } else {
                            WalletStore.kycState.isKycApproved = false;
                            kycState = "";
                        }
                        // A null access token is stored as an empty string instead of the text
                        // "null".
                        if (!clientToken.equals("null")) {
                            WalletStore.kycState.clientToken = clientToken;
                        } else {
                            WalletStore.kycState.clientToken = "";
                        }
                        KycState state = WalletStore.kycState;
                        // This flag is set on every path that reaches the status callback,
                        // whatever status it reports.
                        state.isActivatedFinishGateWay = true;
                        // A response that failed but has both phone and handshake still gets here,
                        // and it reports NOT_ACTIVATED because isAccountActivated is false.
                        if (state.isAccountActivated) {
                            if (state.isKycApproved) {
                                ((Function1) this.captured).invoke(KycStatus.KYC_APPROVED);
                            } else if (Intrinsics.areEqual(kycState, "REJECTED")) {
                                ((Function1) this.captured).invoke(KycStatus.KYC_REJECTED);
                            } else if (Intrinsics.areEqual(kycState, "PENDING")) {
                                ((Function1) this.captured).invoke(KycStatus.KYC_REVIEW);
                            } else {
                                ((Function1) this.captured).invoke(KycStatus.NOT_KYC);
                            }
                        } else {
                            ((Function1) this.captured).invoke(KycStatus.NOT_ACTIVATED);
                        }
                    }
                    return;
                }
                case 24: {
                    // Handles a payment result, and only while the fragment is visible. Loading is
                    // hidden before any outcome is posted.
                    PaymentFragment fragment = (PaymentFragment) this.receiver;
                    if (fragment.isVisible()) {
                        fragment.hideLoading();
                        JSONObject responseData = jSONObject.optJSONObject("OpenEWallet").optJSONObject("Payment")
                                .optJSONObject("Pay");
                        boolean succeeded = responseData.optBoolean("succeeded");
                        JSONObject paymentData = responseData.optJSONObject("payment");
                        String message = responseData.optString("message");
                        JSONObject historyResponseData = responseData.optJSONObject("history");
                        if (succeeded) {
                            Context requireContext = fragment.requireContext();
                            AppDatabaseProvider.init(requireContext);
                            // On success the transaction comes from history.payment, and the
                            // helper then gets 4 with no message.
                            String transaction = historyResponseData.optJSONObject("payment").optString("transaction");
                            WalletStore.paymentState.transaction = transaction;
                            com.google.android.material.datepicker.f_2.t(4, null, EventBus.getDefault());
                        } else {
                            // On failure any history transaction is kept first, so it is recorded
                            // even when the status below is unknown.
                            if (historyResponseData != null) {
                                JSONObject historyPayment = historyResponseData.optJSONObject("payment");
                                if (historyPayment != null) {
                                    String transaction = historyPayment.optString("transaction");
                                    WalletStore.paymentState.transaction = transaction;
                                }
                            }
                            if (paymentData != null) {
                                String transactionHistoryStatus = paymentData.optString("statePaymentLinkedResponsed");
                                // Verification passes the html to the helper with 1; an OTP
                                // request stores the payment's own transaction and posts the
                                // captured value with 3.
                                if (Intrinsics.areEqual(transactionHistoryStatus, "REQUIRED_VERIFY")) {
                                    com.google.android.material.datepicker.f_2.t(1, paymentData.optString("html"),
                                            EventBus.getDefault());
                                } else if (Intrinsics.areEqual(transactionHistoryStatus, "REQUIRED_OTP")) {
                                    String transaction = paymentData.optString("transaction");
                                    WalletStore.paymentState.transaction = transaction;
                                    EventBus bus = EventBus.getDefault();
                                    bus.post(new MessageEvent(3, (String) this.captured));
                                } else {
                                    // Any other status, or no payment data at all, passes the
                                    // server message to the helper with 4.
                                    com.google.android.material.datepicker.f_2.t(4, message, EventBus.getDefault());
                                }
                            } else {
                                com.google.android.material.datepicker.f_2.t(4, message, EventBus.getDefault());
                            }
                        }
                    }
                    return;
                }
                case 25: {
                    // Handles a manual bank-transfer request. No visibility check is made here;
                    // failures go to the receiver as errors with code -6.
                    JSONObject responseData = jSONObject.optJSONObject("OpenEWallet").optJSONObject("Payment")
                            .optJSONObject("Pay");
                    boolean responseSuccess = responseData.optBoolean("succeeded");
                    JSONObject paymentData = responseData.optJSONObject("payment");
                    String message = responseData.optString("message");
                    Integer errorCode = -6;
                    if (responseSuccess) {
                        ArrayList bankList = new ArrayList<>();
                        JSONArray bankArray = paymentData.optJSONArray("bankList");
                        // If payment data or bankList is missing here, a NullPointerException
                        // occurs and propagates to the caller.
                        int length = bankArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = bankArray.optJSONObject(i);
                            String bankAccountName = item.optString("bankAccountName");
                            String bankAccountNumber = item.optString("bankAccountNumber");
                            String bankBranch = item.optString("bankBranch");
                            String bankCity = item.optString("bankCity");
                            String bankName = item.optString("bankName");
                            String content = item.optString("content");
                            String swiftCode = item.optString("swiftCode");
                            String qrContent = item.optString("qrContent");
                            String qrImage = item.optString("qrImage");
                            bankList.add(new BankInfo2(bankAccountName, bankAccountNumber, bankBranch, bankCity, bankName,
                                    content, swiftCode, qrContent, qrImage));
                        }
                        // A successful response with an empty list is still reported as an error,
                        // using the localized manual-bank message.
                        if (bankList.size() == 0) {
                            ErrorCallback errorCallback = (ErrorCallback) this.receiver;
                            Context appContext = PaymeController.appContext;
                            errorCallback.onError(null, errorCode, appContext.getString(R.string.error_manual_bank));
                        } else {
                            // Sticky posts remain on the bus for subscribers that register later.
                            // The first bank and then the full list are posted before the captured
                            // callback runs.
                            EventBus.getDefault().postSticky(bankList.get(0));
                            EventBus.getDefault().postSticky(new BankListEvent(bankList));
                            ((Function0) this.captured).invoke();
                        }
                    } else {
                        ((ErrorCallback) this.receiver).onError(null, errorCode, message);
                    }
                    return;
                }
                default: {
                    // Handles a payment result on the OTP screen; the outcome logic is the same as
                    // for the payment fragment above.
                    OtpFragment fragment = (OtpFragment) this.receiver;
                    if (fragment.isVisible()) {
                        fragment.setLoading(false);
                        JSONObject dataResult = jSONObject.optJSONObject("OpenEWallet").optJSONObject("Payment")
                                .optJSONObject("Pay");
                        boolean succeeded = dataResult.optBoolean("succeeded");
                        JSONObject paymentData = dataResult.optJSONObject("payment");
                        String messageResponse = dataResult.optString("message");
                        JSONObject historyResponseData = dataResult.optJSONObject("history");
                        if (succeeded) {
                            Context requireContext = fragment.requireContext();
                            AppDatabaseProvider.init(requireContext);
                            String transaction = historyResponseData.optJSONObject("payment").optString("transaction");
                            WalletStore.paymentState.transaction = transaction;
                            com.google.android.material.datepicker.f_2.t(4, null, EventBus.getDefault());
                        } else {
                            if (historyResponseData != null) {
                                JSONObject historyPayment = historyResponseData.optJSONObject("payment");
                                if (historyPayment != null) {
                                    String transaction = historyPayment.optString("transaction");
                                    WalletStore.paymentState.transaction = transaction;
                                }
                            }
                            if (paymentData != null) {
                                String transactionHistoryStatus = paymentData.optString("statePaymentLinkedResponsed");
                                if (transactionHistoryStatus != null) {
                                    // Matches the status by hash code first and then confirms with
                                    // equals. A status matching neither branch goes on to the
                                    // generic message post below.
                                    int hashCode = transactionHistoryStatus.hashCode();
                                    if (hashCode != 689870443) {
                                        if (hashCode == 698539289 && transactionHistoryStatus.equals("REQUIRED_VERIFY")) {
                                            com.google.android.material.datepicker.f_2.t(1, paymentData.optString("html"),
                                                    EventBus.getDefault());
                                            // These returns skip the generic post below, so each
                                            // outcome sends exactly one event.
                                            return;
                                        }
                                    } else if (transactionHistoryStatus.equals("REQUIRED_OTP")) {
                                        String transaction = paymentData.optString("transaction");
                                        WalletStore.paymentState.transaction = transaction;
                                        EventBus bus = EventBus.getDefault();
                                        bus.post(new MessageEvent(3, (String) this.captured));
                                        return;
                                    }
                                }
                                com.google.android.material.datepicker.f_2.t(4, messageResponse, EventBus.getDefault());
                            } else {
                                com.google.android.material.datepicker.f_2.t(4, messageResponse, EventBus.getDefault());
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow(...)"; this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
