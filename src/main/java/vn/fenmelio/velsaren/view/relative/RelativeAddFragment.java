/*
 * Shows a form for adding a dependent relative (name, gender, birthday, relationship, blood type
 * and an optional avatar) and sends it to CustomerRelativeViewModel. onCreateView builds the view
 * binding by hand and registers observers on two fragment-scoped view models; onViewCreated then
 * starts the profile, blood-type and relationship loads, and their results come back through the
 * static dispatch methods. The relationship picker offers only relationships that match both the
 * chosen gender and the user's own profile gender, and the list is rebuilt each time the gender
 * changes. On submit, the fields are checked in order, the button is disabled, and the relative is
 * either added directly or added after the avatar upload. On success, the host is notified, the
 * screen is popped and the new relative's medical record opens.
 */
package vn.fenmelio.velsaren.view.relative;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.callbacks.CallbackLambda;

import reactive.Flow;

import app.common.AlertDialogBuilder;
import app.common.AlertDialogBuilderParams;

import app.ui.dialog.ItemPickerDialog;

import app.core.LiveDataObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.ui.click.BaseFragment;

import util.ViewUtils;

import app.camera.DialogClickListener;

import binding.ChatHeaderBinding;
import binding.FragmentRelativeAddBinding;

import app.enums.AppScreen;
import app.enums.Gender;
import app.enums.PurchaseMode;

import app.viewmodel.CustomerRelativeViewModel;
import app.viewmodel.ErrorDispatcher;
import app.viewmodel.FunctionConsumer;
import app.viewmodel.HealthProfileViewModel;

import dates.DateUtils;

import app.event.CropCallback;
import app.event.ImagePicker;

import app.attrs.ToastUtils;

import app.ui.listeners.ActivityLiveDataObserver;

import listener.OnItemSelectedListener;

import app.adapter2.SingleChoiceAdapter;

import app.relative.RelativeAddClickListener;
import app.relative.RelativeAddObserver;
import app.relative.RelativeAddSecondaryClickListener;

import io.reactivex.disposables.CompositeDisposable;

import observers.ConsumerPair;

import okhttp3.MultipartBody;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.CustomerRelative;
import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordActivity;

