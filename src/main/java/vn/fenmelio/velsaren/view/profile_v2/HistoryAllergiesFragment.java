/*
 * Shows a multi-panel health-history form (birth condition, own and family allergies and diseases,
 * disabilities, surgery, reproductive and other fields), with a row of radio tabs that scroll the
 * content to each panel. onViewCreated first calls setEvent, which wires the tabs, the content
 * scroll listener and the two disease cards. It then calls observeProfile, which watches an
 * activity-scoped profile, picks the "HistoryAllergy" menu entry and asks a fragment-scoped view
 * model to load it; that model's section LiveData fill the EditTexts and are kept in the *Data
 * fields. Tab taps and manual scrolling coordinate through the scrolling flag and a delayed
 * runnable. collectSelectedItems writes the form back into the kept section objects and flattens
 * them, and onActivityResult takes back disease lists picked under request codes 111 and 222.
 */
package vn.fenmelio.velsaren.view.profile_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.ui.click.BaseFragment;

import binding.ProfileItem;

import app.healthprofile.BornStatusAdapter;
import app.healthprofile.ConditionAtBirth;
import app.healthprofile.Disability;
import app.healthprofile.DiseaseAllergy;
import app.healthprofile.DiseaseCheckAdapter;
import app.healthprofile.OtherProblem;
import app.healthprofile.ProfileClickListener;
import app.healthprofile.ProfileMenu;
import app.healthprofile.ProfileV2ClickListener;
import app.healthprofile.ReproductiveHealth;
import app.healthprofile.SurgeryHistoryItem;
import app.healthprofile.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.velsaren.listeners.ActionRunner;

import profile.ProfileViewModel;

import androidx.lifecycle.ViewModelProvider;

import helpers.ParcelHelper;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;

import vn.fenmelio.milatro.call.CallDispatchRunnable;

public final class HistoryAllergiesFragment extends BaseFragment {
    /**
     * Created in onCreateView and set to null in onDestroyView. Everything else reads it through
     * getBinding, which throws while it is null, so code that runs outside the view's lifetime
     * fails at once instead of touching stale views.
     */
    private ProfileItem binding;
    /**
     * Activity-scoped view model whose profile LiveData drives menu selection and panel
     * visibility; only read inside observeProfile.
     */
    private ProfileViewModel sharedViewModel;
    /**
     * Fragment-scoped view model that loadProfile is called on; its section LiveData feed every
     * panel. Stays null until observeProfile has run once.
     */
    private app.healthprofile.ProfileViewModel historyViewModel;
    /**
     * The first menu entry whose code is "HistoryAllergy", or null when the latest profile has
     * none; this is what loadProfile receives.
     */
    private ProfileMenu menuItem;
    /**
     * True when the profile's pmcTypeCodeHiddens list is non-null and non-empty; the health panel
     * and its tab are then GONE. Recomputed on every profile emission.
     */
    private boolean hasHiddenPmcTypes;
    /**
     * Each *Data field holds the latest object emitted by its section LiveData and stays null
     * until the first emission. The form is bound from these same objects, collectSelectedItems
     * writes the EditTexts back into them, and the disease pickers read their lists from them.
     */
    private ConditionAtBirth bornStatusData;
    private DiseaseAllergy diseaseData;
    private Disability disabilityData;
    /**
     * Same type as diseaseData but filled from getDiseasesAllergyFamily and bound only to the Fami
     * views, so own and family entries never share an object.
     */
    private DiseaseAllergy familyDiseaseData;
    private SurgeryHistoryItem surgeryHistoryData;
    private OtherProblem otherData;
    private ReproductiveHealth reproductiveHealthData;
    /**
     * Replaced on every born-status emission that carries a list; collectSelectedItems copies its
     * items back into bornStatusData before flattening.
     */
    private BornStatusAdapter bornStatusAdapter;

    // Set while a tab click scrolls the content, so the scroll listener does not re-select tabs
    private boolean scrolling = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; it
     * is used only to delay scrollRunnable.
     */
    private final Handler handler = new Handler();
    /**
     * Posted 300 ms after each tab-driven scroll. scrollToPanel removes it before posting again,
     * so this handler never holds more than one pending copy.
     */
    private final Runnable scrollRunnable = new CallDispatchRunnable(1, this);

