/*
 * Builds an exposure-factor form for a health profile, with radio choices for smoking, drinking,
 * drugs and exercise and text fields for occupational contact and other risks. onCreateView binds
 * the views by hand, and onViewCreated gets the activity-scoped ProfileViewModel and observes its
 * profile response. applyProfileResponse, made public through invokeApplyProfile, runs one setup
 * per section of the "Exposure" menu. Each setup filters that section's options, restores them
 * onto the views and pushes them to a view-model LiveData. Radio clicks return through static
 * handlers into selectOption, and text watchers write edits back onto the option objects.
 */
package app.chat.media;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import chat.LiveDataObserver;

import app.healthprofile.Detail2;
import app.healthprofile.ProfileItem;
import app.healthprofile.ProfileMenu;
import app.healthprofile.ProfileV2;
import app.healthprofile.Title;
import app.healthprofile.TitleValue;
import app.healthprofile.Value;

import kotlin.jvm.internal.Intrinsics;

import binding.ExposureFactorBinding;

import app.ui.click.BaseFragment;

import profile.ProfileViewModel;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;

public final class ExposureFactorFragment extends BaseFragment {
    /**
     * View holder built by hand in onCreateView. It is non-null only from a successful
     * onCreateView until onDestroyView; outside that window getBinding fails with a
     * NullPointerException.
     */
    private ExposureFactorBinding binding;

    // Giữ ViewModel 1 lần duy nhất cho fragment (gắn vào activity)
    private ProfileViewModel userVM;
    /**
     * Profile from the response most recently handed to applyProfileResponse; each call overwrites
     * it.
     */
    private ProfileV2 profile;

    // ===== Helpers =====

    private List<Detail2> getDetails(List<ProfileItem> items, String titleCode) {
        // Returns the details of the first item whose title's pmcTypeCode equals titleCode, and
        // skips items with a null title. A null list or no match returns null. filterOptions turns
        // that null into an empty list, so a section missing from the response ends up with no
        // options rather than failing here.
        if (items == null) return null;
        for (ProfileItem item : items) {
            Title title = item.getTitle();

            if (title != null && Intrinsics.areEqual(title.getPmcTypeCode(), titleCode)) {
                return item.getDetails();
            }
        }
        return null;
    }

