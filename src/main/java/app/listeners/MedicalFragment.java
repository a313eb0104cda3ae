/*
 * Shows and edits a user's medical profile: hair and eye colour, blood type, height, weight and
 * BMI, allergies, surgeries, injuries, chronic diseases and family history. onCreateView builds
 * the view binding, then onViewCreated reads the UserProfile argument and the comma-separated
 * verified list, and calls bindProfile. bindProfile fills the simple fields, registers observers
 * on the view model's params LiveData and subscribes one repository query per option category. The
 * bind* methods turn each ParamsInfo array into SelectionItem option lists and mark the saved
 * choices. Picker dialogs and the blood-type adapter write back into the same fields, and
 * buildMedical later reads those fields into a Medical. Any field named in the verified list is
 * shown with a verified icon and made read-only.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.click.BaseFragment;
import app.ui.dialog.ItemPickerDialog;
import listener.OnItemSelectedListener;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.viewmodel.ConsumerAdapter;
import app.viewmodel.HealthProfileViewModel;
import app.viewmodel.ProfileResultCallback;
import app.viewmodel.ConsumerAdapter2;
import app.attrs.ToastUtils;
import app.enums.PurchaseMode;
import app.adapter2.SingleChoiceAdapter;
import binding.FragmentMedicalBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import data.ParamsRepository;

import reactive.Flow;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableContainer;
import reactive.observers.CallbackObserver;
import reactive.operators.ObserveOnFlow;
import reactive.operators.QueryFlow;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * Receives results from ItemPickerDialog through OnItemSelectedListener. onItemSelected handles
 * the single-choice pickers and onItemsSelected handles the multi-choice ones.
 */
public final class MedicalFragment extends BaseFragment implements OnItemSelectedListener {
    /**
     * Factory holder whose newInstance packs the profile into the fragment's arguments.
     */
    public static final Companion Companion = new Companion();
    /** Companion, under the name HomePagerAdapter uses. */
    public static final Companion MedicalFragmentFactory = Companion;

    /**
     * Assigned in onViewCreated. Its containsIgnoreCase decides every verified check in this
     * class. Methods that use it must not run before onViewCreated, or they dereference null.
     */
    private HealthProfileViewModel userViewModel;

    /**
     * The profile being shown, copied from argumentProfile. It stays null when the fragment has no
     * USER_PROFILE argument, and bindProfile is then never called.
     */
    private UserProfile user;

    /**
     * Parcelable read from the "USER_PROFILE" argument key that Companion.newInstance writes.
     */
    private UserProfile argumentProfile;

    /**
     * Current multi-choice selections, one list per category. The bind* methods rebuild them from
     * the saved codes, and updateSelection rebuilds them from dialog results. buildMedical joins
     * their codes for saving. These lists hold the same SelectionItem objects as the matching
     * option lists when they are filled by a bind* method.
     */
    private List<SelectionItem> selectedAllergies = new ArrayList();
    private List<SelectionItem> selectedSurgeries = new ArrayList();
    private List<SelectionItem> selectedInjuries = new ArrayList();
    private List<SelectionItem> selectedChronicDiseases = new ArrayList();

    /**
     * Full option lists handed to the picker dialogs and the blood-type adapter. Each is cleared
     * and rebuilt whenever its params arrive, so a repeated delivery replaces the options instead
     * of appending duplicates.
     */
    private ArrayList<SelectionItem> hairColorOptions = new ArrayList();
    private ArrayList<SelectionItem> eyeColorOptions = new ArrayList();
    private ArrayList<SelectionItem> bloodTypeOptions = new ArrayList();

    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through getBinding
     * so that use outside that window fails at once.
     */
    private FragmentMedicalBinding binding;
    private ArrayList<SelectionItem> allergyOptions = new ArrayList();
    private ArrayList<SelectionItem> surgeryOptions = new ArrayList();
    private ArrayList<SelectionItem> injuryOptions = new ArrayList();
    private ArrayList<SelectionItem> chronicDiseaseOptions = new ArrayList();
    /**
     * Current single-choice values that buildMedical reads; null means nothing chosen. These
     * fields are not cleared when the option lists are rebuilt, so a value from an earlier
     * delivery survives if no new option matches.
     */
    private SelectionItem hairColorItem;
    private SelectionItem eyeColorItem;
    private SelectionItem bloodTypeItem;
    /**
     * Verified icon span, created per view in onCreateView. appendVerifiedText places it over a
     * trailing space.
     */
    private ImageSpan imvVerified;
    /**
     * Verified field names from the profile, lowercased and split on commas; null when the profile
     * has no verified data.
     */
    private List<String> verified;

    /**
     * Each of the four multi-choice pickers passes its localized title as the dialog type.
     * onItemsSelected later compares the returned label against that same string to route the
     * result.
     */
    private final void showAllergyPicker() {
        String string = getString(R.string.allergies);
        showItemPicker(string, this.allergyOptions, PurchaseMode.MULTIPLE);
    }

    private final void showChronicDiseasePicker() {
        String string = getString(R.string.chronicDiseases);
        showItemPicker(string, this.chronicDiseaseOptions, PurchaseMode.MULTIPLE);
    }

    private final void showInjuryPicker() {
        String string = getString(R.string.injuries);
        showItemPicker(string, this.injuryOptions, PurchaseMode.MULTIPLE);
    }