    /**
     * Creates both view models, then registers one observer on the shared profile and one on each
     * section LiveData, all tied to the view lifecycle owner so they stop with the view and are
     * registered afresh on each new view. A section whose LiveData is null is skipped silently.
     * Each section observer stores the emitted object in its field and then binds the views of the
     * binding captured here. Returns Unit only when the final section, getPmcOther, was
     * registered; otherwise it returns null.
     */
    private final Unit observeProfile() {
        ProfileItem binding = getBinding();
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives configuration
        // changes but is not shared with the activity or with other fragments.
        historyViewModel = (app.healthprofile.ProfileViewModel) new ViewModelProvider(this).get(app.healthprofile.ProfileViewModel.class);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoped to the activity, so every fragment of that activity requesting this class gets
        // the same instance and the same profile LiveData.
        sharedViewModel = (ProfileViewModel) new ViewModelProvider(activity).get(ProfileViewModel.class);
        LiveData profileLiveData = sharedViewModel.getProfile();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Runs on every profile emission, so the menu entry, the hidden-type flag, panel
        // visibility and the loadProfile request all follow the latest response.
        final class ProfileObserver extends Lambda implements Function1 {
            public final void update(NewProfileResponse response) {
                HistoryAllergiesFragment fragment = HistoryAllergiesFragment.this;
                ProfileMenu historyAllergyMenu = null;
                // The loop stops at the first match: with two "HistoryAllergy" entries the earlier
                // one is used, and with none historyAllergyMenu stays null.
                for (Object item : (Iterable) response.getOthers().getMenu()) {
                    if (Intrinsics.areEqual(((ProfileMenu) item).getCode(), "HistoryAllergy")) {
                        historyAllergyMenu = (ProfileMenu) item;
                        break;
                    }
                }
                HistoryAllergiesFragment.setMenuItem(fragment, historyAllergyMenu);
                Collection pmcTypeCodeHiddens = (Collection) response.getOthers().getPmcTypeCodeHiddens();
                // Example: a null or empty list gives false, so the panel and tab are shown; a
                // list with one entry gives true, so both are hidden. The flag is written before
                // the visibility check reads it back.
                HistoryAllergiesFragment.setHasHiddenPmcTypes(fragment, !(pmcTypeCodeHiddens == null || pmcTypeCodeHiddens.isEmpty()));
                if (HistoryAllergiesFragment.getHasHiddenPmcTypes(fragment)) {
                    binding.panelHealth.setVisibility(View.GONE);
                    binding.radHealth.setVisibility(View.GONE);
                } else {
                    binding.panelHealth.setVisibility(View.VISIBLE);
                    binding.radHealth.setVisibility(View.VISIBLE);
                }
                app.healthprofile.ProfileViewModel viewModel = HistoryAllergiesFragment.getHistoryViewModel(fragment);
                // loadProfile is requested on every emission, including when no matching menu
                // entry was found and the argument is null.
                if (viewModel != null) {
                    viewModel.loadProfile(HistoryAllergiesFragment.getMenuItem(fragment));
                }
            }

            public ProfileObserver() {
                // The Kotlin Lambda base records an arity of 1, matching the single argument
                // invoke receives.
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                // The cast assumes the profile LiveData emits only NewProfileResponse; any other
                // value type throws ClassCastException here.
                update((NewProfileResponse) item);
                return Unit.INSTANCE;
            }
        }
        // LiveData needs an Observer, so the function object is wrapped in FunctionObserver;
        // registering with the view lifecycle owner removes it automatically when the view is
        // destroyed.
        profileLiveData.observe(viewLifecycleOwner, new FunctionObserver(new ProfileObserver()));

        // Every section block below repeats this shape: re-read historyViewModel, skip when it or
        // the section LiveData is null, otherwise register a function observer with the view
        // lifecycle owner.
        app.healthprofile.ProfileViewModel viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getConditionAtBirth();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class ConditionAtBirthObserver extends Lambda implements Function1 {
                    /**
                     * Stores the object first, then binds it. A null Value sets both text and hint
                     * to null, clearing what an earlier emission showed.
                     */
                    public final void update(ConditionAtBirth data) {
                        HistoryAllergiesFragment.setBornStatusData(HistoryAllergiesFragment.this, data);
                        // Weight and height only have their text set, leaving their hints as they
                        // are; birth defect and other problems also take the Value's placeholder
                        // as hint.
                        Value value = data.getWeight();
                        binding.edtBornWeight.setText(value != null ? value.getValue() : null);
                        value = data.getHeight();
                        binding.edtBornHeight.setText(value != null ? value.getValue() : null);
                        value = data.getDefect();
                        binding.edtBirthDefect.setText(value != null ? value.getValue() : null);
                        value = data.getDefect();
                        binding.edtBirthDefect.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOther();
                        binding.edtBirthOtherProblems.setText(value != null ? value.getValue() : null);
                        value = data.getOther();
                        binding.edtBirthOtherProblems.setHint(value != null ? value.getPlaceholder() : null);
                        // The born-status grid is rebuilt only when the list is present; a null
                        // list keeps the previous adapter and its items, which
                        // collectSelectedItems will then write back.
                        List<Value> bornStatus = data.getBornStatus();
                        if (bornStatus != null) {
                            HistoryAllergiesFragment.bindBornStatusList(HistoryAllergiesFragment.this, bornStatus);
                        }
                    }

                    public ConditionAtBirthObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((ConditionAtBirth) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new ConditionAtBirthObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getDiseasesAllergy();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class DiseaseAllergyObserver extends Lambda implements Function1 {
                    /**
                     * Binds the own allergy and disease fields hint first, then text. selected
                     * stays null unless a diseases list exists, and that null is what tells
                     * populateDiseaseList to show the summary text instead of the list.
                     */
                    public final void update(DiseaseAllergy data) {
                        HistoryAllergiesFragment.setDiseaseData(HistoryAllergiesFragment.this, data);
                        ArrayList selected = null;
                        Value value = data.getDrugAllergy();
                        binding.edtAllergyDrug.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getDrugAllergy();
                        binding.edtAllergyDrug.setText(value != null ? value.getValue() : null);
                        value = data.getChemicalAllergy();
                        binding.edtAllergyChemical.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getChemicalAllergy();
                        binding.edtAllergyChemical.setText(value != null ? value.getValue() : null);
                        value = data.getFoodAllergy();
                        binding.edtAllergyFood.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getFoodAllergy();
                        binding.edtAllergyFood.setText(value != null ? value.getValue() : null);
                        value = data.getOtherAllergy();
                        binding.edtAllergyOther.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherAllergy();
                        binding.edtAllergyOther.setText(value != null ? value.getValue() : null);
                        List<Value> diseases = data.getDiseases();
                        Value first;
                        String hint;
                        // The summary text's hint comes from the first disease's placeholder; it
                        // is null when the list is null or empty.
                        if (diseases != null && (first = (Value) CollectionsKt.firstOrNull(diseases)) != null) {
                            hint = first.getPlaceholder();
                        } else {
                            hint = null;
                        }
                        binding.tvDiseases.setHint(hint);
                        value = data.getCancer();
                        binding.edtCancer.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getCancer();
                        binding.edtCancer.setText(value != null ? value.getValue() : null);
                        value = data.getTuberculosis();
                        binding.edtTuberculosis.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getTuberculosis();
                        binding.edtTuberculosis.setText(value != null ? value.getValue() : null);
                        value = data.getOtherDisease();
                        binding.edtOtherDisease.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherDisease();
                        binding.edtOtherDisease.setText(value != null ? value.getValue() : null);
                        // Only diseases whose value equals "true", ignoring case, are listed.
                        // Example: values true, false, TRUE give two rows; an empty list gives an
                        // empty selection, which also shows the summary text.
                        List<Value> allDiseases = data.getDiseases();
                        if (allDiseases != null) {
                            selected = new ArrayList<>();
                            for (Value item : allDiseases) {
                                if (StringsKt.equals(item.getValue(), "true", true)) {
                                    selected.add(item);
                                }
                            }
                        }
                        // Goes through the static bridge to populateDiseaseList, which picks
                        // between the summary text and the checked list.
                        HistoryAllergiesFragment.bindDiseaseList(HistoryAllergiesFragment.this, selected);
                    }

                    public DiseaseAllergyObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((DiseaseAllergy) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new DiseaseAllergyObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getDisability();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class DisabilityObserver extends Lambda implements Function1 {
                    /**
                     * Seven disability fields, each bound hint first and then text; this section
                     * has no list and no picker.
                     */
                    public final void update(Disability data) {
                        HistoryAllergiesFragment.setDisabilityData(HistoryAllergiesFragment.this, data);
                        Value value = data.getHearing();
                        binding.edtHearing.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getHearing();
                        binding.edtHearing.setText(value != null ? value.getValue() : null);
                        value = data.getEye();
                        binding.edtEye.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getEye();
                        binding.edtEye.setText(value != null ? value.getValue() : null);
                        value = data.getArm();
                        binding.edtArm.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getArm();
                        binding.edtArm.setText(value != null ? value.getValue() : null);
                        value = data.getFoot();
                        binding.edtFoot.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getFoot();
                        binding.edtFoot.setText(value != null ? value.getValue() : null);
                        value = data.getLipCleft();
                        binding.edtLipCleft.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getLipCleft();
                        binding.edtLipCleft.setText(value != null ? value.getValue() : null);
                        value = data.getScoliosis();
                        binding.edtScoliosis.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getScoliosis();
                        binding.edtScoliosis.setText(value != null ? value.getValue() : null);
                        value = data.getOtherDisability();
                        binding.edtOtherDisability.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherDisability();
                        binding.edtOtherDisability.setText(value != null ? value.getValue() : null);
                    }

                    public DisabilityObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((Disability) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new DisabilityObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getDiseasesAllergyFamily();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class FamilyDiseaseAllergyObserver extends Lambda implements Function1 {
                    /**
                     * Mirror of the own-disease observer that writes into familyDiseaseData and
                     * the Fami views, so editing one group never changes the other.
                     */
                    public final void update(DiseaseAllergy data) {
                        HistoryAllergiesFragment.setFamilyDiseaseData(HistoryAllergiesFragment.this, data);
                        ArrayList selected = null;
                        Value value = data.getDrugAllergy();
                        binding.edtAllergyFamiDrug.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getDrugAllergy();
                        binding.edtAllergyFamiDrug.setText(value != null ? value.getValue() : null);
                        value = data.getChemicalAllergy();
                        binding.edtAllergyFamiChemical.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getChemicalAllergy();
                        binding.edtAllergyFamiChemical.setText(value != null ? value.getValue() : null);
                        value = data.getFoodAllergy();
                        binding.edtAllergyFamiFood.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getFoodAllergy();
                        binding.edtAllergyFamiFood.setText(value != null ? value.getValue() : null);
                        value = data.getOtherAllergy();
                        binding.edtAllergyFamiOther.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherAllergy();
                        binding.edtAllergyFamiOther.setText(value != null ? value.getValue() : null);
                        List<Value> diseases = data.getDiseases();
                        Value first;
                        String hint;
                        if (diseases != null && (first = (Value) CollectionsKt.firstOrNull(diseases)) != null) {
                            hint = first.getPlaceholder();
                        } else {
                            hint = null;
                        }
                        binding.tvDiseaseFami.setHint(hint);
                        value = data.getCancer();
                        binding.edtCancerFami.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getCancer();
                        binding.edtCancerFami.setText(value != null ? value.getValue() : null);
                        value = data.getTuberculosis();
                        binding.edtTuberculosisFami.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getTuberculosis();
                        binding.edtTuberculosisFami.setText(value != null ? value.getValue() : null);
                        value = data.getOtherDisease();
                        binding.edtOtherDiseaseFami.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherDisease();
                        binding.edtOtherDiseaseFami.setText(value != null ? value.getValue() : null);
                        // Same case-insensitive "true" filter as the own-disease list; a null
                        // diseases list keeps selected null and shows tvDiseaseFami.
                        List<Value> allDiseases = data.getDiseases();
                        if (allDiseases != null) {
                            selected = new ArrayList<>();
                            for (Value item : allDiseases) {
                                if (StringsKt.equals(item.getValue(), "true", true)) {
                                    selected.add(item);
                                }
                            }
                        }
                        HistoryAllergiesFragment.bindFamilyDiseaseList(HistoryAllergiesFragment.this, selected);
                    }

                    public FamilyDiseaseAllergyObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((DiseaseAllergy) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new FamilyDiseaseAllergyObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getSurgeryHistory();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class SurgeryHistoryObserver extends Lambda implements Function1 {
                    /**
                     * A single Value drives the surgery field; collectSelectedItems adds it to the
                     * result only when that Value is non-null.
                     */
                    public final void update(SurgeryHistoryItem data) {
                        HistoryAllergiesFragment.setSurgeryHistoryData(HistoryAllergiesFragment.this, data);
                        Value value = data.getSurgeryHistory();
                        binding.edtSurgeryHistory.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getSurgeryHistory();
                        binding.edtSurgeryHistory.setText(value != null ? value.getValue() : null);
                    }

                    public SurgeryHistoryObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((SurgeryHistoryItem) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new SurgeryHistoryObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getReproductiveHealth();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class ReproductiveHealthObserver extends Lambda implements Function1 {
                    /**
                     * Thirteen reproductive fields, each bound hint first and then text;
                     * collectSelectedItems writes the same thirteen back through bindValue.
                     */
                    public final void update(ReproductiveHealth data) {
                        HistoryAllergiesFragment.setReproductiveHealthData(HistoryAllergiesFragment.this, data);
                        Value value = data.getReproductiveType();
                        binding.edtReproductiveType.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getReproductiveType();
                        binding.edtReproductiveType.setText(value != null ? value.getValue() : null);
                        value = data.getLastNum();
                        binding.edtReproductiveLastNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getLastNum();
                        binding.edtReproductiveLastNum.setText(value != null ? value.getValue() : null);
                        value = data.getPregnancyNum();
                        binding.edtReproductivePregnancyNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getPregnancyNum();
                        binding.edtReproductivePregnancyNum.setText(value != null ? value.getValue() : null);
                        value = data.getMiscarriageNum();
                        binding.edtReproductiveMiscarriageNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getMiscarriageNum();
                        binding.edtReproductiveMiscarriageNum.setText(value != null ? value.getValue() : null);
                        value = data.getAbortionNum();
                        binding.edtReproductiveAbortionNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getAbortionNum();
                        binding.edtReproductiveAbortionNum.setText(value != null ? value.getValue() : null);
                        value = data.getChildBirthNum();
                        binding.edtReproductiveChildBirthNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getChildBirthNum();
                        binding.edtReproductiveChildBirthNum.setText(value != null ? value.getValue() : null);
                        value = data.getNormalDeliNum();
                        binding.edtReproductiveNormalDeliNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getNormalDeliNum();
                        binding.edtReproductiveNormalDeliNum.setText(value != null ? value.getValue() : null);
                        value = data.getAbdominalDeliNum();
                        binding.edtReproductiveAbdominalDeliNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getAbdominalDeliNum();
                        binding.edtReproductiveAbdominalDeliNum.setText(value != null ? value.getValue() : null);
                        value = data.getDifficultDeliNum();
                        binding.edtReproductiveDifficultDeliNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getDifficultDeliNum();
                        binding.edtReproductiveDifficultDeliNum.setText(value != null ? value.getValue() : null);
                        value = data.getFullTermBirthNum();
                        binding.edtReproductiveFullTermBirthNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getFullTermBirthNum();
                        binding.edtReproductiveFullTermBirthNum.setText(value != null ? value.getValue() : null);
                        value = data.getEarlyTermBirthNum();
                        binding.edtReproductiveEarlyTermBirthNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getEarlyTermBirthNum();
                        binding.edtReproductiveEarlyTermBirthNum.setText(value != null ? value.getValue() : null);
                        value = data.getChildrenNum();
                        binding.edtReproductiveChildrenNum.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getChildrenNum();
                        binding.edtReproductiveChildrenNum.setText(value != null ? value.getValue() : null);
                        value = data.getGynecology();
                        binding.edtReproductiveGynecology.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getGynecology();
                        binding.edtReproductiveGynecology.setText(value != null ? value.getValue() : null);
                    }

                    public ReproductiveHealthObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((ReproductiveHealth) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new ReproductiveHealthObserver()));
            }
        }
        viewModel = historyViewModel;
        if (viewModel != null) {
            LiveData liveData = viewModel.getPmcOther();
            if (liveData != null) {
                LifecycleOwner owner = getViewLifecycleOwner();
                final class OtherProblemObserver extends Lambda implements Function1 {
                    /**
                     * A single Value drives the other-problems field; like surgery it is added to
                     * the collected list only when non-null.
                     */
                    public final void update(OtherProblem data) {
                        HistoryAllergiesFragment.setOtherData(HistoryAllergiesFragment.this, data);
                        Value value = data.getOtherProblems();
                        binding.edtOtherProblems.setHint(value != null ? value.getPlaceholder() : null);
                        value = data.getOtherProblems();
                        binding.edtOtherProblems.setText(value != null ? value.getValue() : null);
                    }

                    public OtherProblemObserver() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object item) {
                        update((OtherProblem) item);
                        return Unit.INSTANCE;
                    }
                }
                liveData.observe(owner, new FunctionObserver(new OtherProblemObserver()));
                // The only path that returns Unit: every earlier null check passed and the last
                // section observer is registered.
                return Unit.INSTANCE;
            }
        }
        // Reached when the view model or getPmcOther is null; sections before it may still have
        // been registered.
        return null;
    }

    /**
     * Ends tab-scroll mode so onContentScroll resumes syncing the tabs with the scroll position;
     * reached through onScrollSettled and clearScrollFlagClick.
     */
    private static final void clearScrollFlag(HistoryAllergiesFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.scrolling = false;
    }

    /**
     * Enters tab-scroll mode, posts the scroll to the content view, and restarts the 300 ms timer
     * on scrollRunnable. Setting scrolling first makes onContentScroll ignore the events this
     * scroll produces, so the tapped tab is not replaced on the way. Removing before reposting
     * means rapid taps extend the window: taps at 0 ms and 200 ms leave a single run at 500 ms.
     */
    private final void scrollToPanel(View v) {
        scrolling = true;
        NestedScrollView contentScrollView = getBinding().contentScrollView;
        Intrinsics.checkNotNullExpressionValue(contentScrollView, "binding.contentScrollView");
        // Posting defers the work until the current UI-thread work, such as a pending layout, is
        // done, so panel positions are settled when it runs.
        contentScrollView.post(new ActionRunner(3, contentScrollView, v));
        // Drops any copy still pending from an earlier tap before the new delay starts.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, 300);
    }

    /**
     * Smooth-scrolls so the view's top reaches the top of the viewport and the horizontal offset
     * returns to 0. Example: top 1200 and scrollY 400 give smoothScrollBy(0 - scrollX, 800).
     */
    private static final void scrollContentTo(NestedScrollView $contentScrollView, View $view) {
        Intrinsics.checkNotNullParameter($contentScrollView, "$contentScrollView");
        Intrinsics.checkNotNullParameter($view, "$view");
        // getTop is measured from the view's parent, so the panel lines up only when that parent
        // begins at the scroll content's origin.
        int y = $view.getTop();
        $contentScrollView.smoothScrollBy(0 - $contentScrollView.getScrollX(), y - $contentScrollView.getScrollY());
    }

    /**
     * Checks the radio when scrollY lies within the panel's top to bottom, both ends inclusive.
     * Example: top 800 and bottom 1500 match scrollY 800 and 1500 but not 1501. The isChecked
     * guard stops every scroll step inside one panel from posting another header scroll.
     */
    private final void updateRadioForScroll(View panel, RadioButton radio, int scrollY) {
        if (scrollY >= panel.getTop() && scrollY <= panel.getBottom() && !radio.isChecked()) {
            radio.setChecked(true);
            View headerScrollView = getBinding().headerScrollView;
            Intrinsics.checkNotNullExpressionValue(headerScrollView, "binding.headerScrollView");
            // Posted so the tab strip scrolls after the checked-state change has been handled on
            // the UI thread.
            headerScrollView.post(new ActionRunner(2, headerScrollView, radio));
        }
    }

    /**
     * Scrolls the tab strip so the tab's left edge sits 30 px from the strip's left edge, keeping
     * 30 px of what precedes it in view. Example: a tab at left 400 scrolls the strip to x 370.
     */
    private static final void smoothScrollHeader(HorizontalScrollView $headerScrollView, RadioButton $header) {
        Intrinsics.checkNotNullParameter($headerScrollView, "$headerScrollView");
        Intrinsics.checkNotNullParameter($header, "$header");
        $headerScrollView.smoothScrollTo($header.getLeft() - 30, 0);
    }

    /**
     * Opens SelectionProfileActivity with the full own-disease list, checked and unchecked, under
     * request code 111, which onActivityResult matches. Does nothing until the disease observer
     * has stored data that has a non-null diseases list.
     */
    private static final void openDiseaseSelection(HistoryAllergiesFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DiseaseAllergy current = this$0.diseaseData;
        List list = null;
        if ((current != null ? current.getDiseases() : null) != null) {
            SelectionProfileActivity.Starter starter = SelectionProfileActivity.starter;
            DiseaseAllergy disease = this$0.diseaseData;
            // The whole list is passed, not only the selected items, so the picker can show every
            // option with its current state.
            starter.start(this$0, disease != null ? disease.getDiseases() : list, this$0.getString(R.string.tv_benh_co_the_nhieu_benh), 111);
        }
    }

    /**
     * Same as openDiseaseSelection but for familyDiseaseData, with its own title and request code
     * 222, so the result updates only the family group.
     */
    private static final void openFamilyDiseaseSelection(HistoryAllergiesFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DiseaseAllergy current = this$0.familyDiseaseData;
        List list = null;
        if ((current != null ? current.getDiseases() : null) != null) {
            SelectionProfileActivity.Starter starter = SelectionProfileActivity.starter;
            DiseaseAllergy familyDisease = this$0.familyDiseaseData;
            starter.start(this$0, familyDisease != null ? familyDisease.getDiseases() : list, this$0.getString(R.string.tv_benh_co_the_nhieu_benh_ngmac), 222);
        }
    }

    /**
     * From here to scrollToOther, each tab handler differs only in the panel from the captured
     * binding that it hands to scrollToPanel.
     */
    private static final void scrollToBornStatus(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelBornStatus = $this_with.panelBornStatus;
        Intrinsics.checkNotNullExpressionValue(panelBornStatus, "panelBornStatus");
        this$0.scrollToPanel(panelBornStatus);
    }

    private static final void scrollToAllergies(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelHistoryAllergies = $this_with.panelHistoryAllergies;
        Intrinsics.checkNotNullExpressionValue(panelHistoryAllergies, "panelHistoryAllergies");
        this$0.scrollToPanel(panelHistoryAllergies);
    }

    private static final void scrollToDisabilities(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelDisabilities = $this_with.panelDisabilities;
        Intrinsics.checkNotNullExpressionValue(panelDisabilities, "panelDisabilities");
        this$0.scrollToPanel(panelDisabilities);
    }

    /**
     * The health panel and its tab are GONE together when hidden types exist, so this path is
     * reachable only while the tab is visible.
     */
    private static final void scrollToHealth(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelHealth = $this_with.panelHealth;
        Intrinsics.checkNotNullExpressionValue(panelHealth, "panelHealth");
        this$0.scrollToPanel(panelHealth);
    }

    private static final void scrollToHistorySurgery(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelHistorySurgery = $this_with.panelHistorySurgery;
        Intrinsics.checkNotNullExpressionValue(panelHistorySurgery, "panelHistorySurgery");
        this$0.scrollToPanel(panelHistorySurgery);
    }

    private static final void scrollToFamilyHistory(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelFamilyHistory = $this_with.panelFamilyHistory;
        Intrinsics.checkNotNullExpressionValue(panelFamilyHistory, "panelFamilyHistory");
        this$0.scrollToPanel(panelFamilyHistory);
    }

    private static final void scrollToOther(HistoryAllergiesFragment this$0, ProfileItem $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        LinearLayout panelOther = $this_with.panelOther;
        Intrinsics.checkNotNullExpressionValue(panelOther, "panelOther");
        this$0.scrollToPanel(panelOther);
    }

    /**
     * Syncs the tabs with manual scrolling by testing scrollY against each panel in a fixed order:
     * birth, allergies, surgery, disabilities, family, health, other. When two ranges share an
     * edge, e.g. one panel's bottom and the next one's top both 1500, a scrollY of 1500 matches
     * both, and the later call in this order runs last.
     */
    private static final void onContentScroll(HistoryAllergiesFragment this$0, ProfileItem $this_with, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(v, "v");
        // During a tab-driven scroll every event returns here, so the tapped tab stays selected
        // while the animation passes over other panels.
        if (this$0.scrolling) {
            return;
        }
        // Panel bounds come from the last layout pass, the same parent-relative coordinates
        // scrollContentTo uses.
        LinearLayout panelBornStatus = $this_with.panelBornStatus;
        Intrinsics.checkNotNullExpressionValue(panelBornStatus, "panelBornStatus");
        RadioButton radBornStatus = $this_with.radBornStatus;
        Intrinsics.checkNotNullExpressionValue(radBornStatus, "radBornStatus");
        this$0.updateRadioForScroll(panelBornStatus, radBornStatus, scrollY);
        LinearLayout panelHistoryAllergies = $this_with.panelHistoryAllergies;
        Intrinsics.checkNotNullExpressionValue(panelHistoryAllergies, "panelHistoryAllergies");
        RadioButton radAllergies = $this_with.radAllergies;
        Intrinsics.checkNotNullExpressionValue(radAllergies, "radAllergies");
        this$0.updateRadioForScroll(panelHistoryAllergies, radAllergies, scrollY);
        LinearLayout panelHistorySurgery = $this_with.panelHistorySurgery;
        Intrinsics.checkNotNullExpressionValue(panelHistorySurgery, "panelHistorySurgery");
        RadioButton radHistorySurgery = $this_with.radHistorySurgery;
        Intrinsics.checkNotNullExpressionValue(radHistorySurgery, "radHistorySurgery");
        this$0.updateRadioForScroll(panelHistorySurgery, radHistorySurgery, scrollY);
        LinearLayout panelDisabilities = $this_with.panelDisabilities;
        Intrinsics.checkNotNullExpressionValue(panelDisabilities, "panelDisabilities");
        RadioButton radDisabilities = $this_with.radDisabilities;
        Intrinsics.checkNotNullExpressionValue(radDisabilities, "radDisabilities");
        this$0.updateRadioForScroll(panelDisabilities, radDisabilities, scrollY);
        LinearLayout panelFamilyHistory = $this_with.panelFamilyHistory;
        Intrinsics.checkNotNullExpressionValue(panelFamilyHistory, "panelFamilyHistory");
        RadioButton radFamilyHistory = $this_with.radFamilyHistory;
        Intrinsics.checkNotNullExpressionValue(radFamilyHistory, "radFamilyHistory");
        this$0.updateRadioForScroll(panelFamilyHistory, radFamilyHistory, scrollY);
        LinearLayout panelHealth = $this_with.panelHealth;
        Intrinsics.checkNotNullExpressionValue(panelHealth, "panelHealth");
        RadioButton radHealth = $this_with.radHealth;
        Intrinsics.checkNotNullExpressionValue(radHealth, "radHealth");
        this$0.updateRadioForScroll(panelHealth, radHealth, scrollY);
        LinearLayout panelOther = $this_with.panelOther;
        Intrinsics.checkNotNullExpressionValue(panelOther, "panelOther");
        RadioButton radOther = $this_with.radOther;
        Intrinsics.checkNotNullExpressionValue(radOther, "radOther");
        this$0.updateRadioForScroll(panelOther, radOther, scrollY);
    }

    /**
     * Rebuilds the born-status grid as two columns over the given list and keeps the new adapter
     * in bornStatusAdapter, from which collectSelectedItems reads the edited items back. Each call
     * replaces the previous adapter entirely.
     */
    private final void populateBornStatusList(List<Value> bornStatusList) {
        RecyclerView rvBornStatus = getBinding().rvBornStatus;
        Intrinsics.checkNotNullExpressionValue(rvBornStatus, "binding.rvBornStatus");
        // setHasFixedSize lets item changes skip relaying out the RecyclerView itself; disabling
        // motion-event splitting keeps a multi-finger touch from reaching two cells at once.
        rvBornStatus.setHasFixedSize(true);
        rvBornStatus.setMotionEventSplittingEnabled(false);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // call fails before the layout manager is set.
        requireContext();
        rvBornStatus.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The adapter gets the same list object the observer read from bornStatusData.
        bornStatusAdapter = new BornStatusAdapter(bornStatusList, requireContext);
        rvBornStatus.setAdapter(bornStatusAdapter);
    }

    /**
     * Switches between the summary text and the list: null or empty shows tvDiseases and hides
     * rvDisease; otherwise it hides the text and shows the given items through a new
     * DiseaseCheckAdapter. Called with selected items from both the disease observer and
     * onActivityResult.
     */
    private final void populateDiseaseList(List<Value> diseaseList) {
        ProfileItem binding = getBinding();
        // Example: null or [] shows the summary text; a list with one selected disease shows a
        // one-row list.
        if (diseaseList == null || diseaseList.isEmpty()) {
            binding.tvDiseases.setVisibility(View.VISIBLE);
            binding.rvDisease.setVisibility(View.GONE);
        } else {
            binding.tvDiseases.setVisibility(View.GONE);
            RecyclerView rvDisease = binding.rvDisease;
            rvDisease.setVisibility(View.VISIBLE);
            rvDisease.setHasFixedSize(true);
            rvDisease.setMotionEventSplittingEnabled(false);
            requireContext();
            rvDisease.setLayoutManager(new LinearLayoutManager(requireContext()));
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            rvDisease.setAdapter(new DiseaseCheckAdapter(diseaseList, requireContext));
        }
    }

    /**
     * Family twin of populateDiseaseList, toggling tvDiseaseFami and rvDiseaseFami in the same
     * way.
     */
    private final void populateFamilyDiseaseList(List<Value> familyDiseaseList) {
        ProfileItem binding = getBinding();
        if (familyDiseaseList == null || familyDiseaseList.isEmpty()) {
            binding.tvDiseaseFami.setVisibility(View.VISIBLE);
            binding.rvDiseaseFami.setVisibility(View.GONE);
        } else {
            binding.tvDiseaseFami.setVisibility(View.GONE);
            RecyclerView rvDiseaseFami = binding.rvDiseaseFami;
            rvDiseaseFami.setVisibility(View.VISIBLE);
            rvDiseaseFami.setHasFixedSize(true);
            rvDiseaseFami.setMotionEventSplittingEnabled(false);
            requireContext();
            rvDiseaseFami.setLayoutManager(new LinearLayoutManager(requireContext()));
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            rvDiseaseFami.setAdapter(new DiseaseCheckAdapter(familyDiseaseList, requireContext));
        }
    }

    /**
     * Attaches the seven tab listeners, the content scroll listener and the two disease-card
     * listeners. Every listener captures the current binding, so this must run after onCreateView
     * has built it; onViewCreated calls it again for each new view, which replaces the old
     * listeners.
     */
    private final void setEvent() {
        ProfileItem binding = getBinding();
        // Each tab gets its own index, 0 to 6, so one listener class can serve all seven tabs.
        binding.radBornStatus.setOnClickListener(new ProfileClickListener(this, binding, 0));
        binding.radAllergies.setOnClickListener(new ProfileClickListener(this, binding, 1));
        binding.radDisabilities.setOnClickListener(new ProfileClickListener(this, binding, 2));
        binding.radHealth.setOnClickListener(new ProfileClickListener(this, binding, 3));
        binding.radHistorySurgery.setOnClickListener(new ProfileClickListener(this, binding, 4));
        binding.radFamilyHistory.setOnClickListener(new ProfileClickListener(this, binding, 5));
        binding.radOther.setOnClickListener(new ProfileClickListener(this, binding, 6));
        // Every scroll change goes through dispatchContentScroll to onContentScroll, which returns
        // at once while scrolling is true.
        binding.contentScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                dispatchContentScroll(this, binding, v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Indices 0 and 1 separate the own-disease card from the family card.
        binding.panelDisease.setOnClickListener(new ProfileV2ClickListener(this, 0));
        binding.panelDiseaseFami.setOnClickListener(new ProfileV2ClickListener(this, 1));
    }

    /**
     * Pushes the on-screen form back into the stored section objects and returns them flattened in
     * a fixed order: birth, own disease, family disease, disability, surgery, other, reproductive.
     * Sections whose data never arrived add nothing, so the result is empty when no section has
     * loaded. Needs a live view, because getBinding throws after onDestroyView.
     */
    public final ArrayList<Value> collectSelectedItems() {
        ProfileItem binding = getBinding();
        ConditionAtBirth bornStatus = bornStatusData;
        // Copies the grid adapter's current items onto bornStatusData before flattening. When no
        // adapter was ever created the list is set to null.
        if (bornStatus != null) {
            BornStatusAdapter adapter = bornStatusAdapter;
            bornStatus.setBornStatus(adapter != null ? adapter.getItems() : null);
        }
        // Each block below hands a stored Value and its EditText to ParcelHelper.bindValue and
        // skips fields whose Value is null; all of these calls finish before flattening begins.
        Value weight = bornStatusData != null ? bornStatusData.getWeight() : null;
        if (weight != null) {
            ParcelHelper.bindValue(binding.edtBornWeight, weight);
        }
        Value height = bornStatusData != null ? bornStatusData.getHeight() : null;
        if (height != null) {
            ParcelHelper.bindValue(binding.edtBornHeight, height);
        }
        Value birthOther = bornStatusData != null ? bornStatusData.getOther() : null;
        if (birthOther != null) {
            ParcelHelper.bindValue(binding.edtBirthOtherProblems, birthOther);
        }
        Value defect = bornStatusData != null ? bornStatusData.getDefect() : null;
        if (defect != null) {
            ParcelHelper.bindValue(binding.edtBirthDefect, defect);
        }
        // Own allergy and disease fields, read from diseaseData and paired with the non-Fami
        // EditTexts.
        Value drug = diseaseData != null ? diseaseData.getDrugAllergy() : null;
        if (drug != null) {
            ParcelHelper.bindValue(binding.edtAllergyDrug, drug);
        }
        Value chemical = diseaseData != null ? diseaseData.getChemicalAllergy() : null;
        if (chemical != null) {
            ParcelHelper.bindValue(binding.edtAllergyChemical, chemical);
        }
        Value food = diseaseData != null ? diseaseData.getFoodAllergy() : null;
        if (food != null) {
            ParcelHelper.bindValue(binding.edtAllergyFood, food);
        }
        Value allergyOther = diseaseData != null ? diseaseData.getOtherAllergy() : null;
        if (allergyOther != null) {
            ParcelHelper.bindValue(binding.edtAllergyOther, allergyOther);
        }
        Value cancer = diseaseData != null ? diseaseData.getCancer() : null;
        if (cancer != null) {
            ParcelHelper.bindValue(binding.edtCancer, cancer);
        }
        Value tuberculosis = diseaseData != null ? diseaseData.getTuberculosis() : null;
        if (tuberculosis != null) {
            ParcelHelper.bindValue(binding.edtTuberculosis, tuberculosis);
        }
        Value otherDisease = diseaseData != null ? diseaseData.getOtherDisease() : null;
        if (otherDisease != null) {
            ParcelHelper.bindValue(binding.edtOtherDisease, otherDisease);
        }
        // Family fields pair familyDiseaseData with the Fami EditTexts only, never with the
        // own-disease views.
        Value familyDrug = familyDiseaseData != null ? familyDiseaseData.getDrugAllergy() : null;
        if (familyDrug != null) {
            ParcelHelper.bindValue(binding.edtAllergyFamiDrug, familyDrug);
        }
        Value familyChemical = familyDiseaseData != null ? familyDiseaseData.getChemicalAllergy() : null;
        if (familyChemical != null) {
            ParcelHelper.bindValue(binding.edtAllergyFamiChemical, familyChemical);
        }
        Value familyFood = familyDiseaseData != null ? familyDiseaseData.getFoodAllergy() : null;
        if (familyFood != null) {
            ParcelHelper.bindValue(binding.edtAllergyFamiFood, familyFood);
        }
        Value familyAllergyOther = familyDiseaseData != null ? familyDiseaseData.getOtherAllergy() : null;
        if (familyAllergyOther != null) {
            ParcelHelper.bindValue(binding.edtAllergyFamiOther, familyAllergyOther);
        }
        Value familyCancer = familyDiseaseData != null ? familyDiseaseData.getCancer() : null;
        if (familyCancer != null) {
            ParcelHelper.bindValue(binding.edtCancerFami, familyCancer);
        }
        Value familyTuberculosis = familyDiseaseData != null ? familyDiseaseData.getTuberculosis() : null;
        if (familyTuberculosis != null) {
            ParcelHelper.bindValue(binding.edtTuberculosisFami, familyTuberculosis);
        }
        Value familyOtherDisease = familyDiseaseData != null ? familyDiseaseData.getOtherDisease() : null;
        if (familyOtherDisease != null) {
            ParcelHelper.bindValue(binding.edtOtherDiseaseFami, familyOtherDisease);
        }
        // Seven disability fields, written in a different order than they were bound; each pair
        // touches only its own view and Value.
        Value hearing = disabilityData != null ? disabilityData.getHearing() : null;
        if (hearing != null) {
            ParcelHelper.bindValue(binding.edtHearing, hearing);
        }
        Value eye = disabilityData != null ? disabilityData.getEye() : null;
        if (eye != null) {
            ParcelHelper.bindValue(binding.edtEye, eye);
        }
        Value arm = disabilityData != null ? disabilityData.getArm() : null;
        if (arm != null) {
            ParcelHelper.bindValue(binding.edtArm, arm);
        }
        Value foot = disabilityData != null ? disabilityData.getFoot() : null;
        if (foot != null) {
            ParcelHelper.bindValue(binding.edtFoot, foot);
        }
        Value scoliosis = disabilityData != null ? disabilityData.getScoliosis() : null;
        if (scoliosis != null) {
            ParcelHelper.bindValue(binding.edtScoliosis, scoliosis);
        }
        Value lipCleft = disabilityData != null ? disabilityData.getLipCleft() : null;
        if (lipCleft != null) {
            ParcelHelper.bindValue(binding.edtLipCleft, lipCleft);
        }
        Value otherDisability = disabilityData != null ? disabilityData.getOtherDisability() : null;
        if (otherDisability != null) {
            ParcelHelper.bindValue(binding.edtOtherDisability, otherDisability);
        }
        // Surgery and other problems each have a single Value.
        Value surgeryHistory = surgeryHistoryData != null ? surgeryHistoryData.getSurgeryHistory() : null;
        if (surgeryHistory != null) {
            ParcelHelper.bindValue(binding.edtSurgeryHistory, surgeryHistory);
        }
        Value otherProblems = otherData != null ? otherData.getOtherProblems() : null;
        if (otherProblems != null) {
            ParcelHelper.bindValue(binding.edtOtherProblems, otherProblems);
        }
        // Thirteen reproductive fields, ending with lastNum, which was bound second but is written
        // last here.
        Value reproductiveType = reproductiveHealthData != null ? reproductiveHealthData.getReproductiveType() : null;
        if (reproductiveType != null) {
            ParcelHelper.bindValue(binding.edtReproductiveType, reproductiveType);
        }
        Value pregnancyNum = reproductiveHealthData != null ? reproductiveHealthData.getPregnancyNum() : null;
        if (pregnancyNum != null) {
            ParcelHelper.bindValue(binding.edtReproductivePregnancyNum, pregnancyNum);
        }
        Value miscarriageNum = reproductiveHealthData != null ? reproductiveHealthData.getMiscarriageNum() : null;
        if (miscarriageNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveMiscarriageNum, miscarriageNum);
        }
        Value abortionNum = reproductiveHealthData != null ? reproductiveHealthData.getAbortionNum() : null;
        if (abortionNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveAbortionNum, abortionNum);
        }
        Value childBirthNum = reproductiveHealthData != null ? reproductiveHealthData.getChildBirthNum() : null;
        if (childBirthNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveChildBirthNum, childBirthNum);
        }
        Value normalDeliNum = reproductiveHealthData != null ? reproductiveHealthData.getNormalDeliNum() : null;
        if (normalDeliNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveNormalDeliNum, normalDeliNum);
        }
        Value abdominalDeliNum = reproductiveHealthData != null ? reproductiveHealthData.getAbdominalDeliNum() : null;
        if (abdominalDeliNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveAbdominalDeliNum, abdominalDeliNum);
        }
        Value difficultDeliNum = reproductiveHealthData != null ? reproductiveHealthData.getDifficultDeliNum() : null;
        if (difficultDeliNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveDifficultDeliNum, difficultDeliNum);
        }
        Value fullTermBirthNum = reproductiveHealthData != null ? reproductiveHealthData.getFullTermBirthNum() : null;
        if (fullTermBirthNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveFullTermBirthNum, fullTermBirthNum);
        }
        Value earlyTermBirthNum = reproductiveHealthData != null ? reproductiveHealthData.getEarlyTermBirthNum() : null;
        if (earlyTermBirthNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveEarlyTermBirthNum, earlyTermBirthNum);
        }
        Value childrenNum = reproductiveHealthData != null ? reproductiveHealthData.getChildrenNum() : null;
        if (childrenNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveChildrenNum, childrenNum);
        }
        Value gynecology = reproductiveHealthData != null ? reproductiveHealthData.getGynecology() : null;
        if (gynecology != null) {
            ParcelHelper.bindValue(binding.edtReproductiveGynecology, gynecology);
        }
        Value lastNum = reproductiveHealthData != null ? reproductiveHealthData.getLastNum() : null;
        if (lastNum != null) {
            ParcelHelper.bindValue(binding.edtReproductiveLastNum, lastNum);
        }
        // Flattening starts only after every bindValue call above has run.
        ArrayList list = new ArrayList<>();
        ConditionAtBirth conditionAtBirth = bornStatusData;
        if (conditionAtBirth != null) {
            ArrayList<Value> items = conditionAtBirth.toList();
            // Intrinsics.checkNotNull throws NullPointerException if a section's toList returns
            // null instead of letting the section add nothing.
            Intrinsics.checkNotNull(items);
            list.addAll(items);
        }
        DiseaseAllergy disease = diseaseData;
        if (disease != null) {
            ArrayList<Value> items = disease.toList();
            Intrinsics.checkNotNull(items);
            list.addAll(items);
        }
        DiseaseAllergy familyDisease = familyDiseaseData;
        if (familyDisease != null) {
            ArrayList<Value> items = familyDisease.toList();
            Intrinsics.checkNotNull(items);
            list.addAll(items);
        }
        Disability disability = disabilityData;
        if (disability != null) {
            ArrayList<Value> items = disability.toList();
            Intrinsics.checkNotNull(items);
            list.addAll(items);
        }
        SurgeryHistoryItem surgery = surgeryHistoryData;
        // Surgery is added as one Value and only when present, so a stored section with a null
        // Value adds nothing to the list.
        if ((surgery != null ? surgery.getSurgeryHistory() : null) != null) {
            SurgeryHistoryItem currentSurgery = surgeryHistoryData;
            Value surgeryValue = currentSurgery != null ? currentSurgery.getSurgeryHistory() : null;
            Intrinsics.checkNotNull(surgeryValue);
            list.add(surgeryValue);
        }
        OtherProblem other = otherData;
        if ((other != null ? other.getOtherProblems() : null) != null) {
            OtherProblem currentOther = otherData;
            Value otherValue = currentOther != null ? currentOther.getOtherProblems() : null;
            Intrinsics.checkNotNull(otherValue);
            list.add(otherValue);
        }
        ReproductiveHealth reproductiveHealth = reproductiveHealthData;
        if (reproductiveHealth != null) {
            ArrayList<Value> items = reproductiveHealth.toList();
            Intrinsics.checkNotNull(items);
            list.addAll(items);
        }
        // A new ArrayList is built on each call; its elements are the Values the stored sections
        // supply.
        return list;
    }

    /**
     * Takes the picker's result: request 111 updates the own-disease group and 222 the family
     * group, while other codes and non-OK results are ignored. The full returned "options" list
     * replaces the stored diseases so the next picker opens with it, while only items whose value
     * is "true", ignoring case, are shown. Example: options true, false, True store three items
     * and show two rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves both the stored lists and the form
        // unchanged.
        if (resultCode == -1) {
            ArrayList selected = null;
            // With no Intent or no "options" extra, options and selected stay null: the stored
            // diseases become null and the summary text is shown.
            ArrayList options = data != null ? data.getParcelableArrayListExtra("options") : null;
            if (options != null) {
                selected = new ArrayList<>();
                for (Object option : options) {
                    if (StringsKt.equals(((Value) option).getValue(), "true", true)) {
                        selected.add(option);
                    }
                }
            }
            // Dispatches on the code the matching open method used; the data object is updated
            // before the list is rebuilt from selected.
            if (requestCode != 111) {
                if (requestCode == 222) {
                    DiseaseAllergy familyDisease = familyDiseaseData;
                    if (familyDisease != null) {
                        familyDisease.setDiseases(options);
                    }
                    populateFamilyDiseaseList(selected);
                }
            } else {
                DiseaseAllergy disease = diseaseData;
                if (disease != null) {
                    disease.setDiseases(options);
                }
                populateDiseaseList(selected);
            }
        }
    }

    /**
     * Inflates the layout and builds the ProfileItem binding by finding every required child view
     * by id. The labeled block exits at the first missing view, so nothing is bound unless all are
     * found. The root is cast to LinearLayout, so the layout's root element must be one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_history_allergies, container, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId;
        missing: {
            // missingId is set before each lookup, so whichever break fires already holds the id
            // of the view that failed.
            missingId = R.id.contentScrollView;
            NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.contentScrollView);
            if (contentScrollView == null) {
                break missing;
            }
            missingId = R.id.edtAllergyChemical;
            EditText edtAllergyChemical = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyChemical);
            if (edtAllergyChemical == null) {
                break missing;
            }
            missingId = R.id.edtAllergyDrug;
            EditText edtAllergyDrug = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyDrug);
            if (edtAllergyDrug == null) {
                break missing;
            }
            missingId = R.id.edtAllergyFamiChemical;
            EditText edtAllergyFamiChemical = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyFamiChemical);
            if (edtAllergyFamiChemical == null) {
                break missing;
            }
            missingId = R.id.edtAllergyFamiDrug;
            EditText edtAllergyFamiDrug = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyFamiDrug);
            if (edtAllergyFamiDrug == null) {
                break missing;
            }
            missingId = R.id.edtAllergyFamiFood;
            EditText edtAllergyFamiFood = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyFamiFood);
            if (edtAllergyFamiFood == null) {
                break missing;
            }
            missingId = R.id.edtAllergyFamiOther;
            EditText edtAllergyFamiOther = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyFamiOther);
            if (edtAllergyFamiOther == null) {
                break missing;
            }
            missingId = R.id.edtAllergyFood;
            EditText edtAllergyFood = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyFood);
            if (edtAllergyFood == null) {
                break missing;
            }
            missingId = R.id.edtAllergyOther;
            EditText edtAllergyOther = (EditText) ViewBindings.findChildViewById(view, R.id.edtAllergyOther);
            if (edtAllergyOther == null) {
                break missing;
            }
            missingId = R.id.edtArm;
            EditText edtArm = (EditText) ViewBindings.findChildViewById(view, R.id.edtArm);
            if (edtArm == null) {
                break missing;
            }
            missingId = R.id.edtBirthDefect;
            EditText edtBirthDefect = (EditText) ViewBindings.findChildViewById(view, R.id.edtBirthDefect);
            if (edtBirthDefect == null) {
                break missing;
            }
            missingId = R.id.edtBirthOtherProblems;
            EditText edtBirthOtherProblems = (EditText) ViewBindings.findChildViewById(view, R.id.edtBirthOtherProblems);
            if (edtBirthOtherProblems == null) {
                break missing;
            }
            missingId = R.id.edtBornHeight;
            EditText edtBornHeight = (EditText) ViewBindings.findChildViewById(view, R.id.edtBornHeight);
            if (edtBornHeight == null) {
                break missing;
            }
            missingId = R.id.edtBornWeight;
            EditText edtBornWeight = (EditText) ViewBindings.findChildViewById(view, R.id.edtBornWeight);
            if (edtBornWeight == null) {
                break missing;
            }
            missingId = R.id.edtCancer;
            EditText edtCancer = (EditText) ViewBindings.findChildViewById(view, R.id.edtCancer);
            if (edtCancer == null) {
                break missing;
            }
            missingId = R.id.edtCancerFami;
            EditText edtCancerFami = (EditText) ViewBindings.findChildViewById(view, R.id.edtCancerFami);
            if (edtCancerFami == null) {
                break missing;
            }
            missingId = R.id.edtEye;
            EditText edtEye = (EditText) ViewBindings.findChildViewById(view, R.id.edtEye);
            if (edtEye == null) {
                break missing;
            }
            missingId = R.id.edtFoot;
            EditText edtFoot = (EditText) ViewBindings.findChildViewById(view, R.id.edtFoot);
            if (edtFoot == null) {
                break missing;
            }
            missingId = R.id.edtHearing;
            EditText edtHearing = (EditText) ViewBindings.findChildViewById(view, R.id.edtHearing);
            if (edtHearing == null) {
                break missing;
            }
            missingId = R.id.edtLipCleft;
            EditText edtLipCleft = (EditText) ViewBindings.findChildViewById(view, R.id.edtLipCleft);
            if (edtLipCleft == null) {
                break missing;
            }
            missingId = R.id.edtOtherDisability;
            EditText edtOtherDisability = (EditText) ViewBindings.findChildViewById(view, R.id.edtOtherDisability);
            if (edtOtherDisability == null) {
                break missing;
            }
            missingId = R.id.edtOtherDisease;
            EditText edtOtherDisease = (EditText) ViewBindings.findChildViewById(view, R.id.edtOtherDisease);
            if (edtOtherDisease == null) {
                break missing;
            }
            missingId = R.id.edtOtherDiseaseFami;
            EditText edtOtherDiseaseFami = (EditText) ViewBindings.findChildViewById(view, R.id.edtOtherDiseaseFami);
            if (edtOtherDiseaseFami == null) {
                break missing;
            }
            missingId = R.id.edtOtherProblems;
            EditText edtOtherProblems = (EditText) ViewBindings.findChildViewById(view, R.id.edtOtherProblems);
            if (edtOtherProblems == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveAbdominalDeliNum;
            EditText edtReproductiveAbdominalDeliNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveAbdominalDeliNum);
            if (edtReproductiveAbdominalDeliNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveAbortionNum;
            EditText edtReproductiveAbortionNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveAbortionNum);
            if (edtReproductiveAbortionNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveChildBirthNum;
            EditText edtReproductiveChildBirthNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveChildBirthNum);
            if (edtReproductiveChildBirthNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveChildrenNum;
            EditText edtReproductiveChildrenNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveChildrenNum);
            if (edtReproductiveChildrenNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveDifficultDeliNum;
            EditText edtReproductiveDifficultDeliNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveDifficultDeliNum);
            if (edtReproductiveDifficultDeliNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveEarlyTermBirthNum;
            EditText edtReproductiveEarlyTermBirthNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveEarlyTermBirthNum);
            if (edtReproductiveEarlyTermBirthNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveFullTermBirthNum;
            EditText edtReproductiveFullTermBirthNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveFullTermBirthNum);
            if (edtReproductiveFullTermBirthNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveGynecology;
            EditText edtReproductiveGynecology = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveGynecology);
            if (edtReproductiveGynecology == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveLastNum;
            EditText edtReproductiveLastNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveLastNum);
            if (edtReproductiveLastNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveMiscarriageNum;
            EditText edtReproductiveMiscarriageNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveMiscarriageNum);
            if (edtReproductiveMiscarriageNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveNormalDeliNum;
            EditText edtReproductiveNormalDeliNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveNormalDeliNum);
            if (edtReproductiveNormalDeliNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductivePregnancyNum;
            EditText edtReproductivePregnancyNum = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductivePregnancyNum);
            if (edtReproductivePregnancyNum == null) {
                break missing;
            }
            missingId = R.id.edtReproductiveType;
            EditText edtReproductiveType = (EditText) ViewBindings.findChildViewById(view, R.id.edtReproductiveType);
            if (edtReproductiveType == null) {
                break missing;
            }
            missingId = R.id.edtScoliosis;
            EditText edtScoliosis = (EditText) ViewBindings.findChildViewById(view, R.id.edtScoliosis);
            if (edtScoliosis == null) {
                break missing;
            }
            missingId = R.id.edtSurgeryHistory;
            EditText edtSurgeryHistory = (EditText) ViewBindings.findChildViewById(view, R.id.edtSurgeryHistory);
            if (edtSurgeryHistory == null) {
                break missing;
            }
            missingId = R.id.edtTuberculosis;
            EditText edtTuberculosis = (EditText) ViewBindings.findChildViewById(view, R.id.edtTuberculosis);
            if (edtTuberculosis == null) {
                break missing;
            }
            missingId = R.id.edtTuberculosisFami;
            EditText edtTuberculosisFami = (EditText) ViewBindings.findChildViewById(view, R.id.edtTuberculosisFami);
            if (edtTuberculosisFami == null) {
                break missing;
            }
            missingId = R.id.headerScrollView;
            HorizontalScrollView headerScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.headerScrollView);
            if (headerScrollView == null) {
                break missing;
            }
            // lblHeight, lblWeight and, further down, radioGroup are only checked for presence;
            // ProfileItem keeps no reference to them.
            missingId = R.id.lblHeight;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.lblHeight) == null) {
                break missing;
            }
            missingId = R.id.lblWeight;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.lblWeight) == null) {
                break missing;
            }
            missingId = R.id.panelBornStatus;
            LinearLayout panelBornStatus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelBornStatus);
            if (panelBornStatus == null) {
                break missing;
            }
            missingId = R.id.panelDisabilities;
            LinearLayout panelDisabilities = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelDisabilities);
            if (panelDisabilities == null) {
                break missing;
            }
            missingId = R.id.panelDisease;
            MaterialCardView panelDisease = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.panelDisease);
            if (panelDisease == null) {
                break missing;
            }
            missingId = R.id.panelDiseaseFami;
            MaterialCardView panelDiseaseFami = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.panelDiseaseFami);
            if (panelDiseaseFami == null) {
                break missing;
            }
            missingId = R.id.panelFamilyHistory;
            LinearLayout panelFamilyHistory = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelFamilyHistory);
            if (panelFamilyHistory == null) {
                break missing;
            }
            missingId = R.id.panelHealth;
            LinearLayout panelHealth = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelHealth);
            if (panelHealth == null) {
                break missing;
            }
            missingId = R.id.panelHistoryAllergies;
            LinearLayout panelHistoryAllergies = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelHistoryAllergies);
            if (panelHistoryAllergies == null) {
                break missing;
            }
            missingId = R.id.panelHistorySurgery;
            LinearLayout panelHistorySurgery = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelHistorySurgery);
            if (panelHistorySurgery == null) {
                break missing;
            }
            missingId = R.id.panelOther;
            LinearLayout panelOther = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelOther);
            if (panelOther == null) {
                break missing;
            }
            missingId = R.id.radAllergies;
            RadioButton radAllergies = (RadioButton) ViewBindings.findChildViewById(view, R.id.radAllergies);
            if (radAllergies == null) {
                break missing;
            }
            missingId = R.id.radBornStatus;
            RadioButton radBornStatus = (RadioButton) ViewBindings.findChildViewById(view, R.id.radBornStatus);
            if (radBornStatus == null) {
                break missing;
            }
            missingId = R.id.radDisabilities;
            RadioButton radDisabilities = (RadioButton) ViewBindings.findChildViewById(view, R.id.radDisabilities);
            if (radDisabilities == null) {
                break missing;
            }
            missingId = R.id.radFamilyHistory;
            RadioButton radFamilyHistory = (RadioButton) ViewBindings.findChildViewById(view, R.id.radFamilyHistory);
            if (radFamilyHistory == null) {
                break missing;
            }
            missingId = R.id.radHealth;
            RadioButton radHealth = (RadioButton) ViewBindings.findChildViewById(view, R.id.radHealth);
            if (radHealth == null) {
                break missing;
            }
            missingId = R.id.radHistorySurgery;
            RadioButton radHistorySurgery = (RadioButton) ViewBindings.findChildViewById(view, R.id.radHistorySurgery);
            if (radHistorySurgery == null) {
                break missing;
            }
            missingId = R.id.radOther;
            RadioButton radOther = (RadioButton) ViewBindings.findChildViewById(view, R.id.radOther);
            if (radOther == null) {
                break missing;
            }
            missingId = R.id.radioGroup;
            if ((RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup) == null) {
                break missing;
            }
            missingId = R.id.rvBornStatus;
            RecyclerView rvBornStatus = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvBornStatus);
            if (rvBornStatus == null) {
                break missing;
            }
            missingId = R.id.rvDisease;
            RecyclerView rvDisease = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvDisease);
            if (rvDisease == null) {
                break missing;
            }
            missingId = R.id.rvDiseaseFami;
            RecyclerView rvDiseaseFami = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvDiseaseFami);
            if (rvDiseaseFami == null) {
                break missing;
            }
            missingId = R.id.tvDiseaseFami;
            TextView tvDiseaseFami = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiseaseFami);
            if (tvDiseaseFami == null) {
                break missing;
            }
            missingId = R.id.tvDiseases;
            TextView tvDiseases = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiseases);
            if (tvDiseases == null) {
                break missing;
            }
            // This cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) view;
            // The argument order must match ProfileItem's constructor exactly; many arguments
            // share a type (EditText, LinearLayout, RadioButton), so a swap would compile and bind
            // the wrong view.
            binding = new ProfileItem(root, contentScrollView, edtAllergyChemical, edtAllergyDrug, edtAllergyFamiChemical,
                    edtAllergyFamiDrug, edtAllergyFamiFood, edtAllergyFamiOther, edtAllergyFood, edtAllergyOther,
                    edtArm, edtBirthDefect, edtBirthOtherProblems, edtBornHeight, edtBornWeight,
                    edtCancer, edtCancerFami, edtEye, edtFoot, edtHearing,
                    edtLipCleft, edtOtherDisability, edtOtherDisease, edtOtherDiseaseFami, edtOtherProblems,
                    edtReproductiveAbdominalDeliNum, edtReproductiveAbortionNum, edtReproductiveChildBirthNum,
                    edtReproductiveChildrenNum, edtReproductiveDifficultDeliNum, edtReproductiveEarlyTermBirthNum,
                    edtReproductiveFullTermBirthNum, edtReproductiveGynecology, edtReproductiveLastNum,
                    edtReproductiveMiscarriageNum, edtReproductiveNormalDeliNum, edtReproductivePregnancyNum,
                    edtReproductiveType, edtScoliosis, edtSurgeryHistory, edtTuberculosis,
                    edtTuberculosisFami, headerScrollView, panelBornStatus, panelDisabilities,
                    panelDisease, panelDiseaseFami, panelFamilyHistory, panelHealth, panelHistoryAllergies,
                    panelHistorySurgery, panelOther, radAllergies, radBornStatus,
                    radDisabilities, radFamilyHistory, radHealth, radHistorySurgery,
                    radOther, rvBornStatus, rvDisease, rvDiseaseFami, tvDiseaseFami,
                    tvDiseases);
            return root;
        }
        // getResourceName returns the full package:type/name form, so the crash message names the
        // missing view exactly.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Drops the binding together with the view. Observers tied to the view lifecycle are removed
     * as that lifecycle ends; any later call that reaches getBinding throws NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs for every new view: listeners are attached first, then fresh view models and observers.
     * Both steps read getBinding, which onCreateView has already filled or thrown.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setEvent goes first so the tabs and disease cards are wired before any section data
        // arrives.
        setEvent();
        observeProfile();
    }

    /**
     * Public static entry points for tab clicks; each forwards to the matching private scroll
     * method with the same fragment, binding and clicked view.
     */
    public static void onHistorySurgeryTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToHistorySurgery(fragment, binding, view);
    }

    public static void onFamilyHistoryTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToFamilyHistory(fragment, binding, view);
    }

    public static void onHealthTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToHealth(fragment, binding, view);
    }

    /**
     * Entry point for the own-disease card; it opens the picker under request code 111.
     */
    public static void onDiseaseClick(HistoryAllergiesFragment fragment, View view) {
        openDiseaseSelection(fragment, view);
    }

    /**
     * Static accessors used by the local ProfileObserver; they read or write the private fields
     * directly, with no other effect.
     */
    public static final boolean getHasHiddenPmcTypes(HistoryAllergiesFragment fragment) {
        return fragment.hasHiddenPmcTypes;
    }

    public static final ProfileMenu getMenuItem(HistoryAllergiesFragment fragment) {
        return fragment.menuItem;
    }

    public static final app.healthprofile.ProfileViewModel getHistoryViewModel(HistoryAllergiesFragment fragment) {
        return fragment.historyViewModel;
    }

    /**
     * Setters that each section observer calls before binding views, so the stored object is
     * always the one just shown.
     */
    public static final void setBornStatusData(HistoryAllergiesFragment fragment, ConditionAtBirth data) {
        fragment.bornStatusData = data;
    }

    public static final void setDisabilityData(HistoryAllergiesFragment fragment, Disability data) {
        fragment.disabilityData = data;
    }

    public static final void setDiseaseData(HistoryAllergiesFragment fragment, DiseaseAllergy data) {
        fragment.diseaseData = data;
    }

    public static final void setFamilyDiseaseData(HistoryAllergiesFragment fragment, DiseaseAllergy data) {
        fragment.familyDiseaseData = data;
    }

    public static final void setHasHiddenPmcTypes(HistoryAllergiesFragment fragment, boolean hidden) {
        fragment.hasHiddenPmcTypes = hidden;
    }

    public static final void setMenuItem(HistoryAllergiesFragment fragment, ProfileMenu menu) {
        fragment.menuItem = menu;
    }

    public static final void setOtherData(HistoryAllergiesFragment fragment, OtherProblem data) {
        fragment.otherData = data;
    }

    public static final void setReproductiveHealthData(HistoryAllergiesFragment fragment, ReproductiveHealth data) {
        fragment.reproductiveHealthData = data;
    }

    public static final void setSurgeryHistoryData(HistoryAllergiesFragment fragment, SurgeryHistoryItem data) {
        fragment.surgeryHistoryData = data;
    }

    /**
     * Forwarders from the observers to the populate methods. A null list reaches the disease
     * variants and shows their summary text, while bindBornStatusList is called only with a
     * non-null list.
     */
    public static final void bindBornStatusList(HistoryAllergiesFragment fragment, List list) {
        fragment.populateBornStatusList(list);
    }

    public static final void bindDiseaseList(HistoryAllergiesFragment fragment, List list) {
        fragment.populateDiseaseList(list);
    }

    public static final void bindFamilyDiseaseList(HistoryAllergiesFragment fragment, List list) {
        fragment.populateFamilyDiseaseList(list);
    }

    /**
     * Returns the non-null view binding; Intrinsics.checkNotNull throws NullPointerException
     * outside the span from onCreateView to onDestroyView.
     */
    private final ProfileItem getBinding() {
        ProfileItem binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        return binding2;
    }

    public static void onAllergiesTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToAllergies(fragment, binding, view);
    }

    public static void onOtherTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToOther(fragment, binding, view);
    }

    /**
     * Static bridges for posted scroll actions; each one calls its private static helper with the
     * same arguments.
     */
    public static void postHeaderScroll(HorizontalScrollView view, RadioButton button) {
        smoothScrollHeader(view, button);
    }

    public static void postContentScroll(NestedScrollView view, View target) {
        scrollContentTo(view, target);
    }

    public static void onDisabilitiesTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToDisabilities(fragment, binding, view);
    }

    /**
     * Receives all of the scroll listener's arguments, but only scrollY drives the tab selection
     * further down.
     */
    public static void dispatchContentScroll(HistoryAllergiesFragment fragment, ProfileItem binding, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onContentScroll(fragment, binding, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * The point where tab-scroll mode ends; after this, manual scrolling updates the tabs again.
     */
    public static void onScrollSettled(HistoryAllergiesFragment fragment) {
        clearScrollFlag(fragment);
    }

    public static void onBornStatusTabClick(HistoryAllergiesFragment fragment, ProfileItem binding, View view) {
        scrollToBornStatus(fragment, binding, view);
    }

    public static void onFamilyDiseaseClick(HistoryAllergiesFragment fragment, View view) {
        openFamilyDiseaseSelection(fragment, view);
    }

    // The scroll bridges above under the names ActionRunner and CallDispatchRunnable use.
    public static void smoothScrollHeaderClick(HorizontalScrollView view, RadioButton button) {
        // These three each call the bridge named just above them, so each path ends in the same
        // private helper.
        postHeaderScroll(view, button);
    }

    public static void scrollContentToClick(NestedScrollView view, View target) {
        postContentScroll(view, target);
    }

    /**
     * Ends in clearScrollFlag by way of onScrollSettled.
     */
    public static void clearScrollFlagClick(HistoryAllergiesFragment fragment) {
        onScrollSettled(fragment);
    }
}