    // Lọc options theo code
    private List<Value> filterOptions(List<Detail2> details, String keywordCode) {
        // Walks every detail, then its title values, then their values, and keeps each Value whose
        // code equals keywordCode in the order met. The fixed indexes used by the click handlers
        // refer to that order. For example, values coded Smoking-Value, Other, Smoking-Value give
        // a two-entry list. Null details or null inner lists add nothing, and the method returns a
        // list, possibly empty, in every case.
        List<Value> result = new ArrayList<>();
        if (details == null) return result;

        for (Detail2 detail : details) {
            List<TitleValue> titleValues = detail.getTitleValues();
            if (titleValues != null) {
                for (TitleValue tv : titleValues) {
                    List<Value> values = tv.getValues();
                    if (values != null) {
                        for (Value v : values) {
                            if (Intrinsics.areEqual(v.getCode(), keywordCode)) {
                                result.add(v);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, then looks up each required child in turn. id is reassigned
        // before every lookup, so when one comes back null the exception below names exactly that
        // view. The binding is built only when all twenty views are found.
        View root = inflater.inflate(R.layout.fragment_exposure_factor, container, false);
        int id = R.id.edtInputGlassOfBeer;
        EditText edtInputGlassOfBeer = (EditText) ViewBindings.findChildViewById(root, R.id.edtInputGlassOfBeer);
        if (edtInputGlassOfBeer != null) {
            id = R.id.edt_occupational_exposure;
            EditText edtOccupationalExposure = (EditText) ViewBindings.findChildViewById(root, R.id.edt_occupational_exposure);
            if (edtOccupationalExposure != null) {

                id = R.id.edt_other_risks;
                EditText edtOtherRisk = (EditText) ViewBindings.findChildViewById(root, R.id.edt_other_risks);
                if (edtOtherRisk != null) {

                    id = R.id.edt_time_contact;
                    EditText edtTimeContact = (EditText) ViewBindings.findChildViewById(root, R.id.edt_time_contact);
                    if (edtTimeContact != null) {

                        id = R.id.edt_type_of_household_toilet;
                        EditText edtToiletHousehold = (EditText) ViewBindings.findChildViewById(root, R.id.edt_type_of_household_toilet);
                        if (edtToiletHousehold != null) {

                            id = R.id.llDrinkGlassOfBeer;
                            LinearLayout llDrinkGlassOfBeer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llDrinkGlassOfBeer);
                            if (llDrinkGlassOfBeer != null) {

                                id = R.id.rdDrinkNo;
                                RadioButton rdDrinkNo = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrinkNo);
                                if (rdDrinkNo != null) {

                                    id = R.id.rdDrinkQuit;
                                    RadioButton rdDrinkQuit = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrinkQuit);
                                    if (rdDrinkQuit != null) {

                                        id = R.id.rdDrinkYes;
                                        RadioButton rdDrinkYes = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrinkYes);
                                        if (rdDrinkYes != null) {

                                            id = R.id.rdDrugNo;
                                            RadioButton rdDrugNo = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrugNo);
                                            if (rdDrugNo != null) {

                                                id = R.id.rdDrugOften;
                                                RadioButton rdDrugOften = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrugOften);
                                                if (rdDrugOften != null) {

                                                    id = R.id.rdDrugQuit;
                                                    RadioButton rdDrugQuit = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrugQuit);
                                                    if (rdDrugQuit != null) {

                                                        id = R.id.rdDrugYes;
                                                        RadioButton rdDrugYes = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdDrugYes);
                                                        if (rdDrugYes != null) {

                                                            id = R.id.rdPhysicalActivity;
                                                            RadioButton rdExerciseNo = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdPhysicalActivity);
                                                            if (rdExerciseNo != null) {

                                                                id = R.id.rdPhysicalActivityOften;
                                                                RadioButton rdExerciseOften = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdPhysicalActivityOften);
                                                                if (rdExerciseOften != null) {

                                                                    id = R.id.rdPhysicalActivityYes;
                                                                    RadioButton rdExerciseYes = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdPhysicalActivityYes);
                                                                    if (rdExerciseYes != null) {

                                                                        id = R.id.rdSmokeNo;
                                                                        RadioButton rdSmokeNo = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdSmokeNo);
                                                                        if (rdSmokeNo != null) {

                                                                            id = R.id.rdSmokeOften;
                                                                            RadioButton rdSmokeOften = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdSmokeOften);
                                                                            if (rdSmokeOften != null) {

                                                                                id = R.id.rdSmokeQuit;
                                                                                RadioButton rdSmokeQuit = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdSmokeQuit);
                                                                                if (rdSmokeQuit != null) {

                                                                                    id = R.id.rdSmokeYes;
                                                                                    RadioButton rdSmokeYes = (RadioButton) ViewBindings.findChildViewById(root, R.id.rdSmokeYes);
                                                                                    if (rdSmokeYes != null) {
                                                                                        // The root itself is cast to NestedScrollView, so
                                                                                        // the layout's root must be that type or this line
                                                                                        // throws ClassCastException.
                                                                                        binding = new ExposureFactorBinding(
                                                                                                (NestedScrollView) root,
                                                                                                edtInputGlassOfBeer,
                                                                                                edtOccupationalExposure,
                                                                                                edtOtherRisk,
                                                                                                edtTimeContact,
                                                                                                edtToiletHousehold,
                                                                                                llDrinkGlassOfBeer,
                                                                                                rdDrinkNo,
                                                                                                rdDrinkQuit,
                                                                                                rdDrinkYes,
                                                                                                rdDrugNo,
                                                                                                rdDrugOften,
                                                                                                rdDrugQuit,
                                                                                                rdDrugYes,
                                                                                                rdExerciseNo,
                                                                                                rdExerciseOften,
                                                                                                rdExerciseYes,
                                                                                                rdSmokeNo,
                                                                                                rdSmokeOften,
                                                                                                rdSmokeQuit,
                                                                                                rdSmokeYes
                                                                                        );
                                                                                        return (NestedScrollView) root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id remembered last into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; any getBinding call after this throws
        // until a new view is created.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lấy ViewModel đúng instance của activity
        FragmentActivity activity = requireActivity();
        // A ViewModelProvider keyed on the activity returns the same ProfileViewModel to every
        // fragment of that activity, so the LiveData values pushed here are shared beyond this
        // fragment. It must be assigned before observeState runs, because requireUserVM throws
        // while the field is still null.
        userVM = (ProfileViewModel) new ViewModelProvider(activity).get(ProfileViewModel.class);

        observeState();
    }

    private void observeState() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // fresh observer is added for each new view. Deliveries therefore stay within the window
        // in which the binding exists.
        requireUserVM().getProfileResponse().observe(getViewLifecycleOwner(), new LiveDataObserver(15, this));
    }

    /**
     * Stores the profile, then runs the six section setups for every menu coded "Exposure" and
     * ignores menus with other codes. Click listeners set here replace the earlier ones on each
     * run, but text watchers are added, so a second matching menu or a second delivery to the same
     * view attaches another watcher per field.
     */
    private static final void applyProfileResponse(ExposureFactorFragment this$0, NewProfileResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.profile = response.getProfile();

        for (ProfileMenu menu : response.getOthers().getMenu()) {
            if (Intrinsics.areEqual(menu.getMenuCode(), "Exposure")) {
                // A section whose title code is absent gets null here, so its setup restores
                // nothing and registers its listeners over an empty option list.
                this$0.setupSmoking(this$0.getDetails(menu.getItems(), "Smoking"));
                this$0.setupAlcoholic(this$0.getDetails(menu.getItems(), "Alcoholic"));
                this$0.setupDrug(this$0.getDetails(menu.getItems(), "Drug"));
                this$0.setupExercise(this$0.getDetails(menu.getItems(), "Exercise"));
                this$0.setupCareerExposure(this$0.getDetails(menu.getItems(), "CareerExposure"));
                this$0.setupOtherRisk(this$0.getDetails(menu.getItems(), "ExposureOtherRisk"));
            }
        }
    }

    //--------------------Smoking-----------------------
    private void setupSmoking(List<Detail2> details) {
        // Collects the Smoking-Value options, shows those already flagged "true" as checked,
        // pushes them to attachmentOne, and then wires the four smoking radios. If several options
        // are flagged, each one's radio is checked and attachmentOne keeps the last flagged
        // option.
        ExposureFactorBinding binding = getBinding();
        // ================== SETUP SMOKING ==================
        List<Value> listSmoking = filterOptions(details, "Smoking-Value");

        // Defaults
        for (Value opt : listSmoking) {
            if (Intrinsics.areEqual(opt.getValue(), "true")) {
                // The radio is chosen from the option's pmcTypeOptionId, not from its position in
                // the list.
                checkRadioByCode(opt.getPmcTypeOptionId(), opt.getValue(), opt.getAdvanceValue());
                // Only flagged options reach attachmentOne. With none flagged, the LiveData keeps
                // whatever value it already held.
                requireUserVM().getAttachmentOne().setValue(opt);
            }
        }

        // Click listeners
        binding.rdSmokeNo.setOnClickListener(new ServiceListClickListener(this, listSmoking, binding, 4));
        // All four smoking listeners share listSmoking and the binding; the trailing integer is
        // the only argument that differs between them.
        binding.rdSmokeYes.setOnClickListener(new ServiceListClickListener(this, listSmoking, binding, 5));
        binding.rdSmokeOften.setOnClickListener(new ServiceListClickListener(this, listSmoking, binding, 6));
        binding.rdSmokeQuit.setOnClickListener(new ServiceListClickListener(this, listSmoking, binding, 7));
    }

    /**
     * Selects index 0 of the smoking list and clears the other three smoking radios, so only the
     * clicked one stays checked. An empty list makes selectOption throw IndexOutOfBoundsException.
     */
    private static final void onSmokingNoClick(ExposureFactorFragment this$0, List listSmoking, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listSmoking, "$listSmoking");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listSmoking, 0, "Smoking");
        this_with.rdSmokeYes.setChecked(false);
        this_with.rdSmokeOften.setChecked(false);
        this_with.rdSmokeQuit.setChecked(false);
    }

    /**
     * Same pattern with index 1: Yes stays checked, and Often, Quit and No are cleared.
     */
    private static final void onSmokingYesClick(ExposureFactorFragment this$0, List listSmoking, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listSmoking, "$listSmoking");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listSmoking, 1, "Smoking");
        this_with.rdSmokeOften.setChecked(false);
        this_with.rdSmokeQuit.setChecked(false);
        this_with.rdSmokeNo.setChecked(false);
    }

    /**
     * Selects index 2 and clears Yes, Quit and No.
     */
    private static final void onSmokingOftenClick(ExposureFactorFragment this$0, List listSmoking, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listSmoking, "$listSmoking");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listSmoking, 2, "Smoking");
        this_with.rdSmokeYes.setChecked(false);
        this_with.rdSmokeQuit.setChecked(false);
        this_with.rdSmokeNo.setChecked(false);
    }

    /**
     * Selects index 3. With fewer than four smoking options in the response, this click throws
     * IndexOutOfBoundsException from selectOption.
     */
    private static final void onSmokingQuitClick(ExposureFactorFragment this$0, List listSmoking, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listSmoking, "$listSmoking");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listSmoking, 3, "Smoking");
        this_with.rdSmokeYes.setChecked(false);
        this_with.rdSmokeOften.setChecked(false);
        this_with.rdSmokeNo.setChecked(false);
    }

    //--------------------Alcoholic-----------------------
    private void setupAlcoholic(List<Detail2> details) {
        // ---------------------- ALCOHOLIC ----------------------
        final ExposureFactorBinding binding = getBinding();
        // Alcohol options come from Alcoholic-Value. Flagged ones are restored and pushed to
        // attachmentTwo before any listener or watcher below is attached.
        List<Value> listAlcoholic = filterOptions(details, "Alcoholic-Value");

        // Defaults
        for (Value opt : listAlcoholic) {
            if (Intrinsics.areEqual(opt.getValue(), "true")) {
                Integer id = opt.getPmcTypeOptionId();
                String value = opt.getValue();
                // The value already equals "true" at this point, so this check always passes.
                Intrinsics.checkNotNull(value);
                // For pmcTypeOptionId 105, checkRadioByCode also writes advanceValue into the
                // glass field. The AlcoholTextWatcher added below does not see that write, because
                // it is attached only afterwards.
                checkRadioByCode(id, value, opt.getAdvanceValue());
                requireUserVM().getAttachmentTwo().setValue(opt);
            }
        }

        // Button listeners
        binding.rdDrinkNo.setOnClickListener(new ServiceListClickListener(this, listAlcoholic, binding, 8));
        TextView edtInputGlassOfBeer = binding.edtInputGlassOfBeer;
        Intrinsics.checkNotNullExpressionValue(edtInputGlassOfBeer, "edtInputGlassOfBeer");
        // Typing in the glass field marks list index 1 as the chosen alcohol option through
        // AlcoholTextWatcher, whether or not a radio was clicked.
        edtInputGlassOfBeer.addTextChangedListener(new AlcoholTextWatcher(listAlcoholic, this));
        // This listener constructor takes the binding first and carries no integer, unlike the
        // other alcohol listeners.
        binding.rdDrinkYes.setOnClickListener(new ServiceListClickListener(binding, this, listAlcoholic));
        binding.rdDrinkQuit.setOnClickListener(new ServiceListClickListener(this, listAlcoholic, binding, 10));
    }

    /**
     * Chooses index 0, hides the glass-count row and clears the other two drink radios.
     */
    private static final void onAlcoholNoClick(ExposureFactorFragment this$0, List listAlcoholic, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listAlcoholic, "$listAlcoholic");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listAlcoholic, 0, "Alcoholic");
        this_with.llDrinkGlassOfBeer.setVisibility(View.GONE);
        this_with.rdDrinkYes.setChecked(false);
        this_with.rdDrinkQuit.setChecked(false);
    }

    /**
     * Shows the glass-count row before selecting index 1, then clears No and Quit.
     */
    private static final void onAlcoholYesClick(ExposureFactorBinding this_with, ExposureFactorFragment this$0, List listAlcoholic, View v) {
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listAlcoholic, "$listAlcoholic");

        this_with.llDrinkGlassOfBeer.setVisibility(View.VISIBLE);
        this$0.selectOption(listAlcoholic, 1, "Alcoholic");
        this_with.rdDrinkNo.setChecked(false);
        this_with.rdDrinkQuit.setChecked(false);
    }