    private final void showSurgeryPicker() {
        String string = getString(R.string.surgeries);
        showItemPicker(string, this.surgeryOptions, PurchaseMode.MULTIPLE);
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, because
     * binding is null then.
     */
    private final FragmentMedicalBinding getBinding() {
        FragmentMedicalBinding fragmentMedicalBinding = this.binding;
        Objects.requireNonNull(fragmentMedicalBinding);
        return fragmentMedicalBinding;
    }

    /**
     * The same fragment is the listener for every picker, so results are told apart only by the
     * label. Each dialog is added to the child fragment manager under the tag "ItemPicker".
     */
    private final void showItemPicker(String type, ArrayList<SelectionItem> options, PurchaseMode mode) {
        ItemPickerDialog dialog = ItemPickerDialog.Companion.create(type, options, mode);
        dialog.setOnItemSelectedListener(this);
        dialog.show(getChildFragmentManager(), "ItemPicker");
    }

    /**
     * Leaves exactly the options whose code equals the given code marked selected, so the next
     * time the single-choice picker opens it highlights only the new choice. With duplicate codes,
     * all of those options stay selected.
     */
    private final void updateSingleSelection(ArrayList<SelectionItem> options, String code) {
        for (SelectionItem selectionItem : options) {
            selectionItem.setSelected(Objects.equals(selectionItem.getCode(), code));
        }
    }

    /**
     * Skips the toast when the fragment is no longer attached to an activity, because there is
     * then no context to show it in.
     */
    private static final void showLoadError(MedicalFragment fragment, Throwable error) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, error.getMessage(), 0, 6);
        }
    }

    /**
     * Recomputes BMI as weight in kg divided by height in metres squared. Both values are read
     * from the edit fields, and text that doesn't parse counts as 0. The text watcher calls this
     * method through refreshBmi on every height or weight edit.
     */
    private final void updateBmi() {
        Double height = StringsKt.toDoubleOrNull(String.valueOf(getBinding().heightEditText.getText()));
        Double weight = StringsKt.toDoubleOrNull(String.valueOf(getBinding().weightEditText.getText()));
        TextInputEditText edBMI = getBinding().bmiEditText;
        // A missing or unparsable weight gives a BMI of 0, and the division still runs.
        if (weight == null) {
            weight = 0.0d;
        }
        double heightCm = height != null ? height : 0.0d;
        // Height is entered in centimetres. For example, 170 becomes 1.7 m, and with a weight of
        // 65 the BMI is 65 / 2.89 = 22.4913….
        double heightM = heightCm / 100;
        // Guards against a zero height so the result never becomes Infinity or NaN; BMI is simply
        // 0 then.
        double bmiValue = heightM > 0.0d ? weight.doubleValue() / (heightM * heightM) : 0.0d;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // CEILING always rounds up at the second decimal. 22.4913 becomes 22.50, and the optional
        // "#" digits drop the trailing zero, so the field shows "22.5".
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
        decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        String format = decimalFormat.format(bmiValue);
        // A verified BMI is still recomputed and rewritten with the icon. The field is made
        // non-editable and non-focusable, and its click listener is replaced, on every call.
        if (this.userViewModel.containsIgnoreCase(this.verified, "BMI")) {
            appendVerifiedText(edBMI, format);
            Context context = requireContext();
            edBMI.setInputType(InputType.TYPE_NULL);
            edBMI.setFocusable(false);
            edBMI.setOnClickListener(new unnamed.ClickDispatcher(15, context));
        } else {
            edBMI.setText(format);
        }
    }

    /**
     * The edit-field and input-layout click handlers for each selector open the same picker, so a
     * tap anywhere on the control works.
     */
    private static final void onHairColorEditClicked(MedicalFragment fragment, View view) {
        fragment.showHairColorPicker();
    }

    private static final void onHairColorInputClicked(MedicalFragment fragment, View view) {
        fragment.showHairColorPicker();
    }

    private static final void onEyeColorEditClicked(MedicalFragment fragment, View view) {
        fragment.showEyeColorPicker();
    }

    private static final void onEyeColorInputClicked(MedicalFragment fragment, View view) {
        fragment.showEyeColorPicker();
    }

    private static final void onAllergyInputClicked(MedicalFragment fragment, View view) {
        fragment.showAllergyPicker();
    }

    private static final void onAllergyEditClicked(MedicalFragment fragment, View view) {
        fragment.showAllergyPicker();
    }

    /**
     * Shared confirmation toast, reached by taps on a verified multi-choice field instead of its
     * picker.
     */
    private static final void showAllergiesConfirmed(MedicalFragment fragment, View view) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
    }

    private static final void onSurgeryInputClicked(MedicalFragment fragment, View view) {
        fragment.showSurgeryPicker();
    }

    private static final void onSurgeryEditClicked(MedicalFragment fragment, View view) {
        fragment.showSurgeryPicker();
    }

    private static final void showSurgeriesConfirmed(MedicalFragment fragment, View view) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
    }

    private static final void onInjuryInputClicked(MedicalFragment fragment, View view) {
        fragment.showInjuryPicker();
    }

    private static final void onInjuryEditClicked(MedicalFragment fragment, View view) {
        fragment.showInjuryPicker();
    }

    private static final void showInjuriesConfirmed(MedicalFragment fragment, View view) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
    }

    private static final void onChronicInputClicked(MedicalFragment fragment, View view) {
        fragment.showChronicDiseasePicker();
    }

    private static final void onChronicEditClicked(MedicalFragment fragment, View view) {
        fragment.showChronicDiseasePicker();
    }

    private static final void showChronicConfirmed(MedicalFragment fragment, View view) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the stored selection with the dialog's items, then resyncs the option flags by
     * code. Matching by code rather than by object lets items created by the dialog still mark the
     * fragment's own option objects. Finally it writes the comma-joined names into the view.
     */
    private final void updateSelection(List<SelectionItem> selection, ArrayList<SelectionItem> options, List<SelectionItem> items, TextView view) {
        selection.clear();
        selection.addAll(items);
        Iterator<SelectionItem> it = options.iterator();
        // Clearing every flag first means options the user deselected do not stay marked.
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        Iterator<SelectionItem> selectedIterator = items.iterator();
        // Nested scan that marks each option whose code equals a chosen item's code. Items whose
        // code matches no option are kept in the selection but mark nothing.
        while (selectedIterator.hasNext()) {
            SelectionItem selectedItem = selectedIterator.next();
            for (SelectionItem option : options) {
                if (Objects.equals(selectedItem.getCode(), option.getCode())) {
                    option.setSelected(true);
                }
            }
        }
        view.setText(joinNames(items));
    }

    /**
     * An empty selection shows only the empty-state text and hides the summary layout and its
     * dropdown arrow. Any selected item reverses this.
     */
    private final void updateEmptyState(List<SelectionItem> selection, TextView emptyView, ViewGroup layoutToShow, ImageView dropdown) {
        if (selection.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            layoutToShow.setVisibility(View.GONE);
            dropdown.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            layoutToShow.setVisibility(View.VISIBLE);
            dropdown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the blood-type options and remembers the one whose value equals the user's saved
     * blood type. It then installs a four-column SingleChoiceAdapter whose taps go through
     * BloodTypeClickListener. A ParamsInfo with a null value or display name throws and aborts the
     * binding.
     */
    private static final void bindBloodTypes(MedicalFragment fragment, UserProfile user, ParamsInfo[] infos) {
        fragment.bloodTypeOptions.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.bloodTypeOptions.add(selectionItem);
            // Only the chosen item is stored. Unlike hair and eye colour, no option flag is set
            // here, because the adapter takes a selected position instead.
            if (Objects.equals(user.getBloodType(), paramsInfo.getObjectValue())) {
                fragment.bloodTypeItem = selectionItem;
            }
        }
        RecyclerView rvBloods = fragment.getBinding().rvBloods;
        fragment.requireContext();
        // Four columns, so the options wrap into rows of four.
        rvBloods.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 4));
        Context context = fragment.requireContext();
        SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(context, fragment.bloodTypeOptions, new BloodTypeClickListener(fragment));
        List options = fragment.bloodTypeOptions;
        SelectionItem selectedBloodType = fragment.bloodTypeItem;
        // indexOf gives -1 when bloodTypeItem is null or is an object from an earlier delivery
        // that is not in the rebuilt list. The adapter then starts with nothing selected.
        singleChoiceAdapter.setSelectedPosition(options.indexOf(selectedBloodType));
        // The adapter's enabled flag is the result of the "BloodType" verified check.
        singleChoiceAdapter.setEnabled(fragment.userViewModel.containsIgnoreCase(fragment.verified, "BloodType"));
        fragment.getBinding().rvBloods.setAdapter(singleChoiceAdapter);
    }

    /**
     * Rebuilds the allergy options from the params and re-selects every option whose value appears
     * in the user's saved allergy string. It wires both the layout and the text field to open the
     * picker, then shows the summary text and the empty state.
     */
    private static final void bindAllergies(UserProfile user, MedicalFragment fragment, RelativeLayout allergiesTextInput,
            TextView allergiesEditText, ParamsInfo[] infos) {
        String allergies = user.getAllergies();
        // The saved string is split at every comma and every space. So "A, B", as joinCodes writes
        // it, yields A and B along with an empty piece between them. Only pieces that equal an
        // option's value select anything. A null saved string selects nothing.
        List savedCodes = allergies != null ? StringsKt.split(allergies, new String[]{",", " "}, false, 0) : null;
        fragment.allergyOptions.clear();
        fragment.selectedAllergies.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.allergyOptions.add(selectionItem);
            // Matching options are flagged for the picker and also added to selectedAllergies, so
            // both lists hold the same objects.
            if (savedCodes != null && savedCodes.contains(paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.selectedAllergies.add(selectionItem);
            }
        }
        // These listeners are installed first and then replaced below when the field is verified,
        // so a verified field never opens the picker.
        allergiesTextInput.setOnClickListener(new MenuClickListener(fragment, 9));
        allergiesEditText.setOnClickListener(new MenuClickListener(fragment, 10));
        List selectedItems = fragment.selectedAllergies;
        // A verified allergy list shows the joined names with a trailing space and a right-side
        // compound drawable. The text is set as a SpannableStringBuilder with no image span. The
        // edit field's listener is replaced and the layout's is removed.
        if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "Allergies")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(fragment.joinNames(selectedItems) + " ");
            allergiesEditText.setText(spannableStringBuilder);
            allergiesEditText.setOnClickListener(new MenuClickListener(fragment, 11));
            allergiesTextInput.setOnClickListener(null);
            allergiesEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified, 0);
        } else {
            allergiesEditText.setText(fragment.joinNames(selectedItems));
        }
        // Applies the empty state to the rebuilt selection so that the layout matches what was
        // just loaded.
        FragmentMedicalBinding binding = fragment.getBinding();
        TextView tvEmptyAllergies = binding.tvEmptyAllergies;
        LinearLayout rlMainAllergies = binding.rlMainAllergies;
        ImageView imvDropdown = binding.imvDropdown;
        fragment.updateEmptyState(selectedItems, tvEmptyAllergies, rlMainAllergies, imvDropdown);
    }

    /**
     * Same steps as bindAllergies for surgeries. The difference is that the layout and edit field
     * are taken from the binding rather than passed in as parameters.
     */
    private static final void bindSurgeries(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        String surgeries = user.getSurgeries();
        List savedCodes = surgeries != null ? StringsKt.split(surgeries, new String[]{",", " "}, false, 0) : null;
        fragment.surgeryOptions.clear();
        fragment.selectedSurgeries.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.surgeryOptions.add(selectionItem);
            if (savedCodes != null && savedCodes.contains(paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.selectedSurgeries.add(selectionItem);
            }
        }
        View surgeriesTextInput = fragment.getBinding().surgeriesTextInput;
        TextView surgeriesEditText = fragment.getBinding().surgeriesEditText;
        surgeriesTextInput.setOnClickListener(new MenuClickListener(fragment, 0));
        surgeriesEditText.setOnClickListener(new MenuClickListener(fragment, 1));
        List selectedItems = fragment.selectedSurgeries;
        if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "Surgeries")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(fragment.joinNames(selectedItems) + " ");
            surgeriesEditText.setText(spannableStringBuilder);
            surgeriesEditText.setOnClickListener(new MenuClickListener(fragment, 2));
            surgeriesTextInput.setOnClickListener(null);
            // The drawable is loaded as an object with a null theme here, while bindAllergies
            // passes the resource id. Either way it appears at the field's right edge.
            surgeriesEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.verified, null), null);
        } else {
            surgeriesEditText.setText(fragment.joinNames(selectedItems));
        }
        FragmentMedicalBinding binding = fragment.getBinding();
        TextView tvEmptysurgeries = binding.tvEmptysurgeries;
        LinearLayout rlMainSurgeries = binding.rlMainSurgeries;
        ImageView imvDropdownSurgeries = binding.imvDropdownSurgeries;
        fragment.updateEmptyState(selectedItems, tvEmptysurgeries, rlMainSurgeries, imvDropdownSurgeries);
    }

    /**
     * Same steps as bindSurgeries for injuries, using the injury views and the "Injuries" verified
     * key.
     */
    private static final void bindInjuries(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        String injuries = user.getInjuries();
        List savedCodes = injuries != null ? StringsKt.split(injuries, new String[]{",", " "}, false, 0) : null;
        fragment.injuryOptions.clear();
        fragment.selectedInjuries.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.injuryOptions.add(selectionItem);
            if (savedCodes != null && savedCodes.contains(paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.selectedInjuries.add(selectionItem);
            }
        }
        View injuriesTextInput = fragment.getBinding().injuriesTextInput;
        TextView injuriesEditText = fragment.getBinding().injuriesEditText;
        injuriesTextInput.setOnClickListener(new MenuClickListener(fragment, 3));
        injuriesEditText.setOnClickListener(new MenuClickListener(fragment, 4));
        List selectedItems = fragment.selectedInjuries;
        if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "Injuries")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(fragment.joinNames(selectedItems) + " ");
            injuriesEditText.setText(spannableStringBuilder);
            injuriesEditText.setOnClickListener(new MenuClickListener(fragment, 5));
            injuriesTextInput.setOnClickListener(null);
            injuriesEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.verified, null), null);
        } else {
            injuriesEditText.setText(fragment.joinNames(selectedItems));
        }
        FragmentMedicalBinding binding = fragment.getBinding();
        TextView tvEmptyInjuries = binding.tvEmptyInjuries;
        LinearLayout rlMainInjuries = binding.rlMainInjuries;
        ImageView imvDropdownInjuries = binding.imvDropdownInjuries;
        fragment.updateEmptyState(selectedItems, tvEmptyInjuries, rlMainInjuries, imvDropdownInjuries);
    }

    /**
     * Same steps as bindAllergies for chronic diseases. The layout and edit field are passed in,
     * and the verified key is "ChronicDiseases".
     */
    private static final void bindChronicDiseases(UserProfile user, MedicalFragment fragment, RelativeLayout chronicDiseasesTextInput,
            TextView chronicDiseasesEditText, ParamsInfo[] infos) {
        String chronicDiseases = user.getChronicDiseases();
        List savedCodes = chronicDiseases != null ? StringsKt.split(chronicDiseases, new String[]{",", " "}, false, 0) : null;
        fragment.chronicDiseaseOptions.clear();
        fragment.selectedChronicDiseases.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.chronicDiseaseOptions.add(selectionItem);
            if (savedCodes != null && savedCodes.contains(paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.selectedChronicDiseases.add(selectionItem);
            }
        }
        chronicDiseasesTextInput.setOnClickListener(new MenuClickListener(fragment, 6));
        chronicDiseasesEditText.setOnClickListener(new MenuClickListener(fragment, 7));
        List selectedItems = fragment.selectedChronicDiseases;
        if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "ChronicDiseases")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(fragment.joinNames(selectedItems) + " ");
            chronicDiseasesEditText.setText(spannableStringBuilder);
            chronicDiseasesEditText.setOnClickListener(new MenuClickListener(fragment, 8));
            chronicDiseasesTextInput.setOnClickListener(null);
            chronicDiseasesEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.verified, null), null);
        } else {
            chronicDiseasesEditText.setText(fragment.joinNames(selectedItems));
        }
        FragmentMedicalBinding binding = fragment.getBinding();
        TextView tvEmptyChronicDiseases = binding.tvEmptyChronicDiseases;
        LinearLayout rlMainChronicDiseases = binding.rlMainChronicDiseases;
        ImageView imvDropdownChronicDiseases = binding.imvDropdownChronicDiseases;
        fragment.updateEmptyState(selectedItems, tvEmptyChronicDiseases, rlMainChronicDiseases, imvDropdownChronicDiseases);
    }

    /**
     * Rebuilds the hair colour options and flags and remembers the one matching the user's saved
     * hair colour. The picker listeners are attached to both views before any verified handling.
     */
    private static final void bindHairColors(MedicalFragment fragment, UserProfile user, TextInputEditText hairColorEditText,
            TextInputLayout hairColorTextInput, ParamsInfo[] infos) {
        fragment.hairColorOptions.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.hairColorOptions.add(selectionItem);
            if (Objects.equals(user.getHairColor(), paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.hairColorItem = selectionItem;
            }
        }
        hairColorEditText.setOnClickListener(new MenuClickListener(fragment, 12));
        hairColorTextInput.setOnClickListener(new MenuClickListener(fragment, 13));
        SelectionItem hairColor = fragment.hairColorItem;
        // When no option matches, the text field keeps whatever it already held, and hairColorItem
        // keeps any earlier value.
        if (hairColor != null) {
            if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "HairColor")) {
                fragment.appendVerifiedText(hairColorEditText, hairColor.getName());
                Context context = fragment.requireContext();
                hairColorEditText.setInputType(InputType.TYPE_NULL);
                hairColorEditText.setFocusable(false);
                hairColorEditText.setOnClickListener(new unnamed.ClickDispatcher(15, context));
                hairColorTextInput.setOnClickListener(null);
            } else {
                hairColorEditText.setText(hairColor.getName());
            }
        }
    }

    /**
     * Same steps as bindHairColors for eye colour, except that the edit field and layout come from
     * the binding.
     */
    private static final void bindEyeColors(MedicalFragment fragment, UserProfile user, ParamsInfo[] infos) {
        fragment.eyeColorOptions.clear();
        for (ParamsInfo paramsInfo : infos) {
            String objectValue = paramsInfo.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = paramsInfo.getDisplayName();
            Objects.requireNonNull(displayName);
            SelectionItem selectionItem = new SelectionItem(objectValue, displayName, false);
            fragment.eyeColorOptions.add(selectionItem);
            if (Objects.equals(user.getEyeColor(), paramsInfo.getObjectValue())) {
                selectionItem.setSelected(true);
                fragment.eyeColorItem = selectionItem;
            }
        }
        TextInputEditText eyeColorEditText = fragment.getBinding().eyeColorEditText;
        View eyeColorTextInput = fragment.getBinding().eyeColorTextInput;
        eyeColorEditText.setOnClickListener(new MenuClickListener(fragment, 14));
        eyeColorTextInput.setOnClickListener(new MenuClickListener(fragment, 15));
        SelectionItem eyeColor = fragment.eyeColorItem;
        if (eyeColor != null) {
            if (fragment.userViewModel.containsIgnoreCase(fragment.verified, "EyeColor")) {
                fragment.appendVerifiedText(eyeColorEditText, eyeColor.getName());
                Context context = fragment.requireContext();
                eyeColorEditText.setInputType(InputType.TYPE_NULL);
                eyeColorEditText.setFocusable(false);
                eyeColorEditText.setOnClickListener(new unnamed.ClickDispatcher(15, context));
                eyeColorTextInput.setOnClickListener(null);
            } else {
                eyeColorEditText.setText(eyeColor.getName());
            }
        }
    }

    /**
     * Joins display names with ", " and no prefix, postfix or limit, since -1 disables truncation.
     * For example, Peanut and Dust give "Peanut, Dust", and an empty list gives "".
     */
    private final String joinNames(List<SelectionItem> items) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((SelectionItem) iterator.next()).getName());
        }
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    /**
     * Writes the text, a space, and then a second space that the verified ImageSpan draws over, so
     * the icon sits one gap after the value. For example, "170" becomes "170 " followed by the
     * icon.
     */
    private final void appendVerifiedText(EditText textView, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text + " ");
        spannableStringBuilder.append(" ", this.imvVerified, 0);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Collects the current on-screen state into a Medical for the given user id. The single
     * choices become their codes, or null when unset, and the multi-choice selections become
     * comma-joined code strings. Height, weight and BMI are parsed from their fields. Family
     * history is sent as the raw field text.
     */
    public final Medical buildMedical(int appUserId) {
        SelectionItem eyeColor = this.eyeColorItem;
        String eyeColorCode = eyeColor != null ? eyeColor.getCode() : null;
        SelectionItem hairColor = this.hairColorItem;
        String hairColorCode = hairColor != null ? hairColor.getCode() : null;
        SelectionItem bloodType = this.bloodTypeItem;
        String bloodTypeCode = bloodType != null ? bloodType.getCode() : null;
        String allergyCodes = joinCodes(this.selectedAllergies);
        String chronicDiseaseCodes = joinCodes(this.selectedChronicDiseases);
        String injuryCodes = joinCodes(this.selectedInjuries);
        String surgeryCodes = joinCodes(this.selectedSurgeries);
        String bmiText = String.valueOf(getBinding().bmiEditText.getText());
        String heightText = String.valueOf(getBinding().heightEditText.getText());
        String weightText = String.valueOf(getBinding().weightEditText.getText());
        String medicalHistory = String.valueOf(getBinding().medicalHistoryEditText.getText());
        // An empty field becomes 0. Any other text goes to Double.parseDouble, which throws
        // NumberFormatException for text it cannot parse.
        double height = heightText.length() > 0 ? Double.parseDouble(heightText) : 0.0;
        double weight = weightText.length() > 0 ? Double.parseDouble(weightText) : 0.0;
        double bmi = bmiText.length() > 0 ? Double.parseDouble(bmiText) : 0.0;
        return new Medical(appUserId, eyeColorCode, hairColorCode, bmi, weight, height, bloodTypeCode,
                allergyCodes, chronicDiseaseCodes, injuryCodes, surgeryCodes, medicalHistory);
    }

    /**
     * Joins the codes with ", " so that the split in the bind* methods can read them back. A null
     * selection list gives "" rather than throwing.
     */
    private final String joinCodes(List<SelectionItem> selection) {
        ArrayList arrayList = new ArrayList();
        if (selection != null) {
            Iterator iterator = selection.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((SelectionItem) iterator.next()).getCode());
            }
            return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        return "";
    }

    /**
     * Handles single-choice results. The label is compared with the same resource strings that
     * showHairColorPicker and showEyeColorPicker pass to the dialog. A label that matches neither
     * is ignored.
     */
    @Override
    public void onItemSelected(String label, SelectionItem item) {
        if (Objects.equals(label, getString(R.string.hairColor))) {
            this.hairColorItem = item;
            TextView textView = getBinding().hairColorEditText;
            SelectionItem selectedHairColor = this.hairColorItem;
            textView.setText(selectedHairColor != null ? selectedHairColor.getName() : null);
            // Resyncs the option flags so the picker preselects the new colour the next time it
            // opens.
            updateSingleSelection(this.hairColorOptions, item.getCode());
        } else if (Objects.equals(label, getString(R.string.eyeColor))) {
            this.eyeColorItem = item;
            TextView eyeColorText = getBinding().eyeColorEditText;
            SelectionItem selectedEyeColor = this.eyeColorItem;
            eyeColorText.setText(selectedEyeColor != null ? selectedEyeColor.getName() : null);
            updateSingleSelection(this.eyeColorOptions, item.getCode());
        }
    }

    /**
     * Handles the multi-choice results, routed by the same title strings the four show*Picker
     * methods use. For each category it updates the stored selection, the option flags and the
     * summary text, then the empty state.
     */
    @Override
    public void onItemsSelected(String label, List<SelectionItem> items) {
        FragmentMedicalBinding binding = getBinding();
        if (Objects.equals(label, getString(R.string.allergies))) {
            updateSelection(this.selectedAllergies, this.allergyOptions, items, binding.allergiesEditText);
            // The empty state is driven by the dialog's items, which now equal the stored
            // selection after updateSelection.
            updateEmptyState(items, binding.tvEmptyAllergies, binding.rlMainAllergies, binding.imvDropdown);
        } else if (Objects.equals(label, getString(R.string.surgeries))) {
            updateSelection(this.selectedSurgeries, this.surgeryOptions, items, binding.surgeriesEditText);
            updateEmptyState(items, binding.tvEmptysurgeries, binding.rlMainSurgeries, binding.imvDropdownSurgeries);
        } else if (Objects.equals(label, getString(R.string.injuries))) {
            updateSelection(this.selectedInjuries, this.injuryOptions, items, binding.injuriesEditText);
            updateEmptyState(items, binding.tvEmptyInjuries, binding.rlMainInjuries, binding.imvDropdownInjuries);
        } else if (Objects.equals(label, getString(R.string.chronicDiseases))) {
            updateSelection(this.selectedChronicDiseases, this.chronicDiseaseOptions, items, binding.chronicDiseasesEditText);
            updateEmptyState(items, binding.tvEmptyChronicDiseases, binding.rlMainChronicDiseases, binding.imvDropdownChronicDiseases);
        }
    }

    /**
     * Eye and hair colour use SINGLE mode, so their results come back through onItemSelected
     * rather than onItemsSelected.
     */
    private final void showEyeColorPicker() {
        String string = getString(R.string.eyeColor);
        showItemPicker(string, this.eyeColorOptions, PurchaseMode.SINGLE);
    }

    private final void showHairColorPicker() {
        String string = getString(R.string.hairColor);
        showItemPicker(string, this.hairColorOptions, PurchaseMode.SINGLE);
    }

    /**
     * Inflates the layout and looks up every required child by id, one after another. Each lookup
     * must succeed before the next runs. Some views are only checked for presence and are not
     * stored in the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The last constructor argument 1 is ImageSpan's baseline alignment, so the icon lines up
        // with the text baseline.
        this.imvVerified = new ImageSpan(context, R.drawable.verified, 1);
        // Inflates through the fragment's own layout inflater instead of the inflater parameter,
        // and without attaching to the container.
        View view = getLayoutInflater().inflate(R.layout.fragment_medical, container, false);

        // id always holds the id of the lookup in progress, so the exception at the end can name
        // the first view that was missing.
        int id = R.id.allergies_edit_text;
        TextView allergiesEditText = (TextView) ViewBindings.findChildViewById(view, id);
        if (allergiesEditText != null) {
            id = R.id.allergies_text_input;
            RelativeLayout allergiesTextInput = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (allergiesTextInput != null) {
                id = R.id.bmi_edit_text;
                TextInputEditText bmiEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (bmiEditText != null) {
                    id = R.id.bmi_text_input;
                    // Presence-only checks like this one fail the whole inflation if the layout
                    // lacks the view, even though the binding never keeps it.
                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.chronicDiseases_edit_text;
                        TextView chronicDiseasesEditText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (chronicDiseasesEditText != null) {
                            id = R.id.chronicDiseases_text_input;
                            RelativeLayout chronicDiseasesTextInput = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (chronicDiseasesTextInput != null) {
                                id = R.id.eyeColor_edit_text;
                                TextInputEditText eyeColorEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (eyeColorEditText != null) {
                                    id = R.id.eyeColor_text_input;
                                    TextInputLayout eyeColorTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (eyeColorTextInput != null) {
                                        id = R.id.hairColor_edit_text;
                                        TextInputEditText hairColorEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (hairColorEditText != null) {
                                            id = R.id.hairColor_text_input;
                                            TextInputLayout hairColorTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (hairColorTextInput != null) {
                                                id = R.id.height_edit_text;
                                                TextInputEditText heightEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                if (heightEditText != null) {
                                                    id = R.id.height_text_input;
                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.imvDropdown;
                                                        ImageView imvDropdown = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imvDropdown != null) {
                                                            id = R.id.imvDropdownChronicDiseases;
                                                            ImageView imvDropdownChronicDiseases = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (imvDropdownChronicDiseases != null) {
                                                                id = R.id.imvDropdownInjuries;
                                                                ImageView imvDropdownInjuries = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imvDropdownInjuries != null) {
                                                                    id = R.id.imvDropdownSurgeries;
                                                                    ImageView imvDropdownSurgeries = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imvDropdownSurgeries != null) {
                                                                        id = R.id.injuries_edit_text;
                                                                        TextView injuriesEditText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (injuriesEditText != null) {
                                                                            id = R.id.injuries_text_input;
                                                                            RelativeLayout injuriesTextInput = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (injuriesTextInput != null) {
                                                                                id = R.id.medicalHistory_edit_text;
                                                                                TextInputEditText medicalHistoryEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                if (medicalHistoryEditText != null) {
                                                                                    id = R.id.medicalHistory_text_input;
                                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                                        id = R.id.rlMainAllergies;
                                                                                        LinearLayout rlMainAllergies = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (rlMainAllergies != null) {
                                                                                            id = R.id.rlMainChronicDiseases;
                                                                                            LinearLayout rlMainChronicDiseases = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (rlMainChronicDiseases != null) {
                                                                                                id = R.id.rlMainInjuries;
                                                                                                LinearLayout rlMainInjuries = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (rlMainInjuries != null) {
                                                                                                    id = R.id.rlMainSurgeries;
                                                                                                    LinearLayout rlMainSurgeries = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (rlMainSurgeries != null) {
                                                                                                        id = R.id.rv_bloods;
                                                                                                        RecyclerView rvBloods = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (rvBloods != null) {
                                                                                                            id = R.id.surgeries_edit_text;
                                                                                                            TextView surgeriesEditText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (surgeriesEditText != null) {
                                                                                                                id = R.id.surgeries_text_input;
                                                                                                                RelativeLayout surgeriesTextInput = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (surgeriesTextInput != null) {
                                                                                                                    id = R.id.textView10;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                        id = R.id.textView9;
                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                            id = R.id.tv_bloods;
                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                id = R.id.tvEmptyAllergies;
                                                                                                                                TextView tvEmptyAllergies = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvEmptyAllergies != null) {
                                                                                                                                    id = R.id.tvEmptyChronicDiseases;
                                                                                                                                    TextView tvEmptyChronicDiseases = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvEmptyChronicDiseases != null) {
                                                                                                                                        id = R.id.tvEmptyInjuries;
                                                                                                                                        TextView tvEmptyInjuries = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvEmptyInjuries != null) {
                                                                                                                                            id = R.id.tvEmptysurgeries;
                                                                                                                                            TextView tvEmptysurgeries = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (tvEmptysurgeries != null) {
                                                                                                                                                id = R.id.tvTitleAllergies;
                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                    id = R.id.tvTitleChronicDiseases;
                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                        id = R.id.tvTitleInjuries;
                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                            id = R.id.tvTitleSurgeries;
                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                id = R.id.weight_edit_text;
                                                                                                                                                                TextInputEditText weightEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (weightEditText != null) {
                                                                                                                                                                    id = R.id.weight_text_input;
                                                                                                                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                        // The layout's root must be a ScrollView, or this
                                                                                                                                                                        // cast throws ClassCastException.
                                                                                                                                                                        ScrollView root = (ScrollView) view;
                                                                                                                                                                        this.binding = new FragmentMedicalBinding(root, allergiesEditText, allergiesTextInput, bmiEditText, chronicDiseasesEditText, chronicDiseasesTextInput, eyeColorEditText, eyeColorTextInput, hairColorEditText, hairColorTextInput, heightEditText, imvDropdown, imvDropdownChronicDiseases, imvDropdownInjuries, imvDropdownSurgeries, injuriesEditText, injuriesTextInput, medicalHistoryEditText, rlMainAllergies, rlMainChronicDiseases, rlMainInjuries, rlMainSurgeries, rvBloods, surgeriesEditText, surgeriesTextInput, tvEmptyAllergies, tvEmptyChronicDiseases, tvEmptyInjuries, tvEmptysurgeries, weightEditText);
                                                                                                                                                                        return root;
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
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Dropping the binding after the view is gone lets the views be collected, and any later
     * getBinding call then fails fast.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Reads the profile argument, creates the view model and sends its errors to a view-lifecycle
     * observer. When a profile is present, it parses the verified list and binds the whole form.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing argument bundle and a missing key both leave argumentProfile null.
        argumentProfile = arguments != null ? (UserProfile) arguments.getParcelable("USER_PROFILE") : null;
        userViewModel = (HealthProfileViewModel) new ViewModelProvider(this).get(HealthProfileViewModel.class);
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, before
        // binding becomes null.
        userViewModel.getError().observe(getViewLifecycleOwner(), new SwitchChangeObserver(this, 2));
        UserProfile profile = this.argumentProfile;
        // With no profile, nothing is bound, the option lists stay empty, and buildMedical returns
        // only what the user types.
        if (profile != null) {
            this.user = profile;
            String verifiedData = profile.getVerifiedData();
            ArrayList verifiedList;
            if (verifiedData != null) {
                // The verified data is lowercased with the device locale and split only on commas,
                // so "BMI,Height" gives "bmi" and "height". The list is copied into a new
                // ArrayList.
                String lowered = verifiedData.toLowerCase(Locale.getDefault());
                verifiedList = new ArrayList<>((Collection) StringsKt.split(lowered, new String[]{","}, false, 0));
            } else {
                verifiedList = null;
            }
            this.verified = verifiedList;
            bindProfile(this.user);
        }
    }

    /**
     * Attaches the BMI watcher, registers one observer per option category and starts the
     * repository queries. It then fills BMI, height, weight and family history, making each
     * read-only when verified. The order matters because each setText on height or weight fires
     * the watcher.
     */
    @SuppressLint({"SetTextI18n"})
    private final void bindProfile(UserProfile user) {
        // A single watcher instance serves both fields. Only afterTextChanged acts, and it
        // recomputes BMI through refreshBmi.
        TextWatcher bmiWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                MedicalFragment.refreshBmi(MedicalFragment.this);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {}
        };
        // The watchers are attached before height and weight are filled below. Each of those
        // setText calls therefore reruns updateBmi, and the BMI field ends with the value computed
        // from height and weight rather than the stored BMI.
        getBinding().weightEditText.addTextChangedListener(bmiWatcher);
        getBinding().heightEditText.addTextChangedListener(bmiWatcher);
        TextInputEditText hairColorEditText = getBinding().hairColorEditText;
        TextInputLayout hairColorTextInput = getBinding().hairColorTextInput;
        // Observers are registered before the queries start. Each observer is given the same user,
        // fragment and views that the matching bind* method takes, and the trailing number picks
        // the variant.
        this.userViewModel.hairColorParams.observe(getViewLifecycleOwner(), new ProfileLayoutObserver(this, user, hairColorEditText, hairColorTextInput));
        this.userViewModel.eyeColorParams.observe(getViewLifecycleOwner(), new ProfileParamsObserver(this, user, 0));
        this.userViewModel.bloodTypeParams.observe(getViewLifecycleOwner(), new ProfileParamsObserver(this, user, 1));
        RelativeLayout allergiesTextInput = getBinding().allergiesTextInput;
        TextView allergiesEditText = getBinding().allergiesEditText;
        this.userViewModel.allergyParams.observe(getViewLifecycleOwner(), new ProfileLayoutObserver(user, this, allergiesTextInput, allergiesEditText, 0));
        this.userViewModel.surgeryParams.observe(getViewLifecycleOwner(), new ProfileParamsObserver(user, this, 2));
        this.userViewModel.injuryParams.observe(getViewLifecycleOwner(), new ProfileParamsObserver(user, this, 3));
        RelativeLayout chronicDiseasesTextInput = getBinding().chronicDiseasesTextInput;
        TextView chronicDiseasesEditText = getBinding().chronicDiseasesEditText;
        this.userViewModel.chronicDiseaseParams.observe(getViewLifecycleOwner(), new ProfileLayoutObserver(user, this, chronicDiseasesTextInput, chronicDiseasesEditText, 1));

        // Load the option lists for every selector from the parameter repository
        HealthProfileViewModel viewModel = this.userViewModel;
        // Each category is loaded by the same sequence: query the repository by its category name,
        // deliver on the Android main thread, then hand success and failure to
        // ProfileResultCallback wrappers. The subscription is held in the view model's composite
        // disposable rather than by the fragment.
        DisposableContainer hairColorDisposables = viewModel.getCompositeDisposable();
        ParamsRepository repository = (ParamsRepository) viewModel.paramsSource;
        QueryFlow hairColorQuery = repository.getParams("HairColor");
        Scheduler hairColorScheduler = AndroidSchedulers.mainThread();
        // The ObserveOnFlow moves delivery onto the main thread, so the results can touch views
        // and LiveData there.
        Flow hairColorFlow = new ObserveOnFlow(hairColorQuery, hairColorScheduler, 0);
        ProfileResultCallback hairColorResult = new ProfileResultCallback(viewModel, 15);
        ConsumerAdapter hairColorResultConsumer = new ConsumerAdapter(8, hairColorResult);
        ProfileResultCallback hairColorFailure = new ProfileResultCallback(viewModel, 16);
        ConsumerAdapter hairColorFailureConsumer = new ConsumerAdapter(9, hairColorFailure);
        // The CallbackObserver pairs the success consumer with the failure consumer and is itself
        // the disposable stored below.
        CallbackObserver hairColorObserver = new CallbackObserver(0, hairColorResultConsumer, hairColorFailureConsumer);
        hairColorFlow.subscribe(hairColorObserver);
        // Adding the observer to the container ties the subscription to the view model's
        // disposables, not to the fragment's view.
        hairColorDisposables.add(hairColorObserver);

        DisposableContainer eyeColorDisposables = viewModel.getCompositeDisposable();
        QueryFlow eyeColorQuery = repository.getParams("EyeColor");
        Scheduler eyeColorScheduler = AndroidSchedulers.mainThread();
        Flow eyeColorFlow = new ObserveOnFlow(eyeColorQuery, eyeColorScheduler, 0);
        ProfileResultCallback eyeColorResult = new ProfileResultCallback(viewModel, 11);
        ConsumerAdapter2 eyeColorResultConsumer = new ConsumerAdapter2(18, eyeColorResult);
        ProfileResultCallback eyeColorFailure = new ProfileResultCallback(viewModel, 12);
        ConsumerAdapter2 eyeColorFailureConsumer = new ConsumerAdapter2(19, eyeColorFailure);
        CallbackObserver eyeColorObserver = new CallbackObserver(0, eyeColorResultConsumer, eyeColorFailureConsumer);
        eyeColorFlow.subscribe(eyeColorObserver);
        eyeColorDisposables.add(eyeColorObserver);

        // Blood types are loaded by the view model's own method rather than by the inline sequence
        // the other categories use.
        viewModel.getBloodTypes();

        DisposableContainer allergyDisposables = viewModel.getCompositeDisposable();
        QueryFlow allergyQuery = repository.getParams("Allergies");
        Scheduler allergyScheduler = AndroidSchedulers.mainThread();
        Flow allergyFlow = new ObserveOnFlow(allergyQuery, allergyScheduler, 0);
        ProfileResultCallback allergyResult = new ProfileResultCallback(viewModel, 5);
        ConsumerAdapter allergyResultConsumer = new ConsumerAdapter(3, allergyResult);
        ProfileResultCallback allergyFailure = new ProfileResultCallback(viewModel, 6);
        ConsumerAdapter allergyFailureConsumer = new ConsumerAdapter(4, allergyFailure);
        CallbackObserver allergyObserver = new CallbackObserver(0, allergyResultConsumer, allergyFailureConsumer);
        allergyFlow.subscribe(allergyObserver);
        allergyDisposables.add(allergyObserver);

        DisposableContainer surgeryDisposables = viewModel.getCompositeDisposable();
        QueryFlow surgeryQuery = repository.getParams("Surgeries");
        Scheduler surgeryScheduler = AndroidSchedulers.mainThread();
        Flow surgeryFlow = new ObserveOnFlow(surgeryQuery, surgeryScheduler, 0);
        ProfileResultCallback surgeryResult = new ProfileResultCallback(viewModel, 25);
        ConsumerAdapter2 surgeryResultConsumer = new ConsumerAdapter2(20, surgeryResult);
        ProfileResultCallback surgeryFailure = new ProfileResultCallback(viewModel, 26);
        ConsumerAdapter2 surgeryFailureConsumer = new ConsumerAdapter2(21, surgeryFailure);
        CallbackObserver surgeryObserver = new CallbackObserver(0, surgeryResultConsumer, surgeryFailureConsumer);
        surgeryFlow.subscribe(surgeryObserver);
        surgeryDisposables.add(surgeryObserver);

        DisposableContainer injuryDisposables = viewModel.getCompositeDisposable();
        QueryFlow injuryQuery = repository.getParams("Injuries");
        Scheduler injuryScheduler = AndroidSchedulers.mainThread();
        Flow injuryFlow = new ObserveOnFlow(injuryQuery, injuryScheduler, 0);
        ProfileResultCallback injuryResult = new ProfileResultCallback(viewModel, 17);
        ConsumerAdapter2 injuryResultConsumer = new ConsumerAdapter2(25, injuryResult);
        ProfileResultCallback injuryFailure = new ProfileResultCallback(viewModel, 18);
        ConsumerAdapter2 injuryFailureConsumer = new ConsumerAdapter2(26, injuryFailure);
        CallbackObserver injuryObserver = new CallbackObserver(0, injuryResultConsumer, injuryFailureConsumer);
        injuryFlow.subscribe(injuryObserver);
        injuryDisposables.add(injuryObserver);

        DisposableContainer chronicDiseaseDisposables = viewModel.getCompositeDisposable();
        QueryFlow chronicDiseaseQuery = repository.getParams("ChronicDiseases");
        Scheduler chronicDiseaseScheduler = AndroidSchedulers.mainThread();
        Flow chronicDiseaseFlow = new ObserveOnFlow(chronicDiseaseQuery, chronicDiseaseScheduler, 0);
        ProfileResultCallback chronicDiseaseResult = new ProfileResultCallback(viewModel, 9);
        ConsumerAdapter2 chronicDiseaseResultConsumer = new ConsumerAdapter2(29, chronicDiseaseResult);
        ProfileResultCallback chronicDiseaseFailure = new ProfileResultCallback(viewModel, 10);
        ConsumerAdapter chronicDiseaseFailureConsumer = new ConsumerAdapter(0, chronicDiseaseFailure);
        CallbackObserver chronicDiseaseObserver = new CallbackObserver(0, chronicDiseaseResultConsumer, chronicDiseaseFailureConsumer);
        chronicDiseaseFlow.subscribe(chronicDiseaseObserver);
        chronicDiseaseDisposables.add(chronicDiseaseObserver);

        // The stored BMI is written only when present. A null BMI leaves the field empty until the
        // height and weight setText calls below recompute it.
        TextInputEditText bmiEditText = getBinding().bmiEditText;
        Number bmi = user.getBmi();
        if (bmi != null) {
            bmi.doubleValue();
            // The verified branch shows the value with the icon and makes the field non-editable,
            // non-focusable and clickable only through the replacement listener.
            if (!this.userViewModel.containsIgnoreCase(this.verified, "BMI")) {
                bmiEditText.setText(user.getBmi().toString());
            } else {
                appendVerifiedText(bmiEditText, user.getBmi().toString());
                Context bmiContext = requireContext();
                bmiEditText.setInputType(InputType.TYPE_NULL);
                bmiEditText.setFocusable(false);
                bmiEditText.setOnClickListener(new unnamed.ClickDispatcher(15, bmiContext));
            }
        }
        TextInputEditText heightEditText = getBinding().heightEditText;
        // The verified branch uses String.valueOf directly, so a null height would show as "null"
        // followed by the icon.
        if (!this.userViewModel.containsIgnoreCase(this.verified, "Height")) {
            // A profile without a height yet shows an empty field, which buildMedical sends as 0.
            heightEditText.setText(user.getHeight() != null ? String.valueOf(user.getHeight()) : "");
        } else {
            appendVerifiedText(heightEditText, String.valueOf(user.getHeight()));
            Context heightContext = requireContext();
            heightEditText.setInputType(InputType.TYPE_NULL);
            heightEditText.setFocusable(false);
            heightEditText.setOnClickListener(new unnamed.ClickDispatcher(15, heightContext));
        }
        TextInputEditText weightEditText = getBinding().weightEditText;
        if (!this.userViewModel.containsIgnoreCase(this.verified, "Weight")) {
            // A profile without a weight yet shows an empty field, which buildMedical sends as 0.
            weightEditText.setText(user.getWeight() != null ? String.valueOf(user.getWeight()) : "");
        } else {
            appendVerifiedText(weightEditText, String.valueOf(user.getWeight()));
            Context weightContext = requireContext();
            weightEditText.setInputType(InputType.TYPE_NULL);
            weightEditText.setFocusable(false);
            weightEditText.setOnClickListener(new unnamed.ClickDispatcher(15, weightContext));
        }
        TextInputEditText medicalHistoryEditText = getBinding().medicalHistoryEditText;
        // A null or empty family history is written as editable text and the method returns early.
        // Such a field is never made read-only, even when "FamilyHistory" is verified, because
        // TextView shows null as empty.
        if (user.getFamilyHistory() == null || user.getFamilyHistory().length() <= 0) {
            medicalHistoryEditText.setText(user.getFamilyHistory(), TextView.BufferType.EDITABLE);
            return;
        }
        // Only a non-empty history reaches the verified check.
        if (!this.userViewModel.containsIgnoreCase(this.verified, "FamilyHistory")) {
            medicalHistoryEditText.setText(user.getFamilyHistory(), TextView.BufferType.EDITABLE);
        } else {
            appendVerifiedText(medicalHistoryEditText, user.getFamilyHistory());
            Context historyContext = requireContext();
            medicalHistoryEditText.setInputType(InputType.TYPE_NULL);
            medicalHistoryEditText.setFocusable(false);
            medicalHistoryEditText.setOnClickListener(new unnamed.ClickDispatcher(15, historyContext));
        }
    }

    /**
     * The handle* methods are public static forwarders to private members, which other classes
     * cannot call directly. Each one passes its arguments through unchanged.
     */
    public static void handleChronicConfirmedClick(MedicalFragment fragment, View view) {
        showChronicConfirmed(fragment, view);
    }

    public static void handleAllergies(UserProfile user, MedicalFragment fragment, RelativeLayout layout, TextView view, ParamsInfo[] infos) {
        bindAllergies(user, fragment, layout, view, infos);
    }

    public static void handleChronicEditClick(MedicalFragment fragment, View view) {
        onChronicEditClicked(fragment, view);
    }

    public static void handleHairColorEditClick(MedicalFragment fragment, View view) {
        onHairColorEditClicked(fragment, view);
    }

    public static void handleEyeColorInputClick(MedicalFragment fragment, View view) {
        onEyeColorInputClicked(fragment, view);
    }

    public static void handleInjuriesConfirmedClick(MedicalFragment fragment, View view) {
        showInjuriesConfirmed(fragment, view);
    }

    public static void handleLoadError(MedicalFragment fragment, Throwable error) {
        showLoadError(fragment, error);
    }

    public static void handleChronicInputClick(MedicalFragment fragment, View view) {
        onChronicInputClicked(fragment, view);
    }

    public static void handleSurgeries(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        bindSurgeries(user, fragment, infos);
    }

    public static void handleSurgeriesConfirmedClick(MedicalFragment fragment, View view) {
        showSurgeriesConfirmed(fragment, view);
    }

    public static void handleAllergyEditClick(MedicalFragment fragment, View view) {
        onAllergyEditClicked(fragment, view);
    }

    public static void handleAllergyInputClick(MedicalFragment fragment, View view) {
        onAllergyInputClicked(fragment, view);
    }

    public static void handleSurgeryEditClick(MedicalFragment fragment, View view) {
        onSurgeryEditClicked(fragment, view);
    }

    public static void handleInjuryInputClick(MedicalFragment fragment, View view) {
        onInjuryInputClicked(fragment, view);
    }

    public static void handleEyeColorEditClick(MedicalFragment fragment, View view) {
        onEyeColorEditClicked(fragment, view);
    }

    /**
     * Entry point the BMI TextWatcher uses to reach the private updateBmi.
     */
    public static final void refreshBmi(MedicalFragment fragment) {
        fragment.updateBmi();
    }

    /**
     * Gives BloodTypeClickListener the view model for its verified check.
     */
    public static final HealthProfileViewModel getUserViewModel(MedicalFragment fragment) {
        return fragment.userViewModel;
    }

    /**
     * Gives BloodTypeClickListener the verified list; it can be null.
     */
    public static final List getVerified(MedicalFragment fragment) {
        return fragment.verified;
    }

    /**
     * Used by BloodTypeClickListener to record a tapped blood type, which buildMedical later
     * reads.
     */
    public static final void setBloodTypeItem(MedicalFragment fragment, SelectionItem item) {
        fragment.bloodTypeItem = item;
    }

    public static void handleInjuryEditClick(MedicalFragment fragment, View view) {
        onInjuryEditClicked(fragment, view);
    }

    public static void handleBloodTypes(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        bindBloodTypes(fragment, user, infos);
    }

    public static void handleHairColorInputClick(MedicalFragment fragment, View view) {
        onHairColorInputClicked(fragment, view);
    }

    public static void handleEyeColors(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        bindEyeColors(fragment, user, infos);
    }

    public static void handleAllergiesConfirmedClick(MedicalFragment fragment, View view) {
        showAllergiesConfirmed(fragment, view);
    }

    public static void handleInjuries(UserProfile user, MedicalFragment fragment, ParamsInfo[] infos) {
        bindInjuries(user, fragment, infos);
    }

    public static void handleSurgeryInputClick(MedicalFragment fragment, View view) {
        onSurgeryInputClicked(fragment, view);
    }

    public static void handleChronicDiseases(UserProfile user, MedicalFragment fragment, RelativeLayout layout, TextView view, ParamsInfo[] infos) {
        bindChronicDiseases(user, fragment, layout, view, infos);
    }

    public static void handleHairColors(MedicalFragment fragment, UserProfile user, TextInputEditText text, TextInputLayout layout, ParamsInfo[] infos) {
        bindHairColors(fragment, user, text, layout, infos);
    }

    /**
     * The private constructor allows only the single static instance.
     */
    public static final class Companion {
        /**
         * Stores the profile under "USER_PROFILE", which onViewCreated reads back, and the int
         * under "IsMainUser". Arguments must be set before the fragment is attached.
         */
        public final MedicalFragment newInstance(int isMainUser, UserProfile user) {
            MedicalFragment fragment = new MedicalFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("IsMainUser", isMainUser);
            bundle.putParcelable("USER_PROFILE", user);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }
    }
}
