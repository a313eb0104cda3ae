/*
 * Turns a ProfileMenu into seven typed health sections and publishes each one through its own
 * MutableLiveData. populateLiveData runs the seven build methods in a fixed order, posts each
 * result, then hands Boolean.TRUE to its emitter. Every build method follows the same pattern:
 * find the first ProfileItem whose title code equals the section code, take its details, then pull
 * values out with filterByCode by exact pmcTypeCode. loadProfile wires the success and error
 * results into ActionDispatcher with no-op callbacks, so callers get the sections by observing the
 * getters' LiveData.
 */
package app.healthprofile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

public final class ProfileViewModel extends BaseViewModel {
    private final MutableLiveData pendingData;
    /**
     * Each section has one holder; within this class only populateLiveData writes to it, through
     * postValue, and the matching getter exposes it.
     */
    private final MutableLiveData conditionAtBirthData;
    private final MutableLiveData diseasesAllergyData;
    private final MutableLiveData disabilityData;
    private final MutableLiveData diseasesAllergyFamilyData;
    private final MutableLiveData surgeryHistoryData;
    private final MutableLiveData pmcOtherData;
    private final MutableLiveData reproductiveHealthData;

    /**
     * Every holder starts with no value until populateLiveData posts one.
     */
    public ProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData pendingData = new MutableLiveData();
        this.pendingData = pendingData;
        this.conditionAtBirthData = new MutableLiveData();
        this.diseasesAllergyData = new MutableLiveData();
        this.disabilityData = new MutableLiveData();
        this.diseasesAllergyFamilyData = new MutableLiveData();
        this.surgeryHistoryData = new MutableLiveData();
        this.pmcOtherData = new MutableLiveData();
        this.reproductiveHealthData = new MutableLiveData();
    }

    /**
     * Flattens the three-level tree, Detail2 to TitleValue to Value, and keeps in traversal order
     * each value whose pmcTypeCode equals code. A null list at any level is skipped rather than
     * failing, and null details give an empty list, never null. Matching is exact and null-safe,
     * so a null code would select values whose code is null. Example: two TitleValues holding
     * values coded [A, B] and [A] give two results for A, the first from the first TitleValue, and
     * that first one is what firstOrNull later picks.
     */
    private final List<Value> filterByCode(List<Detail2> details, String code) {
        ArrayList<Value> listOf = new ArrayList<>();
        if (details != null) {
            for (Detail2 detail2 : details) {
                List<TitleValue> titleValues = detail2.getTitleValues();
                if (titleValues != null) {
                    for (TitleValue titleValue : titleValues) {
                        List<Value> values = titleValue.getValues();
                        if (values != null) {
                            for (Value value : values) {
                                if (Intrinsics.areEqual(value.getPmcTypeCode(), code)) {
                                    listOf.add(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        return listOf;
    }

    /**
     * Uses only the first item whose title code is ConditionAtBirth; later matches are ignored.
     * With no match or a null menu, every field comes back empty or as firstOrNull of an empty list.
     */
    private final ConditionAtBirth buildConditionAtBirth(ProfileMenu profileMenu) {
        List<Detail2> list = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    // A missing title becomes a null code, which never equals the literal, so an
                    // item without a title is passed over instead of failing.
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "ConditionAtBirth")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    list = profileItem.getDetails();
                }
            }
        }
        // The type keeps all matches, while the other fields go through firstOrNull on their match
        // lists.
        List<Value> typeValues = this.filterByCode(list, "ConditionAtBirth-Type");
        // Example: if two weight values exist, only the first one found is kept.
        Value weight = (Value) CollectionsKt.firstOrNull(this.filterByCode(list, "ConditionAtBirth-Weight"));
        Value height = (Value) CollectionsKt.firstOrNull(this.filterByCode(list, "ConditionAtBirth-Height"));
        Value defects = (Value) CollectionsKt.firstOrNull(this.filterByCode(list, "ConditionAtBirth-Defects"));
        Value other = (Value) CollectionsKt.firstOrNull(this.filterByCode(list, "ConditionAtBirth-OtherProblems"));
        // The constructor order is type, weight, height, defects, other; four of these share the
        // Value type, so swapping them would compile but mislabel the data.
        return new ConditionAtBirth(typeValues, weight, height, defects, other);
    }

    /**
     * Each field is the first value under its Disability- code in the first item titled
     * Disability, found by its own full pass over that item's values.
     */
    private final Disability buildDisability(ProfileMenu profileMenu) {
        String tag = null;
        List<Detail2> listOf = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "Disability")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    listOf = profileItem.getDetails();
                }
            }
        }
        Value hearing = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Hearing"));
        Value eyesight = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Eyesight"));
        Value arm = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Arm"));
        Value foot = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Foot"));
        Value scoliosis = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Scoliosis"));
        Value cleftPalate = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-CleftPalate"));
        new StringBuilder("Cleftpate: ").append(cleftPalate);
        Intrinsics.checkNotNullParameter((2 & 2) != 0 ? "devuser01" : tag, "tag");
        Value other = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Disability-Other"));
        // All seven arguments share the Value type, so the compiler cannot catch a swapped
        // position; the order is hearing, eyesight, arm, foot, scoliosis, cleft palate, other.
        return new Disability(hearing, eyesight, arm, foot, scoliosis, cleftPalate, other);
    }

    private final DiseaseAllergy buildDiseasesAllergy(ProfileMenu profileMenu) {
        List<Detail2> listOf = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    // The match is exact, so the family section titled DisseasesAllergyFami is
                    // never picked here even though its code starts with this one.
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "DisseasesAllergy")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    listOf = profileItem.getDetails();
                }
            }
        }
        Value drug = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Allergy-Drug"));
        Value chemical = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Allergy-Chemical"));
        Value food = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Allergy-Food"));
        Value otherAllergy = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Allergy-Other"));
        // Sick keeps every match as a list, while the other fields go through firstOrNull.
        List<Value> sick = this.filterByCode(listOf, "DisseasesAllergy-Diseases-Sick");
        Value cancer = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Diseases-Cancer"));
        Value tuberculosis = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Diseases-Tuberculosis"));
        Value otherDisease = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergy-Diseases-Other"));
        // sick is the only list argument; the seven others are single values in the order drug,
        // chemical, food, other allergy, then cancer, tuberculosis, other disease.
        return new DiseaseAllergy(drug, chemical, food, otherAllergy, sick, cancer, tuberculosis, otherDisease);
    }

    /**
     * Mirrors buildDiseasesAllergy field for field over the section titled DisseasesAllergyFami,
     * with every value code under that prefix, and returns the same DiseaseAllergy type.
     */
    private final DiseaseAllergy buildDiseasesAllergyFamily(ProfileMenu profileMenu) {
        List<Detail2> listOf = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "DisseasesAllergyFami")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    listOf = profileItem.getDetails();
                }
            }
        }
        Value drug = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Allergy-Drug"));
        Value chemical = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Allergy-Chemical"));
        Value food = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Allergy-Food"));
        Value otherAllergy = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Allergy-Other"));
        // As in the non-family section, sick keeps every match while the other seven fields keep
        // only their first.
        List<Value> sick = this.filterByCode(listOf, "DisseasesAllergyFami-Diseases-Sick");
        Value cancer = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Diseases-Cancer"));
        Value tuberculosis = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Diseases-Tuberculosis"));
        Value otherDisease = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "DisseasesAllergyFami-Diseases-Other"));
        return new DiseaseAllergy(drug, chemical, food, otherAllergy, sick, cancer, tuberculosis, otherDisease);
    }

    /**
     * Returns an OtherProblem even when the section is absent; its value is then firstOrNull of an
     * empty list.
     */
    private final OtherProblem buildPmcOther(ProfileMenu profileMenu) {
        List<Detail2> listOf = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "PMCOther")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    listOf = profileItem.getDetails();
                }
            }
        }
        return new OtherProblem((Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "PMCOther-Value")));
    }

    /**
     * Builds thirteen fields in constructor order, each the first value under its
     * Reproductivehealth- code. The delivery counts use the abbreviated codes NormalDeliNum,
     * AbdominalDeliNum and DifficultDeliNum, and any lookup must match these spellings exactly.
     */
    private final ReproductiveHealth buildReproductiveHealth(ProfileMenu profileMenu) {
        List<Detail2> listOf = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    // Matching is case-sensitive, so a title code of ReproductiveHealth would not
                    // be found and all thirteen fields would come back null.
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "Reproductivehealth")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    listOf = profileItem.getDetails();
                }
            }
        }
        Value type = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-Type"));
        Value lastNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-LastNum"));
        Value pregnancyNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-PregnancyNum"));
        Value miscarriageNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-MiscarriageNum"));
        Value abortionNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-AbortionNum"));
        Value childBirthNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-ChildBirthNum"));
        Value normalDeliveryNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-NormalDeliNum"));
        Value abdominalDeliveryNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-AbdominalDeliNum"));
        Value difficultDeliveryNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-DifficultDeliNum"));
        Value fullTermBirthNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-FullTermBirthNum"));
        Value earlyTermBirthNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-EarlyTermBirthNum"));
        Value childrenNum = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-ChildrenNum"));
        Value gynecology = (Value) CollectionsKt.firstOrNull(this.filterByCode(listOf, "Reproductivehealth-Gynecology"));
        return new ReproductiveHealth(type, lastNum, pregnancyNum, miscarriageNum, abortionNum, childBirthNum, normalDeliveryNum, abdominalDeliveryNum, difficultDeliveryNum, fullTermBirthNum, earlyTermBirthNum, childrenNum, gynecology);
    }

    /**
     * Takes only the first SurgeryHistory-Value value and drops further entries under the same
     * code; a missing section gives an item that wraps null.
     */
    private final SurgeryHistoryItem buildSurgeryHistory(ProfileMenu profileMenu) {
        List<Detail2> src = null;
        if (profileMenu != null) {
            List<ProfileItem> items = profileMenu.getItems();
            if (items != null) {
                ProfileItem profileItem = null;
                for (ProfileItem item : items) {
                    Title title = item.getTitle();
                    if (Intrinsics.areEqual(title != null ? title.getPmcTypeCode() : null, "SurgeryHistory")) {
                        profileItem = item;
                        break;
                    }
                }
                if (profileItem != null) {
                    src = profileItem.getDetails();
                }
            }
        }
        return new SurgeryHistoryItem((Value) CollectionsKt.firstOrNull(this.filterByCode(src, "SurgeryHistory-Value")));
    }

    /**
     * Posts the seven sections in a fixed order and hands Boolean.TRUE to the emitter only after
     * all seven posts. If any build method throws, the sequence stops and the later sections are
     * not posted for this run.
     */
    private static final void populateLiveData(ProfileViewModel this$0, ProfileMenu profileMenu, rf.a_2 emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // postValue can be called from a background thread and delivers on the main thread; if
        // several posts to one holder land before delivery, observers see only the last one.
        this$0.conditionAtBirthData.postValue(this$0.buildConditionAtBirth(profileMenu));
        this$0.diseasesAllergyData.postValue(this$0.buildDiseasesAllergy(profileMenu));
        this$0.disabilityData.postValue(this$0.buildDisability(profileMenu));
        this$0.diseasesAllergyFamilyData.postValue(this$0.buildDiseasesAllergyFamily(profileMenu));
        this$0.surgeryHistoryData.postValue(this$0.buildSurgeryHistory(profileMenu));
        this$0.pmcOtherData.postValue(this$0.buildPmcOther(profileMenu));
        this$0.reproductiveHealthData.postValue(this$0.buildReproductiveHealth(profileMenu));
        ((rf.a_2) emitter).a(Boolean.TRUE);
    }

    /**
     * Null-checks the callback, then invokes it with the value; ActionDispatcher reaches it for
     * code 0 through forwardInvokeOnSuccess.
     */
    private static final void invokeSuccessCallback(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    /**
     * Has the same body as invokeSuccessCallback; ActionDispatcher reaches it for code 1 through
     * forwardInvokeOnError.
     */
    private static final void invokeErrorCallback(Function1 $tmp0, Object value) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(value);
    }

    /**
     * Builds every section off the calling thread, on the Schedulers.io() scheduler. The observer is
     * added to the composite disposable so it is dropped when the view model clears.
     */
    public final void loadProfile(ProfileMenu profileMenu) {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        androidx.fragment.app.f_2 task = new androidx.fragment.app.f_2(17, this, profileMenu);
        df.y single = new rf.b_2(0, task).d(Schedulers.io());
        // Both dispatchers wrap no-op callbacks. Code 0 routes the emitted Boolean through
        // forwardInvokeOnSuccess into NoOpBooleanCallback, and code 1 routes a Throwable through
        // forwardInvokeOnError into NoOpThrowableCallback; each ignores its argument, so results
        // surface through the section LiveData.
        ActionDispatcher onSuccess = new ActionDispatcher(0, NoOpBooleanCallback.instance);
        ActionDispatcher onError = new ActionDispatcher(1, NoOpThrowableCallback.instance);
        lf.i_2 observer = new lf.i_2(0, onSuccess, onError);
        single.b(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Public static entry to the private success invoker, used by ActionDispatcher for code 0.
     */
    public static void forwardInvokeOnSuccess(Function1 callback, Object value) {
        invokeSuccessCallback(callback, value);
    }

    /**
     * Public static entry to the private populateLiveData, passing its arguments through
     * unchanged.
     */
    public static void forwardPopulateLiveData(ProfileViewModel viewModel, ProfileMenu profileMenu, rf.a_2 emitter) {
        populateLiveData(viewModel, profileMenu, emitter);
    }

    /**
     * Public static entry to the private error invoker, used by ActionDispatcher for code 1.
     */
    public static void forwardInvokeOnError(Function1 callback, Object value) {
        invokeErrorCallback(callback, value);
    }

    /**
     * Each getter returns the same holder every time, typed as MutableLiveData, so observers
     * registered here receive the values that populateLiveData posts.
     */
    public final MutableLiveData getConditionAtBirth() {
        return this.conditionAtBirthData;
    }

    public final MutableLiveData getDisability() {
        return this.disabilityData;
    }

    public final MutableLiveData getDiseasesAllergy() {
        return this.diseasesAllergyData;
    }

    public final MutableLiveData getDiseasesAllergyFamily() {
        return this.diseasesAllergyFamilyData;
    }

    public final MutableLiveData getPmcOther() {
        return this.pmcOtherData;
    }

    public final MutableLiveData getReproductiveHealth() {
        return this.reproductiveHealthData;
    }

    public final MutableLiveData getSurgeryHistory() {
        return this.surgeryHistoryData;
    }
}