public final class RelativeAddFragment extends BaseFragment
    implements
        OnItemSelectedListener {

    /**
     * Holds the static Companion instance; Companion has no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; always read it through getBinding,
     * which throws outside that window.
     */
    private FragmentRelativeAddBinding binding;
    /**
     * The host activity when it implements OnRelationshipAddedListener, otherwise null; it is set
     * in onAttach and cleared in onDetach.
     */
    private OnRelationshipAddedListener listener;
    private HealthProfileViewModel userVM;
    private CustomerRelativeViewModel dependentVM;
    private ImagePicker imagePicker;
    /**
     * Stays null until a gender button is tapped. filterRelationships returns nothing while it is
     * null, and submit rejects the form while it is null.
     */
    private Gender selectedGender;
    private Relationship selectedRelationship;
    /**
     * Written only through access$setSelectedBloodType$p and read once in submit; null means no
     * blood type code is sent.
     */
    private SelectionItem selectedBloodType;
    private boolean isGenderSelected;
    /**
     * Stays NOTHING until the profile arrives, or when the profile has no recognised gender code;
     * while NOTHING, the relationship list is empty and the picker is refused.
     */
    private Gender profileGender = Gender.NOTHING;
    /**
     * The filtered relationship choices shown in the picker; each item code is the relationship id
     * as a string.
     */
    private final ArrayList<SelectionItem> relationshipItems = new ArrayList<>();
    /**
     * Rebuilt in place by onBloodTypesLoaded; this same list object is handed to the blood type
     * adapter.
     */
    private final ArrayList<SelectionItem> bloodTypeItems = new ArrayList<>();

    /**
     * Replaces the picker items with one unselected item per relationship. The code is
     * String.valueOf(id), which onItemSelected and onRelativeClicked later compare against. For
     * example, a relationship with id 7 becomes code "7".
     */
    private final void setRelationshipItems(Relationship[] relationships) {
        relationshipItems.clear();
        for (Relationship relationship : relationships) {
            relationshipItems.add(new SelectionItem(String.valueOf(relationship.getId()),
                    relationship.getRelationName(), false));
        }
    }

    // Keeps only relationships matching the chosen relative gender and the user's own gender.
    private final Relationship[] filterRelationships(Relationship[] relationships) {
        // Mode 0 means both genders are known; mode 1 means at least one gender is unknown, so the
        // result is an empty array.
        int mode;
        if (selectedGender != null && profileGender != Gender.NOTHING) {
            mode = 0;
        } else {
            mode = 1;
        }
        Relationship[] result;
        if (mode == 1) {
            result = new Relationship[0];
        } else {
            if (mode != 0) {
                throw new NoWhenBranchMatchedException();
            }
            Collection<Relationship> filtered = new ArrayList<>();
            for (Relationship relationship : relationships) {
                // The source gender is compared with the string form of selectedGender and the
                // reverse gender with profileGender.name(). For example, with Male selected and a
                // Female profile, a relationship is kept only when its source gender matches
                // Male's string form and its reverse gender is "Female".
                if (Objects.equals(relationship.getSourceGender(), String.valueOf(selectedGender))
                        && Objects.equals(relationship.getReverseGender(), profileGender.name())) {
                    filtered.add(relationship);
                }
            }
            result = filtered.toArray(new Relationship[0]);
        }
        return result;
    }

    /**
     * Makes the two buttons mutually exclusive. An id matching neither button deselects both but
     * leaves selectedGender and isGenderSelected as they were. The method always ends by
     * rebuilding the relationship list, because the filter depends on the gender.
     */
    private final void selectGender(int id) {
        View maleButton = getBinding().btnMaleRelative;
        View femaleButton = getBinding().btnFemaleRelative;
        maleButton.setSelected(id == R.id.btn_male);
        femaleButton.setSelected(id == R.id.btn_female);
        if (maleButton.isSelected()) {
            isGenderSelected = true;
            selectedGender = Gender.Male;
        } else if (femaleButton.isSelected()) {
            isGenderSelected = true;
            selectedGender = Gender.Female;
        }
        refreshRelationships();
    }

    /**
     * Maps the profile's gender code: "Male" gives Male and "Female" gives Female. A null profile,
     * a null code or any other text gives NOTHING.
     */
    private final Gender genderFromProfile(UserProfile profile) {
        Gender gender = Gender.NOTHING;
        if (profile != null) {
            if (profile.getGenderCode() == null) {
                return gender;
            }
            String genderCode = profile.getGenderCode();
            if (Objects.equals(genderCode, "Male")) {
                gender = Gender.Male;
            } else if (Objects.equals(genderCode, "Female")) {
                gender = Gender.Female;
            }
        }
        return gender;
    }

    /**
     * Needs relationships to have been loaded already; requireNonNull throws if the LiveData holds
     * no value yet. The previous choice and the field text are cleared because the choice may no
     * longer be in the new filtered list.
     */
    private final void refreshRelationships() {
        Relationship[] relationships = (Relationship[]) dependentVM.relationships.getValue();
        Objects.requireNonNull(relationships);
        setRelationshipItems(filterRelationships(relationships));
        selectedRelationship = null;
        getBinding().relativeEditText.setText("");
    }

    private final void setupHeader() {
        ChatHeaderBinding header = getBinding().layoutHeader;
        // Case 0 of the shared click listener is attached to the header's back button.
        header.btnBack.setOnClickListener(new RelativeAddClickListener(this, 0));
        CharSequence title = getText(R.string.dependent_info);
        header.tvTitle.setText(title);
    }

    private static final void onBackClicked(RelativeAddFragment fragment, View view) {
        // Delegates to the activity's back handling, which pops this screen.
        fragment.requireActivity().onBackPressed();
    }

    private static final void onProfileLoaded(RelativeAddFragment fragment, UserProfile profile) {
        // Stores only the gender from the profile; filterRelationships reads it on the next
        // refresh.
        fragment.profileGender = fragment.genderFromProfile(profile);
    }

    private static final void onError(RelativeAddFragment fragment, Throwable throwable) {
        // Re-enables the submit button that submit disabled, so the user can try again after a
        // failure.
        fragment.getBinding().btnSubmit.setEnabled(true);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, throwable.getMessage(), 0, 6);
        }
    }

    /**
     * Runs when relationships arrive. At that point no gender is usually selected yet, so the
     * filtered list is normally empty until selectGender refreshes it. The relative field only
     * becomes clickable from this point on.
     */
    private static final void onRelationshipsLoaded(RelativeAddFragment fragment, Relationship[] relationships) {
        fragment.setRelationshipItems(fragment.filterRelationships(relationships));
        fragment.getBinding().relativeEditText.setOnClickListener(new RelativeAddClickListener(fragment, 3));
    }

    private static final void onRelativeClicked(RelativeAddFragment fragment, View view) {
        // There are two guards: a relative gender must have been chosen, and then the list must be
        // non-empty with a known profile gender. Each failed guard shows its own toast.
        if (fragment.isGenderSelected) {
            if (fragment.relationshipItems.size() > 0 && fragment.profileGender != Gender.NOTHING) {
                if (fragment.selectedRelationship != null) {
                    SelectionItem found = null;
                    // Looks for the item whose code equals the current relationship's id and marks
                    // it selected, so the picker opens showing the current choice.
                    for (SelectionItem candidate : fragment.relationshipItems) {
                        Relationship relationship = fragment.selectedRelationship;
                        Object id = relationship != null ? relationship.getId() : null;
                        if (Objects.equals(candidate.getCode(), String.valueOf(id))) {
                            found = candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        found.setSelected(true);
                    }
                }
                String title = fragment.getString(R.string.relative);
                // Single-choice picker over the filtered items. Its title is the same
                // R.string.relative text that onItemSelected compares the tag against.
                ItemPickerDialog picker = ItemPickerDialog.Companion.create(title, fragment.relationshipItems,
                        PurchaseMode.SINGLE);
                picker.setOnItemSelectedListener(fragment);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Shown on the child fragment manager, and this fragment is set as the picker's
                // selection listener.
                picker.show(childFragmentManager.beginTransaction(), "ItemPicker");
            } else {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ToastUtils.showToast(activity,
                            fragment.getString(R.string.error_message_main_user_not_select_geder), 0, 6);
                }
            }
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, fragment.getString(R.string.error_vui_long_chon_gioi_tinh), 0, 6);
            }
        }
    }

    /**
     * Rebuilds the blood type choices from the loaded parameters. Each one uses objectValue as the
     * code and displayName as the label, and requireNonNull throws if either is null. A new
     * four-column grid and a new adapter are installed on every load.
     */
    private static final void onBloodTypesLoaded(RelativeAddFragment fragment, ParamsInfo[] infos) {
        fragment.bloodTypeItems.clear();
        for (ParamsInfo info : infos) {
            String objectValue = info.getObjectValue();
            Objects.requireNonNull(objectValue);
            String displayName = info.getDisplayName();
            Objects.requireNonNull(displayName);
            fragment.bloodTypeItems.add(new SelectionItem(objectValue, displayName, false));
        }
        RecyclerView rvBloods = fragment.getBinding().rvBloods;
        rvBloods.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 4));
        Context context = fragment.requireContext();
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(context, fragment.bloodTypeItems,
                new RelativeAddFragment$BloodTypeListener(fragment));
        fragment.getBinding().rvBloods.setAdapter(adapter);
    }

    /**
     * Runs after the relative has been created. The host listener is notified first, then a
     * success toast is shown and this screen is popped. Finally the medical record screen opens
     * for the new relative's id and avatar, using the default-argument form of start.
     */
    private static final void onRelativeAdded(RelativeAddFragment fragment, CustomerRelationship relationship) {
        OnRelationshipAddedListener listener = fragment.listener;
        if (listener != null) {
            listener.onRelationshipAdded(relationship);
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToastUtils.showSuccessToast(activity, fragment.getString(R.string.add_dependent_success));
        }
        fragment.requireActivity().onBackPressed();
        MedicalRecordActivity.Companion companion = MedicalRecordActivity.Companion;
        FragmentActivity hostActivity = fragment.requireActivity();
        // The host activity is obtained before this call, after onBackPressed; the new screen is
        // started from that activity.
        MedicalRecordActivity.Companion.start$default(companion, hostActivity, relationship.getId(),
                relationship.getAvatar(), false, 8, null);
    }

    private static final void onNetError(RelativeAddFragment fragment, NetException exception) {
        // Re-enables submit, then shows a toast whose text is looked up from the exception's code.
        fragment.getBinding().btnSubmit.setEnabled(true);
        exception.getCode();
        exception.getMessage();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Context context = fragment.requireContext();
            ToastUtils.showToast(activity, t7.DateUtils.getErrorMessage(context, exception.getCode()), 0, 6);
        }
    }

    /**
     * Tapping the button that is already selected does nothing, so the relationship choice is not
     * cleared needlessly.
     */
    private static final void onMaleClicked(FragmentRelativeAddBinding viewBinding, RelativeAddFragment fragment,
            View view) {
        if (!viewBinding.btnMaleRelative.isSelected()) {
            fragment.selectGender(R.id.btn_male);
        }
    }

    private static final void onFemaleClicked(FragmentRelativeAddBinding viewBinding, RelativeAddFragment fragment,
            View view) {
        if (!viewBinding.btnFemaleRelative.isSelected()) {
            fragment.selectGender(R.id.btn_female);
        }
    }

    /**
     * Offers a two-item chooser. The item order must match onImageSourceSelected: index 0 takes a
     * picture and index 1 picks from the gallery.
     */
    private static final void onAvatarClicked(RelativeAddFragment fragment, View view) {
        String[] options = {fragment.getString(R.string.take_picture),
                fragment.getString(R.string.choose_from_gallery)};
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        DialogClickListener clickListener = new DialogClickListener(4, fragment);
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
        params.items = options;
        params.onClickListener = clickListener;
        builder.create().show();
    }

    /**
     * Index 0 starts the camera and index 1 the gallery; any other index is ignored. The resulting
     * subscription is registered with addSubscription, or null is passed when no picker exists.
     */
    private static final void onImageSourceSelected(RelativeAddFragment fragment, DialogInterface dialog, int which) {
        if (which != 0) {
            if (which == 1) {
                ImagePicker picker = fragment.imagePicker;
                fragment.addSubscription(picker != null ? picker.chooseFromGallery() : null);
            }
        } else {
            ImagePicker picker = fragment.imagePicker;
            fragment.addSubscription(picker != null ? picker.takePicture() : null);
        }
    }

    /**
     * Hides the keyboard and records the dependent-add action for screen tracking before running
     * validation.
     */
    private static final void onSubmitClicked(RelativeAddFragment fragment, View view) {
        ViewUtils.hideKeyboard(view);
        fragment.getScreenTracker().updateTimestamp();
        fragment.getScreenTracker().recordAction(AppScreen.DEPENDENT_ADD, null);
        fragment.submit();
    }

    /**
     * Validates in a fixed order: name, gender, birthday present, birthday valid, relationship. It
     * stops at the first failure and shows its error on that field or as a toast, and nothing is
     * sent until every check passes.
     */
    private final void submit() {
        FragmentRelativeAddBinding viewBinding = getBinding();
        String name = String.valueOf(viewBinding.nameEditText.getText());
        // Only an empty name is rejected here; the length is checked without trimming.
        if (name.length() == 0) {
            String error = getString(R.string.error_empty_name);
            viewBinding.nameEditText.setError(error);
            return;
        }
        Gender gender = selectedGender;
        String genderName = gender != null ? gender.name() : null;
        if (genderName == null || genderName.length() == 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ToastUtils.showToast(activity, getString(R.string.error_empty_dependent_gender), 0, 6);
            }
            return;
        }
        String birthday = String.valueOf(viewBinding.edtBirthDay.getText());
        boolean birthdayBlank = StringsKt.isBlank(birthday);
        TextInputLayout birthdayInput = viewBinding.birthdayTextInput;
        // A blank birthday and an unparseable one get different messages, and error display is
        // enabled on the layout before the text is set.
        if (birthdayBlank) {
            birthdayInput.setErrorEnabled(true);
            birthdayInput.setError(getString(R.string.error_empty_birthday));
            return;
        }
        Context context = requireContext();
        if (!DateUtils.isValidDate(context, birthday)) {
            birthdayInput.setErrorEnabled(true);
            birthdayInput.setError(getString(R.string.txt_error_invalid_birthday));
            return;
        }
        if (this.selectedRelationship == null) {
            TextInputLayout relativeInput = viewBinding.relativeTextInput;
            relativeInput.setErrorEnabled(true);
            relativeInput.setError(getString(R.string.error_empty_relative));
            return;
        }
        // Disabled here so a second tap cannot send a duplicate. onError and onNetError turn it
        // back on.
        viewBinding.btnSubmit.setEnabled(false);
        // Converts the dd/MM/yyyy input to the yyyy-MM-dd'T'hh:mm:ss.000'Z' pattern; for example,
        // 15/03/1990 gives a value starting with 1990-03-15.
        String birthDate = birthday.length() == 0 ? null
                : DateUtils.convertDateFormat(birthday, "dd/MM/yyyy", "yyyy-MM-dd'T'hh:mm:ss.000'Z'");
        SelectionItem bloodType = this.selectedBloodType;
        String bloodCode = bloodType != null ? bloodType.getCode() : null;
        Relationship relationship = this.selectedRelationship;
        String sourceCode = relationship != null ? relationship.getSourceRelationCode() : null;
        Relationship relationship1 = this.selectedRelationship;
        String reverseCode = relationship1 != null ? relationship1.getReverseRelationCode() : null;
        // The id is null for a new relative. The reverse relation code is passed before the source
        // code, matching the constructor's argument order.
        CustomerRelative relative = new CustomerRelative(null, name, genderName, birthDate, bloodCode, reverseCode,
                sourceCode);
        ImagePicker picker = imagePicker;
        String imagePath = picker != null ? picker.croppedPath : null;
        // The path is the picker's cropped image path. When it is empty or null, the relative is
        // added without an avatar.
        if (imagePath == null || imagePath.length() == 0) {
            dependentVM.addRelative(relative);
        } else {
            CustomerRelativeViewModel viewModel = this.dependentVM;
            ImagePicker picker1 = imagePicker;
            String path = picker1 != null ? picker1.croppedPath : null;
            Objects.requireNonNull(path);
            File file = new File(path);
            // Uploads the avatar first, then adds the relative with the uploaded image.
            viewModel.getLoading().setValue(Boolean.TRUE);
            // The cropped file is sent as a multipart part with the form field name "file".
            MultipartBody.Part part = util.MultipartUtils.createFormPart(file, "file");
            CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
            Flow upload = viewModel.repository.upload(part);
            CallbackLambda onUploaded = new CallbackLambda(15, viewModel, relative);
            FunctionConsumer successConsumer = new FunctionConsumer(3, onUploaded);
            ErrorDispatcher onFailed = new ErrorDispatcher(12, viewModel);
            FunctionConsumer errorConsumer = new FunctionConsumer(4, onFailed);
            // Success and failure consumers are paired in one observer. It is added to the view
            // model's composite disposable so it is disposed together with the view model's other
            // work.
            ConsumerPair observer = new ConsumerPair(0, successConsumer, errorConsumer);
            upload.subscribe(observer);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Wires the gender buttons, the name and birthday watchers, the avatar tap and the submit
     * button. The integer passed to each shared listener class picks which handler that instance
     * runs.
     */
    private final void setEvent() {
        FragmentRelativeAddBinding viewBinding = getBinding();
        viewBinding.btnMaleRelative.setOnClickListener(new RelativeAddSecondaryClickListener(viewBinding, this, 0));
        RelativeAddSecondaryClickListener femaleListener = new RelativeAddSecondaryClickListener(viewBinding, this, 1);
        viewBinding.btnFemaleRelative.setOnClickListener(femaleListener);
        TextView nameEditText = viewBinding.nameEditText;
        nameEditText.addTextChangedListener(new RelativeAddFragment$NameTextWatcher(viewBinding));
        RelativeAddClickListener avatarListener = new RelativeAddClickListener(this, 1);
        viewBinding.imgAvatarRelative.setOnClickListener(avatarListener);
        TextView edtBirthDay = viewBinding.edtBirthDay;
        edtBirthDay.addTextChangedListener(new RelativeAddFragment$BirthdayTextWatcher(viewBinding, this));
        RelativeAddClickListener submitListener = new RelativeAddClickListener(this, 2);
        viewBinding.btnSubmit.setOnClickListener(submitListener);
    }

    /**
     * Looks the picked item up in the full, unfiltered relationship list by matching its id string
     * with the item code; for example, code "7" finds the relationship with id 7.
     */
    @Override
    public void onItemSelected(String tag, SelectionItem item) {
        if (Objects.equals(tag, getString(R.string.relative))) {
            Relationship[] relationships = (Relationship[]) dependentVM.relationships.getValue();
            Relationship relationship = null;
            if (relationships != null) {
                for (Relationship candidate : relationships) {
                    if (Objects.equals(String.valueOf(candidate.getId()), item.getCode())) {
                        relationship = candidate;
                        break;
                    }
                }
            }
            // An unmatched code clears the choice. If the result equals the current choice,
            // including both being null, nothing else changes.
            if (relationship == null) {
                this.selectedRelationship = null;
            }
            if (this.selectedRelationship == relationship) {
                return;
            }
            this.selectedRelationship = relationship;
            TextView relativeEditText = getBinding().relativeEditText;
            Relationship selected = this.selectedRelationship;
            // Shows the relation name in the field and clears any earlier "empty relative" error.
            relativeEditText.setText(selected != null ? selected.getRelationName() : null);
            getBinding().relativeTextInput.setError(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the camera or gallery result to the ImagePicker, which then crops the image and
        // reports back through the CropCallback set in onCreateView.
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker picker = imagePicker;
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a host that implements OnRelationshipAddedListener is kept; any other context
            // leaves listener null.
            listener = context instanceof OnRelationshipAddedListener ? (OnRelationshipAddedListener) context : null;
        } catch (Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // The picker is created before inflation. Its crop callback puts the cropped bitmap into
        // the avatar view and ignores a null bitmap.
        imagePicker = new ImagePicker(activity, this);
        imagePicker.callback = new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap, String path) {
                if (bitmap != null) {
                    RelativeAddFragment.access$getBinding(RelativeAddFragment.this).imgAvatarRelative
                            .setImageBitmap(bitmap);
                }
            }
        };
        View view = inflater.inflate(R.layout.fragment_relative_add, container, false);
        // missingId always holds the id being looked up next, so the exception at the end names
        // the first required view that is missing.
        int missingId = R.id.birthday_text_input;
        TextInputLayout birthdayTextInput = (TextInputLayout) ViewBindings.findChildViewById(view,
                R.id.birthday_text_input);
        if (birthdayTextInput != null) {
            missingId = R.id.btn_female_relative;
            MaterialButton btnFemaleRelative = (MaterialButton) ViewBindings.findChildViewById(view,
                    R.id.btn_female_relative);
            if (btnFemaleRelative != null) {
                missingId = R.id.btn_male_relative;
                MaterialButton btnMaleRelative = (MaterialButton) ViewBindings.findChildViewById(view,
                        R.id.btn_male_relative);
                if (btnMaleRelative != null) {
                    missingId = R.id.btn_submit;
                    MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
                    if (btnSubmit != null) {
                        missingId = R.id.edtBirthDay;
                        MaskedEditText edtBirthDay = (MaskedEditText) ViewBindings.findChildViewById(view,
                                R.id.edtBirthDay);
                        if (edtBirthDay != null) {
                            missingId = R.id.img_avatar_relative;
                            RoundedImageView imgAvatarRelative = (RoundedImageView) ViewBindings.findChildViewById(view,
                                    R.id.img_avatar_relative);
                            if (imgAvatarRelative != null) {
                                missingId = R.id.layout_header;
                                View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
                                if (headerView != null) {
                                    ChatHeaderBinding layoutHeader = ChatHeaderBinding.bind(headerView);
                                    missingId = R.id.name_edit_text;
                                    TextInputEditText nameEditText = (TextInputEditText) ViewBindings
                                            .findChildViewById(view, R.id.name_edit_text);
                                    if (nameEditText != null) {
                                        missingId = R.id.name_text_input;
                                        TextInputLayout nameTextInput = (TextInputLayout) ViewBindings
                                                .findChildViewById(view, R.id.name_text_input);
                                        if (nameTextInput != null) {
                                            missingId = R.id.relative_edit_text;
                                            TextInputEditText relativeEditText = (TextInputEditText) ViewBindings
                                                    .findChildViewById(view, R.id.relative_edit_text);
                                            if (relativeEditText != null) {
                                                missingId = R.id.relative_text_input;
                                                TextInputLayout relativeTextInput = (TextInputLayout) ViewBindings
                                                        .findChildViewById(view, R.id.relative_text_input);
                                                if (relativeTextInput != null) {
                                                    missingId = R.id.rv_bloods;
                                                    RecyclerView rvBloods = (RecyclerView) ViewBindings
                                                            .findChildViewById(view, R.id.rv_bloods);
                                                    if (rvBloods != null) {
                                                        missingId = R.id.tv_bloods;
                                                        // tv_bloods and tv_gender are only checked for
                                                        // presence; they are not stored in the binding.
                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_bloods) != null) {
                                                            missingId = R.id.tv_gender;
                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_gender) != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new FragmentRelativeAddBinding(root,
                                                                        birthdayTextInput, btnFemaleRelative,
                                                                        btnMaleRelative, btnSubmit, edtBirthDay,
                                                                        imgAvatarRelative, layoutHeader, nameEditText,
                                                                        nameTextInput, relativeEditText,
                                                                        relativeTextInput, rvBloods);
                                                                // Both view models are scoped to this fragment. All
                                                                // observers use the view lifecycle owner so they
                                                                // stop when the view is destroyed.
                                                                userVM = (HealthProfileViewModel) new ViewModelProvider(this)
                                                                        .get(HealthProfileViewModel.class);
                                                                // Observer cases are paired with their data: 0 the
                                                                // profile, 1 the relative errors, 2 the
                                                                // relationships, 3 the blood types, 4 the added
                                                                // relative and 5 the network errors.
                                                                LiveDataObserver.observe(userVM.userResult,
                                                                        getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 0));
                                                                userVM.getError().observe(getViewLifecycleOwner(),
                                                                        new ActivityLiveDataObserver(10));
                                                                dependentVM = (CustomerRelativeViewModel)
                                                                        new ViewModelProvider(this)
                                                                                .get(CustomerRelativeViewModel.class);
                                                                LiveDataObserver.observe(dependentVM.getLoading(),
                                                                        getViewLifecycleOwner(),
                                                                        new ActivityLiveDataObserver(11));
                                                                dependentVM.getError().observe(
                                                                        getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 1));
                                                                LiveDataObserver.observe(dependentVM.relationships,
                                                                        getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 2));
                                                                LiveDataObserver.observe(userVM.bloodTypeParams,
                                                                        getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 3));
                                                                dependentVM.addedRelationship.observe(
                                                                        getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 4));
                                                                dependentVM.netError.observe(getViewLifecycleOwner(),
                                                                        new RelativeAddObserver(this, 5));
                                                                FragmentRelativeAddBinding created = binding;
                                                                return created != null ? created.root : null;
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
        // Reached only when a required child view is absent; it throws with that view's resource
        // name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not kept; any later getBinding call throws.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The loads start here, after onCreateView has registered their observers, so no result can
     * arrive before a receiver exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userVM.loadUserProfile();
        userVM.loadBloodTypes();
        dependentVM.loadRelationships();
        setupHeader();
        setEvent();
        TextView relativeEditText = getBinding().relativeEditText;
        TextInputLayout relativeTextInput = getBinding().relativeTextInput;
        // Attached after setEvent, with the relative text input layout passed in.
        relativeEditText.addTextChangedListener(new RelativeAddFragment$RelativeTextWatcher(relativeTextInput));
    }

    /**
     * The static bridges below let the separate listener and observer classes reach this
     * fragment's private handlers.
     */
    public static void dispatchNetError(RelativeAddFragment fragment, NetException exception) {
        onNetError(fragment, exception);
    }

    public static void dispatchRelativeClick(RelativeAddFragment fragment, View view) {
        onRelativeClicked(fragment, view);
    }

    public static void dispatchFemaleClick(FragmentRelativeAddBinding viewBinding, RelativeAddFragment fragment,
            View view) {
        onFemaleClicked(viewBinding, fragment, view);
    }

    /**
     * onLoadingChanged is empty, so loading changes routed here cause no view change.
     */
    public static void dispatchLoading(Boolean loading) {
        onLoadingChanged(loading);
    }

    public static void dispatchBloodTypes(RelativeAddFragment fragment, ParamsInfo[] infos) {
        onBloodTypesLoaded(fragment, infos);
    }

    public static void dispatchRelativeAdded(RelativeAddFragment fragment, CustomerRelationship relationship) {
        onRelativeAdded(fragment, relationship);
    }

    /**
     * Gives the anonymous crop callback and other helper classes access to the binding; it throws
     * when no view exists.
     */
    public static final FragmentRelativeAddBinding access$getBinding(RelativeAddFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * The only way selectedBloodType is set, so submit sends whatever value was last passed here.
     */
    public static final void access$setSelectedBloodType$p(RelativeAddFragment fragment, SelectionItem item) {
        fragment.selectedBloodType = item;
    }

    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView.
     */
    private final FragmentRelativeAddBinding getBinding() {
        FragmentRelativeAddBinding current = binding;
        Objects.requireNonNull(current);
        return current;
    }

    /**
     * Empty, so errors routed through ignoreErrorBridge or dispatchUserError are dropped.
     */
    private static final void onUserError(Throwable throwable) {}

    public static final void onLoadingChanged(Boolean loading) {}

    public static void dispatchError(RelativeAddFragment fragment, Throwable throwable) {
        onError(fragment, throwable);
    }

    public static void dispatchImageSourceSelected(RelativeAddFragment fragment, DialogInterface dialog, int which) {
        onImageSourceSelected(fragment, dialog, which);
    }

    public static void dispatchProfile(RelativeAddFragment fragment, UserProfile profile) {
        onProfileLoaded(fragment, profile);
    }

    public static void dispatchMaleClick(FragmentRelativeAddBinding viewBinding, RelativeAddFragment fragment,
            View view) {
        onMaleClicked(viewBinding, fragment, view);
    }

    /** onUserError for ActivityLiveDataObserver (case 10): the user view model's errors are dropped. */
    public static void ignoreErrorBridge(Throwable throwable) {
        onUserError(throwable);
    }

    public static void dispatchUserError(Throwable throwable) {
        onUserError(throwable);
    }

    public static void dispatchBackClick(RelativeAddFragment fragment, View view) {
        onBackClicked(fragment, view);
    }

    public static void dispatchAvatarClick(RelativeAddFragment fragment, View view) {
        onAvatarClicked(fragment, view);
    }

    public static void dispatchRelationships(RelativeAddFragment fragment, Relationship[] relationships) {
        onRelationshipsLoaded(fragment, relationships);
    }

    public static void dispatchSubmitClick(RelativeAddFragment fragment, View view) {
        onSubmitClicked(fragment, view);
    }

    /**
     * Only single selection is used by this screen, so multi-item picks are ignored.
     */
    @Override
    public void onItemsSelected(String tag, List<SelectionItem> items) {
    }

    /**
     * Holds no state; the public constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Implemented by the host activity and called once a relative has been created, before the
     * screen is popped.
     */
    public interface OnRelationshipAddedListener {
        void onRelationshipAdded(CustomerRelationship relationship);
    }
}