    /**
     * Chooses index 2 and hides the glass-count row again; text already typed stays in the field.
     */
    private static final void onAlcoholQuitClick(ExposureFactorFragment this$0, List listAlcoholic, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listAlcoholic, "$listAlcoholic");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listAlcoholic, 2, "Alcoholic");
        this_with.llDrinkGlassOfBeer.setVisibility(View.GONE);
        this_with.rdDrinkNo.setChecked(false);
        this_with.rdDrinkYes.setChecked(false);
    }

    //--------------------Drug-----------------------
    private void setupDrug(List<Detail2> details) {
        // ---------------------- DRUG ----------------------
        final ExposureFactorBinding binding = getBinding();
        // Drug options follow the smoking pattern: flagged Drug-Value entries are restored and
        // pushed to attachmentThree, and the four drug radios share listDrug.
        List<Value> listDrug = filterOptions(details, "Drug-Value");

        // Defaults
        for (Value opt : listDrug) {
            if (Intrinsics.areEqual(opt.getValue(), "true")) {
                Integer id = opt.getPmcTypeOptionId();
                String value = opt.getValue();
                Intrinsics.checkNotNull(value);
                checkRadioByCode(id, value, opt.getAdvanceValue());
                requireUserVM().getAttachmentThree().setValue(opt);
            }
        }

        // Button listeners
        binding.rdDrugNo.setOnClickListener(new ServiceListClickListener(this, listDrug, binding, 0));
        binding.rdDrugYes.setOnClickListener(new ServiceListClickListener(this, listDrug, binding, 1));
        binding.rdDrugOften.setOnClickListener(new ServiceListClickListener(this, listDrug, binding, 2));
        binding.rdDrugQuit.setOnClickListener(new ServiceListClickListener(this, listDrug, binding, 3));
    }

    /**
     * Selects index 0 of listDrug and clears the other three drug radios.
     */
    private static final void onDrugNoClick(ExposureFactorFragment this$0, List listDrug, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listDrug, "$listDrug");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listDrug, 0, "Drug");
        this_with.rdDrugYes.setChecked(false);
        this_with.rdDrugOften.setChecked(false);
        this_with.rdDrugQuit.setChecked(false);
    }

    /**
     * Marks list index 1 as the chosen drug option and pushes it to attachmentThree through
     * selectOption.
     */
    private static final void onDrugOftenClick(ExposureFactorFragment this$0, List listDrug, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listDrug, "$listDrug");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listDrug, 1, "Drug");
        this_with.rdDrugNo.setChecked(false);
        this_with.rdDrugOften.setChecked(false);
        this_with.rdDrugQuit.setChecked(false);
    }

    /**
     * Marks list index 2 as the chosen drug option through selectOption.
     */
    private static final void onDrugQuitClick(ExposureFactorFragment this$0, List listDrug, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listDrug, "$listDrug");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listDrug, 2, "Drug");
        this_with.rdDrugNo.setChecked(false);
        this_with.rdDrugYes.setChecked(false);
        this_with.rdDrugQuit.setChecked(false);
    }

    /**
     * Marks list index 3 as the chosen drug option; a list of fewer than four entries makes this
     * throw.
     */
    private static final void onDrugYesClick(ExposureFactorFragment this$0, List listDrug, ExposureFactorBinding this_with, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listDrug, "$listDrug");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        this$0.selectOption(listDrug, 3, "Drug");
        this_with.rdDrugOften.setChecked(false);
        this_with.rdDrugYes.setChecked(false);
        this_with.rdDrugNo.setChecked(false);
    }

    //--------------------Exercise-----------------------
    private void setupExercise(List<Detail2> details) {
        // ---------------------- EXERCISE (Physical activity) ----------------------
        List<Value> listExercise = filterOptions(details, "Exercise-Value");

        // Defaults
        for (Value opt : listExercise) {
            // Flagged Exercise-Value entries are restored onto the three physical-activity radios
            // and pushed to attachmentFour.
            if (Intrinsics.areEqual(opt.getValue(), "true")) {
                Integer id = opt.getPmcTypeOptionId();

                String value = opt.getValue();
                Intrinsics.checkNotNull(value);

                checkRadioByCode(id, value, opt.getAdvanceValue());
                requireUserVM().getAttachmentFour().setValue(opt);
            }
        }

        // Click handlers
        final ExposureFactorBinding clickBinding = getBinding();
        // Each exercise radio's listener gets the other two radios directly rather than the
        // binding, so its handler clears them without calling getBinding.
        RadioButton rdPhysicalActivity = clickBinding.rdPhysicalActivity;
        Intrinsics.checkNotNullExpressionValue(rdPhysicalActivity, "binding.rdPhysicalActivity");
        RadioButton rdPhysicalActivityYes = clickBinding.rdPhysicalActivityYes;
        Intrinsics.checkNotNullExpressionValue(rdPhysicalActivityYes, "binding.rdPhysicalActivityYes");
        RadioButton rdPhysicalActivityOften = clickBinding.rdPhysicalActivityOften;
        Intrinsics.checkNotNullExpressionValue(rdPhysicalActivityOften, "binding.rdPhysicalActivityOften");
        rdPhysicalActivity.setOnClickListener(new ActionClickListener(this, listExercise, rdPhysicalActivityYes, rdPhysicalActivityOften, 0));
        rdPhysicalActivityYes.setOnClickListener(new ActionClickListener(this, listExercise, rdPhysicalActivity, rdPhysicalActivityOften, 1));
        rdPhysicalActivityOften.setOnClickListener(new ActionClickListener(this, listExercise, rdPhysicalActivity, rdPhysicalActivityYes, 2));
    }

    /**
     * Selects index 0 and clears the two radios passed in, here Yes and Often.
     */
    private static final void onExerciseNoClick(ExposureFactorFragment this$0, List listExercise, RadioButton rdPhysicalActivityYes, RadioButton rdPhysicalActivityOften, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listExercise, "$listExercise");
        Intrinsics.checkNotNullParameter(rdPhysicalActivityYes, "$rdPhysicalActivityYes");
        Intrinsics.checkNotNullParameter(rdPhysicalActivityOften, "$rdPhysicalActivityOften");

        this$0.selectOption(listExercise, 0, "Exercise");
        rdPhysicalActivityYes.setChecked(false);
        rdPhysicalActivityOften.setChecked(false);
    }

    /**
     * Selects index 1 and clears the no-activity and Often radios.
     */
    private static final void onExerciseYesClick(ExposureFactorFragment this$0, List listExercise, RadioButton rdPhysicalActivity, RadioButton rdPhysicalActivityOften, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listExercise, "$listExercise");
        Intrinsics.checkNotNullParameter(rdPhysicalActivity, "$rdPhysicalActivity");
        Intrinsics.checkNotNullParameter(rdPhysicalActivityOften, "$rdPhysicalActivityOften");

        this$0.selectOption(listExercise, 1, "Exercise");
        rdPhysicalActivity.setChecked(false);
        rdPhysicalActivityOften.setChecked(false);
    }

    /**
     * Selects index 2 and clears the no-activity and Yes radios.
     */
    private static final void onExerciseOftenClick(ExposureFactorFragment this$0, List listExercise, RadioButton rdPhysicalActivity, RadioButton rdPhysicalActivityYes, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(listExercise, "$listExercise");
        Intrinsics.checkNotNullParameter(rdPhysicalActivity, "$rdPhysicalActivity");
        Intrinsics.checkNotNullParameter(rdPhysicalActivityYes, "$rdPhysicalActivityYes");

        this$0.selectOption(listExercise, 2, "Exercise");
        rdPhysicalActivity.setChecked(false);
        rdPhysicalActivityYes.setChecked(false);
    }

    //--------------------CareerExposure-----------------------
    private void setupCareerExposure(List<Detail2> details) {
        // ---------------------- CAREER EXPOSURE ----------------------
        // Types
        final List<Value> typeList = filterOptions(details, "CareerExposure-Type");
        // Each text section is filled only when its option exists.
        String value;
        // Only the first match of each code is used. Its value holds free text rather than a
        // "true"/"false" flag, and it is written into the field before the watchers below exist.
        // For example, a type entry whose value is "Construction" shows that text in
        // edtOccupationalExposure and becomes attachmentFive.
        if (!typeList.isEmpty()) {
            value = typeList.get(0).getValue();
            // A null value is written as an empty string.
            setEditTextValue("CareerExposure-Type", value == null ? "" : value);
            requireUserVM().getAttachmentFive().setValue(typeList.get(0));
        }

// Contact duration
        final List<Value> timeList = filterOptions(details, "CareerExposure-Time");
        // Same handling for the contact-duration entry, which is pushed to attachmentSix.
        if (!timeList.isEmpty()) {
            value = timeList.get(0).getValue();
            setEditTextValue("CareerExposure-Time", value == null ? "" : value);
            requireUserVM().getAttachmentSix().setValue(timeList.get(0));
        }

// Household toilet type
        final List<Value> toiletList = filterOptions(details, "CareerExposure-FamiToiletType");
        // Same handling for the household toilet entry, which is pushed to attachmentSeven.
        if (!toiletList.isEmpty()) {
            value = toiletList.get(0).getValue();
            setEditTextValue("CareerExposure-FamiToiletType", value == null ? "" : value);
            requireUserVM().getAttachmentSeven().setValue(toiletList.get(0));
        }


        // Two-way sync
        TextView edtOccupational = getBinding().edtOccupationalExposure;
        Intrinsics.checkNotNullExpressionValue(edtOccupational, "binding.edtOccupationalExposure");
        // Each watcher keeps its field and its view-model entry in step. On every edit it
        // re-pushes the section's first Value, reads it back and overwrites that Value's text.
        edtOccupational.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no matching option there is no Value to update, so the edit stays only in
                // the field.
                if (typeList.isEmpty()) return;
                requireUserVM().getAttachmentFive().setValue(typeList.get(0));
                // getValue returns the object just set, so the text lands on typeList.get(0)
                // itself. String.valueOf turns a null Editable into the text "null".
                Object d = requireUserVM().getAttachmentFive().getValue();
                Intrinsics.checkNotNull(d);
                ((Value) d).setValue(String.valueOf(s));
            }
        });

        TextView edtTimeContact = getBinding().edtTimeContact;
        Intrinsics.checkNotNullExpressionValue(edtTimeContact, "binding.edtTimeContact");
        edtTimeContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guard and write-back for the contact-duration entry and attachmentSix.
                if (timeList.isEmpty()) return;
                requireUserVM().getAttachmentSix().setValue(timeList.get(0));
                Object d = requireUserVM().getAttachmentSix().getValue();
                Intrinsics.checkNotNull(d);
                ((Value) d).setValue(String.valueOf(s));
            }
        });

        TextView edtToilet = getBinding().edtTypeOfHouseholdToilet;
        Intrinsics.checkNotNullExpressionValue(edtToilet, "binding.edtTypeOfHouseholdToilet");
        edtToilet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guard and write-back for the toilet-type entry and attachmentSeven.
                if (toiletList.isEmpty()) return;
                requireUserVM().getAttachmentSeven().setValue(toiletList.get(0));
                Object d = requireUserVM().getAttachmentSeven().getValue();
                Intrinsics.checkNotNull(d);
                ((Value) d).setValue(String.valueOf(s));
            }
        });
    }

    //--------------------OtherRisk-----------------------
    private void setupOtherRisk(List<Detail2> details) {
        // ---------------------- OTHER RISK ----------------------
        final List<Value> otherList = filterOptions(details, "ExposureOtherRisk-Value");
        // Filled only when an "ExposureOtherRisk-Value" entry exists.
        if (!otherList.isEmpty()) {
            // The other-risk entry goes to getExposureOtherRisk rather than a numbered attachment,
            // and its watcher below follows the career-exposure pattern.
            String value = otherList.get(0).getValue();
            setEditTextValue("ExposureOtherRisk-Value", value == null ? "" : value);
            requireUserVM().getExposureOtherRisk().setValue(otherList.get(0));
        }

        TextView edtOtherRisks = getBinding().edtOtherRisks;
        Intrinsics.checkNotNullExpressionValue(edtOtherRisks, "binding.edtOtherRisks");
        edtOtherRisks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without an ExposureOtherRisk-Value entry in the response, edits never reach the
                // view model.
                if (otherList.isEmpty()) return;
                requireUserVM().getExposureOtherRisk().setValue(otherList.get(0));
                Object d = requireUserVM().getExposureOtherRisk().getValue();
                Intrinsics.checkNotNull(d);
                ((Value) d).setValue(String.valueOf(s));
            }
        });
    }

    /**
     * Makes the option at index the only one flagged "true". All entries are first set to "false",
     * so exactly one stays selected however many were flagged before. For a four-entry list and
     * index 2, the flags end as false, false, true, false. index must be below the list size, or
     * get throws IndexOutOfBoundsException. Only the four level names in the switch push a
     * LiveData; any other name updates the flags alone.
     */
    private void selectOption(List<Value> valueList, int index, String levelName) {
        // Bỏ chọn tất cả trước khi chọn option mới
        for (Value v : valueList) {
            v.setValue("false");
        }
        valueList.get(index).setValue("true");

        // Push LiveData
        switch (levelName) {
            // A switch on a String compares with equals, and a null levelName would throw
            // NullPointerException before any case is tried.
            case "Smoking":
                requireUserVM().getAttachmentOne().setValue(valueList.get(index));
                break;
            case "Alcoholic":
                requireUserVM().getAttachmentTwo().setValue(valueList.get(index));
                break;
            case "Drug":
                requireUserVM().getAttachmentThree().setValue(valueList.get(index));
                break;
            case "Exercise":
                requireUserVM().getAttachmentFour().setValue(valueList.get(index));
                break;
        }
    }

    // Check radio theo pmcTypeOptionId
    private void checkRadioByCode(Integer pmcTypeOptionId, String identifier, String advanceValue) {
        // Checks one radio chosen by a fixed pmcTypeOptionId: 100–103 map to the smoking radios,
        // 104–106 to the drink radios, 107–110 to the drug radios and 111–113 to the
        // physical-activity radios. A null id or an id outside that range changes nothing. Only
        // setChecked(true) is used, so other radios keep their state. jumpDrawablesToCurrentState
        // ends the check animation at once, so the restored choice shows immediately.
        final ExposureFactorBinding binding = getBinding();

        // The null test must come first, because comparing a null Integer with 100 unboxes it and
        // throws NullPointerException.
        if (pmcTypeOptionId != null && pmcTypeOptionId == 100) {
            binding.rdSmokeNo.setChecked(true);
            binding.rdSmokeNo.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 101) {
            binding.rdSmokeYes.setChecked(true);
            binding.rdSmokeYes.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 102) {
            binding.rdSmokeOften.setChecked(true);
            binding.rdSmokeOften.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 103) {
            binding.rdSmokeQuit.setChecked(true);
            binding.rdSmokeQuit.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 104) {
            binding.rdDrinkNo.setChecked(true);
            binding.rdDrinkNo.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 105) {
            binding.rdDrinkYes.setChecked(true);
            // advanceValue may be null here; TextView.setText treats null as empty text.
            binding.edtInputGlassOfBeer.setText(advanceValue);
            binding.llDrinkGlassOfBeer.setVisibility(View.VISIBLE);
            binding.rdDrinkYes.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 106) {
            binding.rdDrinkQuit.setChecked(true);
            binding.rdDrinkQuit.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 107) {
            binding.rdDrugNo.setChecked(true);
            binding.rdDrugNo.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 108) {
            binding.rdDrugYes.setChecked(true);
            binding.rdDrugYes.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 109) {
            binding.rdDrugOften.setChecked(true);
            binding.rdDrugOften.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 110) {
            binding.rdDrugQuit.setChecked(true);
            binding.rdDrugQuit.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 111) {
            binding.rdPhysicalActivity.setChecked(true);
            binding.rdPhysicalActivity.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 112) {
            binding.rdPhysicalActivityYes.setChecked(true);
            binding.rdPhysicalActivityYes.jumpDrawablesToCurrentState();
        } else if (pmcTypeOptionId != null && pmcTypeOptionId == 113) {
            binding.rdPhysicalActivityOften.setChecked(true);
            binding.rdPhysicalActivityOften.jumpDrawablesToCurrentState();
        }
    }

    /**
     * Routes text to the field for one of four level codes and ignores any other code. Callers
     * turn a null value into "" before calling.
     */
    private void setEditTextValue(String levelName, String inputString) {
        switch (levelName) {
            case "CareerExposure-Type":
                getBinding().edtOccupationalExposure.setText(inputString);
                break;
            case "CareerExposure-Time":
                getBinding().edtTimeContact.setText(inputString);
                break;
            case "CareerExposure-FamiToiletType":
                getBinding().edtTypeOfHouseholdToilet.setText(inputString);
                break;
            case "ExposureOtherRisk-Value":
                getBinding().edtOtherRisks.setText(inputString);
                break;
        }
    }

    /**
     * Throws NullPointerException through checkNotNull when called outside the view's lifetime,
     * for example after onDestroyView.
     */
    private final ExposureFactorBinding getBinding() {
        ExposureFactorBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Returns the view model set in onViewCreated. Before that, it throws
     * UninitializedPropertyAccessException naming userVM, and the throw after that call is never
     * reached.
     */
    private final ProfileViewModel requireUserVM() {
        ProfileViewModel viewModel = this.userVM;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userVM");
        throw null;
    }

    /**
     * Public static forwarder to a private handler. It takes the binding first and passes it on in
     * the handler's own position, after the fragment and list.
     */
    public static final void invokeAlcoholNo(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onAlcoholNoClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeSmokingYes(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onSmokingYesClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeDrugOften(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onDrugOftenClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeSmokingNo(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onSmokingNoClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeAlcoholQuit(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onAlcoholQuitClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeDrugQuit(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onDrugQuitClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    /**
     * Unlike the other forwarders, the argument order here already matches the handler, binding
     * first.
     */
    public static final void invokeAlcoholYes(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onAlcoholYesClick(exposureFactorBinding, exposureFactorFragment, list, view);
    }

    public static final void invokeDrugYes(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onDrugYesClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeDrugNo(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onDrugNoClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    /**
     * The exercise forwarders pass the two sibling radios through unchanged, in the order the
     * handler expects.
     */
    public static final void invokeExerciseNo(ExposureFactorFragment exposureFactorFragment, List list, RadioButton radioButton, RadioButton radioButton2, View view) {
        onExerciseNoClick(exposureFactorFragment, list, radioButton, radioButton2, view);
    }

    public static final void invokeExerciseYes(ExposureFactorFragment exposureFactorFragment, List list, RadioButton radioButton, RadioButton radioButton2, View view) {
        onExerciseYesClick(exposureFactorFragment, list, radioButton, radioButton2, view);
    }

    /**
     * Public route into applyProfileResponse from outside this class.
     */
    public static final void invokeApplyProfile(ExposureFactorFragment exposureFactorFragment, NewProfileResponse newProfileResponse) {
        applyProfileResponse(exposureFactorFragment, newProfileResponse);
    }

    public static final void invokeSmokingOften(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onSmokingOftenClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeSmokingQuit(ExposureFactorBinding exposureFactorBinding, ExposureFactorFragment exposureFactorFragment, List list, View view) {
        onSmokingQuitClick(exposureFactorFragment, list, exposureFactorBinding, view);
    }

    public static final void invokeExerciseOften(ExposureFactorFragment exposureFactorFragment, List list, RadioButton radioButton, RadioButton radioButton2, View view) {
        onExerciseOftenClick(exposureFactorFragment, list, radioButton, radioButton2, view);
    }

    /**
     * Returns the raw field, which is null before onViewCreated; requireUserVM throws in that case
     * instead.
     */
    public static final ProfileViewModel getUserVM(ExposureFactorFragment exposureFactorFragment) {
        return exposureFactorFragment.userVM;
    }

    /**
     * Public access to selectOption. AlcoholTextWatcher calls it with index 1 and the "Alcoholic"
     * level.
     */
    public static final void selectOptionStatic(ExposureFactorFragment exposureFactorFragment, List list, int i, String str) {
        exposureFactorFragment.selectOption(list, i, str);
    }
}
