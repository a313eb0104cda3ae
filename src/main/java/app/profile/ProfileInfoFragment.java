/*
 * Shows and edits one person's profile form, including name, contact details, ID data, birth date,
 * gender, blood type, relative and avatar. An activity-scoped ProfileViewModel publishes the
 * profile, the relationship list and the blood-type list as LiveData. The fragment fills the form
 * from them and locks every field named in the profile's verified data. onViewCreated reads the
 * IsMainUser argument and subscribes. When a profile arrives, requiredFields is set first, and
 * only then are blood types and relationships requested, so those later callbacks see the verified
 * list. Text watchers copy edits into string fields that buildProfileRequest reads. The shared
 * calendar and datePickerTarget carry a picked date into the right field.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.adapter2.ClickHandler;
import app.adapter2.SingleChoiceAdapter;
import app.ui.click.BaseFragment;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import binding.FragmentProfileBinding;
import dates.DateUtils;
import app.common.AlertDialogBuilder;
import app.common.AlertDialogBuilderParams;
import app.enums.Gender;
import app.healthprofile.ProfileV2;
import app.event.CropCallback;
import app.event.ImagePicker;
import kotlin.NoWhenBranchMatchedException;
import chat.adapter.DialogDismissListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.dialog.ItemPickerDialog;
import profile.ProfileViewModel;
import io.reactivex.disposables.Disposable;
import listener.OnItemSelectedListener;
import app.attrs.ToastUtils;
import unnamed.ClickDispatcher;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also receives the relative picker's result through OnItemSelectedListener.
 */
public final class ProfileInfoFragment extends BaseFragment implements OnItemSelectedListener {
    /**
     * Non-null only between onCreateView and onDestroyView. All view access goes through
     * requireBinding, which throws outside that span.
     */
    private FragmentProfileBinding binding;
    /**
     * Set in onViewCreated. Every method that reads it throws if it is still null.
     */
    private ProfileViewModel userViewModel;
    /**
     * Taken from the IsMainUser argument. It decides whether the relative field is shown, which
     * phone number is displayed, and which branch builds the request.
     */
    private boolean isMainUser;
    /**
     * Working date shared by the date-picker callbacks and updateDateFields. Each click on a date
     * field replaces it.
     */
    private Calendar calendar;
    private DatePickerDialog datePicker;
    /**
     * The full, unfiltered relationship list from the last emission. It stays null until the first
     * one arrives, and changeGender does nothing while it is null.
     */
    private Relationship[] relationships;
    /**
     * The relationship currently chosen for this person, or null. Its source and reverse codes go
     * into a dependent's request.
     */
    private Relationship selectedRelationship;
    /**
     * The gender picked in the form. It is null until the profile binds a Male/Female code or a
     * button is pressed, and while it is null no relationships are offered.
     */
    private Gender gender;
    /**
     * The last loaded profile. Its relation codes are used to find the matching relationship.
     */
    private ProfileV2 profile;
    /**
     * Derived from the loaded profile's gender code. filterRelationships compares it with each
     * relationship's reverse gender.
     */
    private Gender reverseGender;
    /**
     * Chooses the field that updateDateFields writes into: 1 means the birthday field and 2 means
     * the issue-date field. Any other value, including the initial 0, writes nothing.
     */
    private int datePickerTarget;
    /**
     * Holds the same profile as the profile field. It supplies the blood type to preselect and the
     * avatar URL sent back in the request.
     */
    private ProfileV2 currentProfile;
    private ImagePicker imagePicker;

    /**
     * These strings mirror field contents, kept current by the text watchers or set from the
     * profile. buildProfileRequest reads them instead of the views where a field is verified.
     */
    private String idIssueBy;
    private String email;
    private String idNumber;
    private String phone;
    private String name;
    private String mother;
    private String father;
    private String passportIssueBy;
    /**
     * The blood type to send. It is set on load from the profile's blood type and changed by
     * BloodTypeSelectionHandler.
     */
    private SelectionItem selectedBlood;
    private ArrayList<SelectionItem> bloodItems;
    /**
     * Badge drawn after verified values. It is created in onCreateView, and setVerifiedText throws
     * if it is missing.
     */
    private ImageSpan verifiedIcon;
    /**
     * Picker entries built from the relationships that pass the gender filter. Each entry's code
     * is the relationship id as text.
     */
    private final ArrayList<SelectionItem> relationshipItems;
    /**
     * Lowercased names split from the profile's verified data, or null when there is none. Every
     * lock check passes this list to containsIgnoreCase.
     */
    private List<String> requiredFields;
    /**
     * One builder reused by every setVerifiedText call, and reset at the start of each call.
     */
    private final SpannableStringBuilder spannableText;
    public static final Companion companion;

    // Shows the text followed by the verified badge.
    private final void setVerifiedText(EditText editText, String text) {
        // Clearing both the characters and the spans keeps the previous field's text and badge out
        // of this field.
        this.spannableText.clear();
        this.spannableText.clearSpans();
        // The text gets a trailing space, then one more space carrying the icon span. For example,
        // "Ann" becomes "Ann" + " " + a badge-covered " ".
        SpannableStringBuilder builder = this.spannableText.append(text + " ");
        ImageSpan icon = this.verifiedIcon;
        // Fails if onCreateView has not yet created the badge.
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imvVerified");
            throw null;
        }
        builder.append(" ", icon, 0);
        editText.setText(this.spannableText);
    }

    private final void bindClickListeners() {
        // Called once from onViewCreated. The listeners stay attached for the life of the view.
        this.requireBinding().btnMale.setOnClickListener(new ClickListener(this, 0));
        this.requireBinding().btnFemale.setOnClickListener(new ClickListener(this, 1));
        this.requireBinding().imgAvatar.setOnClickListener(new ClickListener(this, 2));
    }

    private static final void onMaleSelected(ProfileInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Throws if onViewCreated has not assigned the view model yet.
        ProfileViewModel viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // Gender is locked when the gender itself is verified.
        if (viewModel.containsIgnoreCase(this$0.requiredFields, "GenderCode")) {
            this$0.showLockedFieldToast();
        } else {
            // changeGender is called while this$0.gender still holds the old value, because its
            // own check compares the two.
            this$0.setGenderSelected(true);
            Gender male = Gender.Male;
            this$0.changeGender(male);
            // Assigned here as well because changeGender returns early when the fragment has no
            // container id or relationships have not arrived. The pick must still be recorded in
            // those cases.
            this$0.gender = male;
        }
    }

    private static final void onFemaleSelected(ProfileInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProfileViewModel viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // Same lock as for the male button: a verified gender cannot be changed and only produces
        // the confirmed toast.
        if (viewModel.containsIgnoreCase(this$0.requiredFields, "GenderCode")) {
            this$0.showLockedFieldToast();
        } else {
            // Same order as the male handler: buttons first, then changeGender against the old
            // gender, then the stored value.
            this$0.setGenderSelected(false);
            Gender female = Gender.Female;
            this$0.changeGender(female);
            this$0.gender = female;
        }
    }

    private static final void showPhotoOptions(ProfileInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The option order fixes the index handed to handlePhotoOption: 0 takes a picture and 1
        // opens the gallery.
        String[] options = new String[]{this$0.getString(R.string.take_picture), this$0.getString(R.string.choose_from_gallery)};
        AlertDialogBuilder builder = new AlertDialogBuilder(this$0.requireContext());
        CharSequence[] items = (CharSequence[]) options;
        IndexedDialogClickListener listener = new IndexedDialogClickListener(this$0, 0);
        // Items and listener are written straight into the builder's params object before create()
        // reads them.
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
        params.items = items;
        params.onClickListener = listener;
        builder.create().show();
    }

    private static final void handlePhotoOption(ProfileInfoFragment this$0, DialogInterface dialog, int index) {
        Disposable d;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only indexes 0 and 1 act. Any other index falls through without starting a picker.
        switch (index) {
            case 0:
                ImagePicker picker = this$0.imagePicker;
                // The picker's disposable is registered with the fragment's subscriptions. When no
                // picker exists, null is passed instead.
                d = picker != null ? picker.takePicture() : null;
                this$0.addSubscription(d);
                break;
            case 1:
                ImagePicker galleryPicker = this$0.imagePicker;
                d = galleryPicker != null ? galleryPicker.chooseFromGallery() : null;
                this$0.addSubscription(d);
        }
    }

    private final void populateRelationshipItems(Relationship[] items) {
        // The list is rebuilt from scratch, so every item starts unselected. For example, a
        // relationship with id 7 becomes an item with code "7".
        this.relationshipItems.clear();
        for (Relationship relationship : items) {
            String code = String.valueOf(relationship.getId());
            String relationName = relationship.getRelationName();
            SelectionItem item = new SelectionItem(code, relationName, false);
            this.relationshipItems.add(item);
        }
    }

    private final Relationship[] filterRelationships(Relationship[] input) {
        Relationship[] result;
        // With no gender chosen the result is empty, so the relative picker offers nothing until a
        // gender is set.
        int genderMissing = this.gender == null ? 1 : 0;
        switch (genderMissing) {
            case 0:
                Collection<Relationship> matching = new ArrayList<>();
                for (Relationship relationship : input) {
                    // A relationship passes only when its source gender matches the form's gender
                    // and its reverse gender matches the profile's gender. Both sides are compared
                    // as the enums' string form.
                    if (Intrinsics.areEqual(relationship.getSourceGender(), String.valueOf(this.gender))
                            && Intrinsics.areEqual(relationship.getReverseGender(), String.valueOf(this.reverseGender))) {
                        matching.add(relationship);
                    }
                }
                result = matching.toArray(new Relationship[0]);
                break;
            case 1:
                result = new Relationship[0];
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    private final Gender genderFromProfile(ProfileV2 profile) {
        int genderMissing;
        // A null profile or a null gender code both give Gender.NOTHING.
        if ((profile != null ? profile.getGenderCode() : null) == null) {
            genderMissing = 1;
        } else {
            genderMissing = 0;
        }
        Gender result;
        if (genderMissing == 1) {
            result = Gender.NOTHING;
        } else {
            if (genderMissing != 0) {
                throw new NoWhenBranchMatchedException();
            }
            String genderCode = profile != null ? profile.getGenderCode() : null;
            if (genderCode == null) {
                genderCode = "";
            }
            // Enum.valueOf needs an exact constant name. A code that matches no Gender constant
            // throws IllegalArgumentException.
            result = Gender.valueOf(genderCode);
        }
        return result;
    }

    private final void observeViewModel() {
        ProfileViewModel viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // All three observers are bound to the view lifecycle owner. They stop when the view is
        // destroyed and are registered again by the next onViewCreated.
        viewModel.getRelationships().observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        viewModel.getProfileResponse().observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        viewModel.getParamsInfo().observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    }

    private static final void applyRelationships(ProfileInfoFragment this$0, Relationship[] it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The full list is kept for lookups. Only the gender-filtered subset becomes picker items.
        this$0.relationships = it;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.populateRelationshipItems(this$0.filterRelationships(it));
        Relationship[] all = this$0.relationships;
        Relationship found = null;
        if (all != null) {
            // Picks the first relationship whose source and reverse codes both equal the loaded
            // profile's codes. If none matches, the selection is cleared to null.
            for (Relationship candidate : all) {
                ProfileV2 loaded = this$0.profile;
                if (Intrinsics.areEqual(candidate.getSourceRelationCode(), loaded != null ? loaded.getSourceRelationCode() : null)) {
                    ProfileV2 loadedProfile = this$0.profile;
                    if (Intrinsics.areEqual(candidate.getReverseRelationCode(), loadedProfile != null ? loadedProfile.getReverseRelationCode() : null)) {
                        found = candidate;
                        break;
                    }
                }
            }
        }
        this$0.selectedRelationship = found;
        TextInputEditText relativeEditText = this$0.requireBinding().relativeEditText;
        Intrinsics.checkNotNullExpressionValue(relativeEditText, "binding.relativeEditText");
        ProfileViewModel viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // A verified relative is shown with the badge and locked. Otherwise the field simply shows
        // the relation name, or nothing if none matched.
        if (viewModel.containsIgnoreCase(this$0.requiredFields, "RELATIVE")) {
            Relationship selected = this$0.selectedRelationship;
            this$0.setVerifiedText(relativeEditText, selected != null ? selected.getRelationName() : null);
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Input type 0 is InputType.TYPE_NULL. Together with turning focus off, this keeps the
            // keyboard away so the field only reacts to clicks.
            relativeEditText.setInputType(0);
            relativeEditText.setFocusable(false);
            relativeEditText.setOnClickListener(new ClickDispatcher(15, context));
        } else {
            Relationship selected = this$0.selectedRelationship;
            relativeEditText.setText(selected != null ? selected.getRelationName() : null);
        }
    }

    private static final void applyProfile(ProfileInfoFragment this$0, NewProfileResponse it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The profile's own gender becomes the reverse side of the relationship filter.
        this$0.reverseGender = this$0.genderFromProfile(it.getProfile());
        this$0.profile = it.getProfile();
        String verifiedData = it.getProfile().getVerifiedData();
        ArrayList<String> fields;
        if (verifiedData != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // The verified list is lowercased and split on commas with no limit and no trimming.
            // For example, "Name,Dob" becomes ["name", "dob"].
            String lowerCase = verifiedData.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            fields = new ArrayList<>((Collection) StringsKt.split(lowerCase, new String[]{","}, false, 0));
        } else {
            fields = null;
        }
        // Must be set before bindProfile, because every lock decision in it reads this list.
        this$0.requiredFields = fields;
        this$0.bindProfile(it.getProfile(), 0);
        // currentProfile is set after bindProfile and before the blood types are requested, so
        // applyBloodTypes can preselect against it.
        this$0.currentProfile = it.getProfile();
        ProfileViewModel viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // Both loads are requested only after the profile is stored, so their callbacks can match
        // blood type and relation codes against it.
        viewModel.loadBloodTypes();
        viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        viewModel.loadRelationships();
    }

    private static final void applyBloodTypes(ProfileInfoFragment this$0, ParamsInfo[] it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing first keeps repeated emissions from duplicating grid items.
        this$0.bloodItems.clear();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        for (ParamsInfo info : it) {
            String objectValue = info.getObjectValue();
            // An entry with a null value or display name throws NullPointerException here.
            Intrinsics.checkNotNull(objectValue);
            String displayName = info.getDisplayName();
            Intrinsics.checkNotNull(displayName);
            SelectionItem item = new SelectionItem(objectValue, displayName, false);
            this$0.bloodItems.add(item);
            ProfileV2 current = this$0.currentProfile;
            String bloodType = current != null ? current.getBloodType() : null;
            // The entry whose value equals the profile's blood type becomes the selection. If none
            // match, selectedBlood keeps whatever it held before.
            if (Intrinsics.areEqual(bloodType, info.getObjectValue())) {
                this$0.selectedBlood = item;
            }
        }

        RecyclerView rvBloods = this$0.requireBinding().rvBloods;
        Intrinsics.checkNotNullExpressionValue(rvBloods, "binding.rvBloods");
        // Blood types are laid out four per row.
        rvBloods.setLayoutManager(new GridLayoutManager(this$0.requireContext(), 4));
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArrayList<SelectionItem> items = this$0.bloodItems;
        BloodTypeSelectionHandler handler = new BloodTypeSelectionHandler(this$0);
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(context, items, handler);
        List<SelectionItem> itemList = this$0.bloodItems;
        SelectionItem selected = this$0.selectedBlood;
        Intrinsics.checkNotNullParameter(itemList, "<this>");
        // indexOf gives -1 when selectedBlood is null or not in the list, for example when the
        // profile has no blood type.
        adapter.setSelectedPosition(itemList.indexOf(selected));
        ProfileViewModel viewModel = this$0.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        // SingleChoiceAdapter's enabled locks the selection and shows the verify icon, so it is set
        // exactly when blood type is verified; BloodTypeSelectionHandler also refuses changes then.
        adapter.setEnabled(viewModel.containsIgnoreCase(this$0.requiredFields, "BloodType"));
        rvBloods.setAdapter(adapter);
    }

    private final void setGenderSelected(boolean isMale) {
        // The two buttons are always set to opposite states, so exactly one appears selected.
        this.requireBinding().btnMale.setSelected(isMale);
        this.requireBinding().btnFemale.setSelected(!isMale);
    }

    private final void bindProfile(ProfileV2 profile, int index) {
        TextInputLayout relativeTextInput = this.requireBinding().relativeTextInput;
        Intrinsics.checkNotNullExpressionValue(relativeTextInput, "binding.relativeTextInput");
        TextInputEditText relativeEditText = this.requireBinding().relativeEditText;
        Intrinsics.checkNotNullExpressionValue(relativeEditText, "binding.relativeEditText");
        // A null profile leaves the form untouched.
        if (profile != null) {

            // The relative field applies only to dependents, so it is hidden for the main user.
            if (this.isMainUser) {
                relativeTextInput.setVisibility(View.GONE);
            } else {
                relativeTextInput.setVisibility(View.VISIBLE);
                relativeEditText.setOnClickListener(new ClickListener(this, 3));
                relativeTextInput.setVisibility(View.VISIBLE);

                // On the first profile emission the relationships may not have arrived yet.
                // selectedRelationship then stays null until applyRelationships repeats this same
                // search.
                Relationship[] all = this.relationships;
                Relationship found = null;
                if (all != null) {
                    for (Relationship candidate : all) {
                        if (Intrinsics.areEqual(candidate.getSourceRelationCode(), profile.getSourceRelationCode())
                                && Intrinsics.areEqual(candidate.getReverseRelationCode(), profile.getReverseRelationCode())) {
                            found = candidate;
                            break;
                        }
                    }
                }
                this.selectedRelationship = found;
            }
            RoundedImageView avatar = this.requireBinding().imgAvatar;
            Intrinsics.checkNotNullExpressionValue(avatar, "binding.imgAvatar");
            // Loads the avatar URL into the image view, with R.drawable.ic_new_user passed as the
            // fallback resource.
            ViewHelpers.loadImage(avatar, profile.getAvatar(), R.drawable.ic_new_user);
            final EditText nameEditText = this.requireBinding().nameEditText;
            Intrinsics.checkNotNullExpressionValue(nameEditText, "binding.nameEditText");
            ProfileViewModel viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }
            // A verified name gets the badge and is locked. In both branches the stored name is
            // the profile name trimmed, or "" when the name is null.
            if (viewModel.containsIgnoreCase(this.requiredFields, "Name")) {
                this.setVerifiedText(nameEditText, profile.getName());
                String profileName = profile.getName();
                this.name = profileName != null ? StringsKt.trim(profileName).toString() : "";
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                nameEditText.setInputType(0);
                nameEditText.setFocusable(false);
                nameEditText.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                nameEditText.setText(profile.getName());
                String profileName = profile.getName();
                this.name = profileName != null ? StringsKt.trim(profileName).toString() : "";
            }

            // Keeps name in step with every edit. buildProfileRequest uses the field text instead
            // when this value trims to empty.
            nameEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    name = nameEditText.getText().toString();
                }
            });
            final TextInputEditText passPortEditText = this.requireBinding().passPortEditText;
            Intrinsics.checkNotNullExpressionValue(passPortEditText, "binding.passPortEditText");
            // A null ID number leaves both the field and idNumber as they were.
            String profileIdNumber = profile.getIdnumber();
            if (profileIdNumber != null) {
                viewModel = this.userViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userVM");
                    throw null;
                }

                if (viewModel.containsIgnoreCase(this.requiredFields, "IDNumber")) {
                    this.setVerifiedText(passPortEditText, profileIdNumber);
                    idNumber = profileIdNumber;
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    passPortEditText.setInputType(0);
                    passPortEditText.setFocusable(false);
                    passPortEditText.setOnClickListener(new ClickDispatcher(15, context));
                } else {
                    passPortEditText.setText(profileIdNumber);
                    idNumber = profileIdNumber;
                }
            }

            // Keeps idNumber equal to the field text after each edit.
            passPortEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    idNumber = String.valueOf(passPortEditText.getText());
                }
            });

            // Only the exact codes "Male" and "Female" set the gender and buttons. Any other code
            // leaves them unchanged.
            String genderCode = profile.getGenderCode();
            if (Intrinsics.areEqual(genderCode, "Male")) {
                gender = Gender.Male;
                setGenderSelected(true);
                viewModel = userViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userVM");
                    throw null;
                }

                // Only the badge icon is shown for a verified gender. Locking itself depends on
                // the GenderCode check in the click handlers.
                if (viewModel.containsIgnoreCase(requiredFields, "GenderCode")) {
                    requireBinding().iconVerifyMale.setVisibility(View.VISIBLE);
                }
            } else if (Intrinsics.areEqual(genderCode, "Female")) {
                gender = Gender.Female;
                setGenderSelected(false);
                viewModel = userViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userVM");
                    throw null;
                }

                if (viewModel.containsIgnoreCase(requiredFields, "GenderCode")) {
                    requireBinding().iconVerifyFemale.setVisibility(View.VISIBLE);
                }
            }

            EditText phoneEditText = this.requireBinding().phoneEditText;
            Intrinsics.checkNotNullExpressionValue(phoneEditText, "binding.phoneEditText");
            String phoneValue;
            // The main user sees the account phone, while a dependent sees the contact phone. A
            // null value is stored as "".
            if (!this.isMainUser) {
                phoneValue = profile.getContactPhone();
            } else {
                phoneValue = profile.getPhone();
            }

            this.phone = phoneValue == null ? "" : phoneValue;
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            // A verified phone is shown with the badge and locked. Otherwise the raw value is
            // placed in the editable field.
            if (viewModel.containsIgnoreCase(this.requiredFields, "Phone")) {
                this.setVerifiedText(phoneEditText, phoneValue);
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                phoneEditText.setInputType(0);
                phoneEditText.setFocusable(false);
                phoneEditText.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                phoneEditText.setText(phoneValue);
            }

            // Edits to the phone field overwrite the stored phone. That stored value is sent in
            // both the phone and contact-phone slots of the request.
            phoneEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    phone = String.valueOf(editable);
                }
            });
            final EditText emailEditText = this.requireBinding().emailEditText;
            Intrinsics.checkNotNullExpressionValue(emailEditText, "binding.emailEditText");
            String profileEmail = profile.getEmail();
            // Email is stored from the profile up front, and the watcher below overwrites it on
            // edits.
            this.email = profileEmail == null ? "" : profileEmail;
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            if (viewModel.containsIgnoreCase(this.requiredFields, "Email")) {
                this.setVerifiedText(emailEditText, profile.getEmail());
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                emailEditText.setInputType(0);
                emailEditText.setFocusable(false);
                emailEditText.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                emailEditText.setText(profile.getEmail());
            }

            emailEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    email = emailEditText.getText().toString();
                }
            });

            final ProfileInfoFragment fragment = this;

            // This date-set listener is handed to the issue-date field's click handler further
            // down. It writes year, month and day into calendar.
            DatePickerDialog.OnDateSetListener onBirthDateSet = (view, year, monthOfYear, dayOfMonth) -> {
                onBirthDateSet(fragment, view, year, monthOfYear, dayOfMonth);
            };
            TextInputLayout birthdayTextInput = this.requireBinding().txtBirthdayTextInput;
            Intrinsics.checkNotNullExpressionValue(birthdayTextInput, "binding.txtBirthdayTextInput");
            MaskedEditText birthDayEditText = this.requireBinding().edtBirthDay;
            Intrinsics.checkNotNullExpressionValue(birthDayEditText, "binding.edtBirthDay");
            // The watcher is attached before the profile date is set, so that programmatic setText
            // is validated too.
            birthDayEditText.addTextChangedListener(new BirthdayTextWatcher(birthdayTextInput, this));
            String dob = profile.getDob();
            if (dob != null) {
                // DateUtils reformats the stored date from the first pattern into dd/MM/yyyy, the
                // form the rest of this class parses.
                String selectedDate = DateUtils.convertDateFormat(dob, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy");
                viewModel = this.userViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userVM");
                    throw null;
                }

                // A verified birth date gets the badge and DateUtils.setupDateMask. Its input type
                // and focus are not changed here, unlike the other locked fields.
                if (viewModel.containsIgnoreCase(this.requiredFields, "Dob")) {
                    this.setVerifiedText(birthDayEditText, selectedDate);
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    DateUtils.setupDateMask(context, birthDayEditText);
                } else {
                    birthDayEditText.setText(selectedDate);
                }
            }
            final EditText countryEditText = this.requireBinding().countryRegisterPassportEditText;
            Intrinsics.checkNotNullExpressionValue(countryEditText, "binding.countryRegisterPassportEditText");
            String issueBy = profile.getIdnumberIssueBy();
            // passportIssueBy always takes the profile value. idIssueBy takes it only when the
            // issuer is verified; otherwise the watcher below fills it on edits.
            this.passportIssueBy = issueBy == null ? "" : issueBy;
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            if (viewModel.containsIgnoreCase(this.requiredFields, "IDNumberIssueBy")) {
                this.setVerifiedText(countryEditText, issueBy);
                this.idIssueBy = issueBy == null ? "" : issueBy;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                countryEditText.setInputType(0);
                countryEditText.setFocusable(false);
                countryEditText.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                countryEditText.setText(issueBy);
            }

            // Mirrors edits to the issuer field into idIssueBy.
            countryEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable editable) {
                    idIssueBy = countryEditText.getText().toString();
                }
            });
            EditText dateRegisterPassportEditText = this.requireBinding().dateRegisterPassportEditText;
            Intrinsics.checkNotNullExpressionValue(dateRegisterPassportEditText, "binding.dateRegisterPassportEditText");
            String issueDate = profile.getIdnumberIssueDate();
            if (issueDate != null) {
                // Same reformatting as the birth date, into dd/MM/yyyy.
                String formattedIssueDate = DateUtils.convertDateFormat(issueDate, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy");
                viewModel = this.userViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userVM");
                    throw null;
                }

                if (viewModel.containsIgnoreCase(this.requiredFields, "IDNumberIssueDate")) {
                    this.setVerifiedText(dateRegisterPassportEditText, formattedIssueDate);
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    DateUtils.setupDateMask(context, dateRegisterPassportEditText);
                } else {
                    dateRegisterPassportEditText.setText(formattedIssueDate);
                }
            }
            // Clicking the issue-date field is handled by ClickHandler, which receives the field
            // and the date-set listener.
            dateRegisterPassportEditText.setOnClickListener(new ClickHandler(this, dateRegisterPassportEditText, onBirthDateSet, 13));
            EditText edtInputMother = this.requireBinding().edtInputMother;
            Intrinsics.checkNotNullExpressionValue(edtInputMother, "binding.edtInputMother");
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            // Mother and father follow the same pattern. Verified values get the badge and are
            // locked, and the stored string is the profile value or "".
            if (viewModel.containsIgnoreCase(requiredFields, "Mother")) {
                setVerifiedText(edtInputMother, profile.getMotherName());
                String motherName = profile.getMotherName();
                mother = motherName == null ? "" : motherName;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                edtInputMother.setInputType(0);
                edtInputMother.setFocusable(false);
                edtInputMother.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                edtInputMother.setText(profile.getMotherName());
                String motherName = profile.getMotherName();
                mother = motherName == null ? "" : motherName;
            }

            EditText edtInputFather = requireBinding().edtInputFather;
            Intrinsics.checkNotNullExpressionValue(edtInputFather, "binding.edtInputFather");
            viewModel = userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            if (viewModel.containsIgnoreCase(requiredFields, "Father")) {
                setVerifiedText(edtInputFather, profile.getFatherName());
                String fatherName = profile.getFatherName();
                father = fatherName != null ? fatherName : "";
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                edtInputFather.setInputType(0);
                edtInputFather.setFocusable(false);
                edtInputFather.setOnClickListener(new ClickDispatcher(15, context));
            } else {
                edtInputFather.setText(profile.getFatherName());
                String fatherName = profile.getFatherName();
                father = fatherName != null ? fatherName : "";
            }
        }
    }

    private static final void showRelativePicker(ProfileInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Before opening the picker, the item whose code equals the current relationship id is
        // marked. For example, id 7 matches code "7".
        if (this$0.selectedRelationship != null) {
            SelectionItem found = null;
            for (SelectionItem candidate : this$0.relationshipItems) {
                String code = candidate.getCode();
                Relationship selected = this$0.selectedRelationship;
                Integer selectedId = selected != null ? Integer.valueOf(selected.getId()) : null;
                if (Intrinsics.areEqual(code, String.valueOf(selectedId))) {
                    found = candidate;
                    break;
                }
            }
            if (found != null) {
                found.setSelected(true);
            }
        }

        // The dialog title is the R.string.relative text. onItemSelected acts only when the tag it
        // receives equals that same string.
        ItemPickerDialog.Companion factory = ItemPickerDialog.Companion;
        String title = this$0.getString(R.string.relative);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.relative)");
        ItemPickerDialog dialog = factory.create(title, this$0.relationshipItems, app.enums.PurchaseMode.SINGLE);
        // Picks come back to this fragment's onItemSelected.
        dialog.setOnItemSelectedListener(this$0);
        dialog.show(this$0.getChildFragmentManager(), "ItemPicker");
    }

    private static final void onBirthDateSet(ProfileInfoFragment this$0, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, so
        // monthOfYear 4 means May.
        this$0.calendar.set(1, year);
        this$0.calendar.set(2, monthOfYear);
        this$0.calendar.set(5, dayOfMonth);
        this$0.updateDateFields();
    }

    private static final void onBirthdayFieldClicked(ProfileInfoFragment this$0, EditText dateEditText,
            DatePickerDialog.OnDateSetListener onDateSetListener, View it) {
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The string names passed to these checks appear only in the exception message.
            Intrinsics.checkNotNullParameter(dateEditText, "$dateRegisterPassport_edit_text");
            Intrinsics.checkNotNullParameter(onDateSetListener, "$onDateSetListener");
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
            // The picker starts at today unless the field holds a parsable dd/MM/yyyy date.
            this$0.calendar = instance;
            if (dateEditText.getText().toString().length() > 0) {
                try {
                    // SimpleDateFormat is lenient by default, so 31/02/2000 parses as 02/03/2000.
                    // Text that cannot be parsed is ignored, and the picker opens at today.
                    Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateEditText.getText().toString());
                    if (date != null) {
                        this$0.calendar.setTime(date);
                    }
                } catch (ParseException exception) {
                }
            }

            ProfileViewModel viewModel = this$0.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }
            // A verified issue date opens no picker and only shows the confirmed toast.
            if (!viewModel.containsIgnoreCase(this$0.requiredFields, "IDNumberIssueDate")) {
                this$0.datePicker = new DatePickerDialog(this$0.requireContext(), R.style.SpinnerDatePickerStyle, onDateSetListener,
                        this$0.calendar.get(1), this$0.calendar.get(2), this$0.calendar.get(5));
                // Configured before show so the maximum date and the button overrides are in place
                // when the dialog appears.
                this$0.configureDatePicker();
                // Tells updateDateFields to write the result into the issue-date field.
                this$0.datePickerTarget = 2;
                DatePickerDialog picker = this$0.datePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                picker.show();
                picker = this$0.datePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                // -1 is DialogInterface.BUTTON_POSITIVE. Its buttons exist only after show(),
                // which is why styling follows the show call.
                picker.getButton(-1).setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.colorAccent));
                picker = this$0.datePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("datePicker");
                    throw null;
                }
                picker.getButton(-1).setBackgroundColor(-1);
            } else {
                this$0.showLockedFieldToast();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void changeGender(Gender newGender) {
        // Acts only when the fragment has a container id (getId is 0 otherwise), the gender really
        // changes, and relationships have loaded.
        if (this.getId() != 0 && this.gender != newGender && this.relationships != null) {
            this.gender = newGender;
            // Changing gender changes which relationships are valid, so the current choice and its
            // text are cleared before the list is rebuilt.
            this.selectedRelationship = null;
            this.requireBinding().relativeEditText.setText("");
            Relationship[] all = this.relationships;
            Intrinsics.checkNotNull(all);
            this.populateRelationshipItems(this.filterRelationships(all));
        }
    }

    private final void configureDatePicker() {
        Calendar instance = Calendar.getInstance();
        DatePickerDialog picker = this.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        // The picker cannot go past the current moment, so future dates cannot be chosen.
        picker.getDatePicker().setMaxDate(instance.getTimeInMillis());
        picker = this.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        // -2 is DialogInterface.BUTTON_NEGATIVE. Here it is given empty text and a
        // DialogDismissListener.
        picker.setButton(-2, "", new DialogDismissListener(6));
        picker = this.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        Context context = this.getContext();
        // -1 is DialogInterface.BUTTON_POSITIVE. Its label falls back to null if the fragment has
        // no context.
        picker.setButton(-1, context != null ? context.getString(R.string.ok) : null, new IndexedDialogClickListener(this, 1));
    }

    private static final void onDatePickerConfirmed(ProfileInfoFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads year, month and day straight from the dialog's DatePicker widget into calendar,
        // then applies the result.
        Calendar target = this$0.calendar;
        DatePickerDialog picker = this$0.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        target.set(1, picker.getDatePicker().getYear());
        target = this$0.calendar;
        picker = this$0.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        target.set(2, picker.getDatePicker().getMonth());
        target = this$0.calendar;
        picker = this$0.datePicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePicker");
            throw null;
        }
        target.set(5, picker.getDatePicker().getDayOfMonth());
        this$0.updateDateFields();
    }

    private final void showLockedFieldToast() {
        Toast.makeText(this.getContext(), this.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
    }

    private final void updateDateFields() {
        // Locale.US keeps the output digits in ASCII, matching the dd/MM/yyyy text the other
        // parsers read.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date currentDate = new Date();
        Calendar today = Calendar.getInstance();
        today.setTime(currentDate);
        // A date after the current moment is rejected with a toast. Picking today still passes,
        // because calendar keeps the time of day from when it was created, which is already
        // earlier than now.
        if (!this.calendar.before(today) && !Intrinsics.areEqual(this.calendar, today)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ToastUtils.show(activity, this.getString(R.string.error_chon_ngay_khong_hop_le), 0, 6);
            }
        } else {
            // Only targets 1 and 2 write a field. Any other value drops the date silently.
            switch (this.datePickerTarget) {
                case 1:
                    this.requireBinding().edtBirthDay.setText(formatter.format(this.calendar.getTime()));
                    break;
                case 2:
                    this.requireBinding().dateRegisterPassportEditText.setText(formatter.format(this.calendar.getTime()));
            }
        }
    }

    public final String getAvatarUrl() {
        // The path of the last cropped avatar, or null before any crop or when no picker exists.
        ImagePicker picker = this.imagePicker;
        return picker != null ? picker.croppedPath : null;
    }

    @Override
    public void onItemSelected(String tag, SelectionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the relative picker's tag is handled. Picks carrying any other tag are ignored.
        if (Intrinsics.areEqual(tag, this.getString(R.string.relative))) {
            for (SelectionItem candidate : this.relationshipItems) {
                // Re-marks the list so that only the entry with the picked code is selected.
                candidate.setSelected(Intrinsics.areEqual(candidate.getCode(), item.getCode()));
            }

            ProfileViewModel viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }

            // Looks up the picked id in the view model's full list, not the filtered one. The code
            // is the id as text, so parseInt turns "7" back into 7.
            Relationship[] all = (Relationship[]) viewModel.getRelationships().getValue();
            Relationship relationship = null;
            if (all != null) {
                for (Relationship candidate : all) {
                    if (candidate.getId() == Integer.parseInt(item.getCode())) {
                        relationship = candidate;
                        break;
                    }
                }
            }

            // An unknown id clears the selection. The equality check below then returns early and
            // leaves the field text as it was.
            if (relationship == null) {
                this.selectedRelationship = null;
            }

            // Re-picking the current relationship changes nothing.
            if (this.selectedRelationship == relationship) {
                return;
            }
            this.selectedRelationship = relationship;
            TextView relativeEditText = this.requireBinding().relativeEditText;
            Relationship selected = this.selectedRelationship;
            relativeEditText.setText(selected != null ? selected.getRelationName() : null);
            // Clears any error left on the relative input.
            this.requireBinding().relativeTextInput.setError(null);
        }
    }

    @Override
    public void onItemsSelected(String tag, List<SelectionItem> items) {
        // Multi-selection results are accepted and ignored, since this form uses only single
        // picks.
        Intrinsics.checkNotNullParameter(items, "items");
    }

    /**
     * Validates the form and returns a ProfileV2 to send, or null if name, email, gender or
     * birthday fails. Name, email and gender failures each show their own toast.
     */
    public final ProfileV2 buildProfileRequest() {
        SelectionItem blood = this.selectedBlood;
        String bloodCode;
        if (blood != null) {
            bloodCode = blood.getCode();
        } else {
            bloodCode = null;
        }

        ProfileViewModel viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        viewModel.containsIgnoreCase(this.requiredFields, "IDNumber");
        EditText nameEditText = this.requireBinding().nameEditText;
        Intrinsics.checkNotNullExpressionValue(nameEditText, "binding.nameEditText");
        EditText emailEditText = this.requireBinding().emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "binding.emailEditText");
        viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }

        boolean nameInvalid;
        // Name is required only when it is not verified. A blank field fails with the empty-name
        // toast.
        if (!viewModel.containsIgnoreCase(this.requiredFields, "Name")) {
            Editable nameText = nameEditText.getText();
            if (nameText == null || StringsKt.isBlank(nameText)) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    ToastUtils.show(activity, this.getString(R.string.error_empty_name), 0, 6);
                }
                nameInvalid = true;
            } else {
                nameInvalid = false;
            }
        } else {
            nameInvalid = false;
        }

        viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }

        boolean emailInvalid;
        // Email is optional: an empty field passes, and a non-empty one must match
        // Patterns.EMAIL_ADDRESS.
        if (!viewModel.containsIgnoreCase(this.requiredFields, "Email")) {
            CharSequence emailText = emailEditText.getText();
            Integer emailLength;
            if (emailText != null) {
                emailLength = emailText.length();
            } else {
                emailLength = null;
            }
            Intrinsics.checkNotNull(emailLength);
            if (emailLength.intValue() > 0) {
                String emailValue = emailEditText.getText().toString();
                Intrinsics.checkNotNullParameter(emailValue, "email");
                if (!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        ToastUtils.show(activity, this.getString(R.string.email_error), 0, 6);
                    }
                    emailInvalid = true;
                } else {
                    emailInvalid = false;
                }
            } else {
                emailInvalid = false;
            }
        } else {
            emailInvalid = false;
        }

        // Gender is sent as the enum's string form, or null when no gender is chosen.
        Gender currentGender = this.gender;
        String genderText;
        if (currentGender != null) {
            genderText = currentGender.toString();
        } else {
            genderText = null;
        }
        viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userVM");
            throw null;
        }
        boolean genderInvalid;
        // A verified gender skips the check. Otherwise an empty gender text fails with a toast.
        if (viewModel.containsIgnoreCase(this.requiredFields, "GenderCode") || (genderText != null && genderText.length() != 0)) {
            genderInvalid = false;
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ToastUtils.show(activity, this.getString(R.string.error_empty_dependent_gender), 0, 6);
            }
            genderInvalid = true;
        }

        MaskedEditText birthDayEditText = this.requireBinding().edtBirthDay;
        Intrinsics.checkNotNullExpressionValue(birthDayEditText, "binding.edtBirthDay");
        CharSequence birthDayText = birthDayEditText.getText();
        // A birthday that is empty or rejected by DateUtils.isValidDate becomes "". That makes the
        // check below return null without a toast from this method.
        boolean birthDayEmpty = birthDayText == null || birthDayText.length() == 0;
        String birthday;
        if (!birthDayEmpty) {
            String trimmedBirthday = StringsKt.trim(String.valueOf(birthDayEditText.getText())).toString();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            if (DateUtils.isValidDate(context, trimmedBirthday)) {
                birthday = StringsKt.trim(String.valueOf(birthDayEditText.getText())).toString();
            } else {
                birthday = "";
            }
        } else {
            birthday = "";
        }

        EditText dateRegisterPassportEditText = this.requireBinding().dateRegisterPassportEditText;
        Intrinsics.checkNotNullExpressionValue(dateRegisterPassportEditText, "binding.dateRegisterPassportEditText");
        CharSequence issueDateText = dateRegisterPassportEditText.getText();
        String issueDate;
        // The issue date is optional. Empty text stays "" and is later sent as null.
        if (issueDateText != null && issueDateText.length() != 0) {
            issueDate = StringsKt.trim(dateRegisterPassportEditText.getText().toString()).toString();
        } else {
            issueDate = "";
        }

        TextInputEditText passPortEditText = this.requireBinding().passPortEditText;
        Intrinsics.checkNotNullExpressionValue(passPortEditText, "binding.passPortEditText");
        EditText countryEditText = this.requireBinding().countryRegisterPassportEditText;
        Intrinsics.checkNotNullExpressionValue(countryEditText, "binding.countryRegisterPassportEditText");
        // All four checks must pass. Otherwise the method falls through to return null.
        if (!nameInvalid && !emailInvalid && !genderInvalid && !StringsKt.isBlank(birthday)) {
            // The stored name is preferred when it trims to non-empty. Otherwise the raw field
            // text is used as it is.
            String nameValue = StringsKt.trim(this.name).toString().length() == 0 ? nameEditText.getText().toString()
                    : StringsKt.trim(this.name).toString();
            String emailValue = StringsKt.trim(this.email).toString();
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }
            // A verified ID number or issuer comes from the stored value. An editable one comes
            // from the field, trimmed either way.
            String idNumberValue = StringsKt.trim(viewModel.containsIgnoreCase(this.requiredFields, "IDNumber")
                    ? this.idNumber : String.valueOf(passPortEditText.getText())).toString();
            viewModel = this.userViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userVM");
                throw null;
            }
            String issueByValue = StringsKt.trim(viewModel.containsIgnoreCase(this.requiredFields, "IDNumberIssueBy")
                    ? this.idIssueBy : countryEditText.getText().toString()).toString();
            // The main user's request carries no relationship codes, and its id comes from the
            // view model's current profile id.
            if (this.isMainUser) {
                Integer id = (Integer) viewModel.getProfileId().getValue();
                String phoneValue = this.phone;
                ProfileV2 current = this.currentProfile;
                String avatar = current != null ? current.getAvatar() : null;
                String dob;
                // The birthday is non-blank at this point. It is parsed as dd/MM/yyyy and
                // reformatted into the request's timestamp pattern, and a parse failure sends "".
                if (StringsKt.isBlank(birthday)) {
                    dob = null;
                } else if (birthday.length() != 0) {
                    try {
                        dob = android.text.format.DateFormat.format("yyyy-MM-dd'T'hh:mm:ss.000'Z'",
                                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(birthday)).toString();
                    } catch (Exception exception) {
                        dob = "";
                    }
                } else {
                    dob = "";
                }
                String contactPhone = this.phone;
                String issueDateValue;
                // An empty issue date is sent as null. Otherwise it is reformatted like the
                // birthday, and a parse failure gives "".
                if (issueDate.length() == 0) {
                    issueDateValue = null;
                } else if (issueDate.length() != 0) {
                    try {
                        issueDateValue = android.text.format.DateFormat.format("yyyy-MM-dd'T'hh:mm:ss.000'Z'",
                                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(issueDate)).toString();
                    } catch (Exception exception) {
                        issueDateValue = "";
                    }
                } else {
                    issueDateValue = "";
                }
                // Verified parent names come from the stored strings. Editable ones are read from
                // their fields.
                String motherName = viewModel.containsIgnoreCase(this.requiredFields, "Mother") ? this.mother : this.requireBinding().edtInputMother.getText().toString();
                String fatherName = viewModel.containsIgnoreCase(this.requiredFields, "Father") ? this.father : this.requireBinding().edtInputFather.getText().toString();
                // Phone fills both the contact-phone and the phone slots. The fields with no form
                // input are passed as null.
                return new ProfileV2(avatar, bloodCode, contactPhone, dob, null, emailValue, fatherName, genderText, null,
                        id, idNumberValue, issueByValue, issueDateValue, null, motherName, nameValue, phoneValue,
                        null, null, null, null, 1974544, null);
            }

            // Dependent branch: the same fields as the main user, plus the relationship codes.
            Integer id = (Integer) viewModel.getProfileId().getValue();
            String phoneValue = this.phone;
            ProfileV2 current = this.currentProfile;
            String avatar = current != null ? current.getAvatar() : null;
            String dob;
            if (StringsKt.isBlank(birthday)) {
                dob = null;
            } else if (birthday.length() != 0) {
                try {
                    dob = android.text.format.DateFormat.format("yyyy-MM-dd'T'hh:mm:ss.000'Z'",
                            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(birthday)).toString();
                } catch (Exception exception) {
                    dob = "";
                }
            } else {
                dob = "";
            }
            String contactPhone = this.phone;
            // Starts as "", so a parse failure below leaves "" while empty input gives null.
            String issueDateValue = "";
            if (issueDate.length() == 0) {
                issueDateValue = null;
            } else if (issueDate.length() != 0) {
                try {
                    issueDateValue = android.text.format.DateFormat.format("yyyy-MM-dd'T'hh:mm:ss.000'Z'",
                            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(issueDate)).toString();
                } catch (Exception exception) {
                }
            }
            String motherName = viewModel.containsIgnoreCase(this.requiredFields, "Mother") ? this.mother : this.requireBinding().edtInputMother.getText().toString();
            String fatherName = viewModel.containsIgnoreCase(this.requiredFields, "Father") ? this.father : this.requireBinding().edtInputFather.getText().toString();
            // Both relation codes are null when no relationship is selected.
            Relationship selected = this.selectedRelationship;
            String sourceRelationCode = selected != null ? selected.getSourceRelationCode() : null;
            Relationship selectedReverse = this.selectedRelationship;
            String reverseRelationCode = selectedReverse != null ? selectedReverse.getReverseRelationCode() : null;
            return new ProfileV2(avatar, bloodCode, contactPhone, dob, null, emailValue, fatherName, genderText, null,
                    id, idNumberValue, issueByValue, issueDateValue, null, motherName, nameValue, phoneValue,
                    null, null, reverseRelationCode, sourceRelationCode, 401680, null);
        }
        // Reached only when a validation check failed.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results so the picker can continue to cropping.
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker picker = this.imagePicker;
        if (picker != null) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The picker is created before the view so that its crop callback can update the avatar
        // later.
        this.imagePicker = new ImagePicker(activity, this);
        this.imagePicker.callback = new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap, String croppedPath) {
                if (bitmap != null) {
                    // Through getBinding, this throws if the crop finishes after the view is
                    // destroyed.
                    getBinding(ProfileInfoFragment.this).imgAvatar.setImageBitmap(bitmap);
                }
            }
        };
        Context context = this.requireContext();
        // The third argument, 1, is DynamicDrawableSpan.ALIGN_BASELINE, so the badge sits on the
        // text baseline.
        this.verifiedIcon = new ImageSpan(context, R.drawable.verified, 1);
        View view = inflater.inflate(R.layout.fragment_information_new_profile, container, false);
        // missingId always holds the id currently being looked up. If any lookup returns null, the
        // exception below names that view.
        int missingId = R.id.birthday_text_input;
        // Some views are looked up only to confirm they exist. They are not kept in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.btn_female;
            MaterialButton btnFemale = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (btnFemale != null) {
                missingId = R.id.btn_male;
                MaterialButton btnMale = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
                if (btnMale != null) {
                    missingId = R.id.btn_send_mail_again;
                    if ((MaterialButton) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.countryRegisterPassport;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                            missingId = R.id.countryRegisterPassport_edit_text;
                            EditText countryEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                            if (countryEditText != null) {
                                missingId = R.id.dateRegisterPassport;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = R.id.dateRegisterPassport_edit_text;
                                    EditText dateEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                    if (dateEditText != null) {
                                        missingId = R.id.edtBirthDay;
                                        MaskedEditText birthDayEditText = (MaskedEditText) ViewBindings.findChildViewById(view, missingId);
                                        if (birthDayEditText != null) {
                                            missingId = R.id.edtInputFather;
                                            EditText fatherEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                            if (fatherEditText != null) {
                                                missingId = R.id.edtInputMother;
                                                EditText motherEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                                if (motherEditText != null) {
                                                    missingId = R.id.email_edit_text;
                                                    EditText emailEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                                    if (emailEditText != null) {
                                                        missingId = R.id.email_text_input;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                            missingId = R.id.iconVerifyFemale;
                                                            ImageButton iconVerifyFemale = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                                                            if (iconVerifyFemale != null) {
                                                                missingId = R.id.iconVerifyMale;
                                                                ImageButton iconVerifyMale = (ImageButton) ViewBindings.findChildViewById(view, missingId);
                                                                if (iconVerifyMale != null) {
                                                                    missingId = R.id.img_avatar;
                                                                    RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(view, missingId);
                                                                    if (avatar != null) {
                                                                        missingId = R.id.llInputFather;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                            missingId = R.id.llInputMother;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                missingId = R.id.name_edit_text;
                                                                                EditText nameEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                                                                if (nameEditText != null) {
                                                                                    missingId = R.id.name_text_input;
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                        missingId = R.id.passPort_edit_text;
                                                                                        TextInputEditText passPortEditText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
                                                                                        if (passPortEditText != null) {
                                                                                            missingId = R.id.passPort_text_input;
                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                                missingId = R.id.phone_edit_text;
                                                                                                EditText phoneEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
                                                                                                if (phoneEditText != null) {
                                                                                                    missingId = R.id.phone_text_input;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                                        missingId = R.id.relative_edit_text;
                                                                                                        TextInputEditText relativeEditText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
                                                                                                        if (relativeEditText != null) {
                                                                                                            missingId = R.id.relative_text_input;
                                                                                                            TextInputLayout relativeTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                            if (relativeTextInput != null) {
                                                                                                                missingId = R.id.rv_bloods;
                                                                                                                RecyclerView rvBloods = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                                                                                                if (rvBloods != null) {
                                                                                                                    missingId = R.id.tv_bloods;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                                                        missingId = R.id.tv_gender;
                                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                                                            missingId = R.id.txt_birthday_text_input;
                                                                                                                            TextInputLayout birthdayTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                                            if (birthdayTextInput != null) {
                                                                                                                                // The layout root must be a ScrollView, or this cast
                                                                                                                                // throws ClassCastException.
                                                                                                                                ScrollView root = (ScrollView) view;
                                                                                                                                this.binding = new FragmentProfileBinding(root, btnFemale, btnMale, countryEditText,
                                                                                                                                        dateEditText, birthDayEditText, fatherEditText, motherEditText, emailEditText,
                                                                                                                                        iconVerifyFemale, iconVerifyMale, avatar, nameEditText, passPortEditText,
                                                                                                                                        phoneEditText, relativeEditText, relativeTextInput, rvBloods, birthdayTextInput);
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

        // Reached only when a required child view was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the views be released. Later requireBinding calls throw until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        Boolean mainUser;
        if (arguments != null) {
            // getBoolean returns false when the key is absent. A null arguments bundle makes the
            // check below throw.
            mainUser = arguments.getBoolean("IsMainUser");
        } else {
            mainUser = null;
        }
        Intrinsics.checkNotNull(mainUser);
        this.isMainUser = mainUser;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The view model is scoped to the activity, so other fragments of the same activity share
        // its data.
        this.userViewModel = (ProfileViewModel) new ViewModelProvider(activity).get(ProfileViewModel.class);
        // The relative field starts hidden, and bindProfile shows it only for dependents.
        this.requireBinding().relativeTextInput.setVisibility(View.GONE);
        // Observers are registered before the click listeners are bound.
        this.observeViewModel();
        this.bindClickListeners();
    }

    /**
     * Public static bridges that forward to the private handlers and fields below, so other
     * classes in the package can reach them.
     */
    public static void onPhotoButtonClicked(ProfileInfoFragment fragment, View view) {
        showPhotoOptions(fragment, view);
    }

    public static void onBloodTypesResponse(ProfileInfoFragment fragment, ParamsInfo[] infos) {
        applyBloodTypes(fragment, infos);
    }

    public static final FragmentProfileBinding getBinding(ProfileInfoFragment fragment) {
        return fragment.requireBinding();
    }

    /**
     * Returns null before onViewCreated. BloodTypeSelectionHandler treats null as an error and
     * throws.
     */
    public static final ProfileViewModel getUserViewModel(ProfileInfoFragment fragment) {
        return fragment.userViewModel;
    }

    /**
     * Null when the profile has no verified data.
     */
    public static final List getRequiredFields(ProfileInfoFragment fragment) {
        return fragment.requiredFields;
    }

    public static final void setSelectedBlood(ProfileInfoFragment fragment, SelectionItem item) {
        fragment.selectedBlood = item;
    }

    public static final void setIdNumber(ProfileInfoFragment fragment, String s) {
        fragment.idNumber = s;
    }

    public static final void setEmail(ProfileInfoFragment fragment, String s) {
        fragment.email = s;
    }

    public static final void setIdIssueBy(ProfileInfoFragment fragment, String s) {
        fragment.idIssueBy = s;
    }

    public static final void setName(ProfileInfoFragment fragment, String s) {
        fragment.name = s;
    }

    public static final void setPhone(ProfileInfoFragment fragment, String s) {
        fragment.phone = s;
    }

    /**
     * Throws NullPointerException outside the onCreateView–onDestroyView span.
     */
    private final FragmentProfileBinding requireBinding() {
        FragmentProfileBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private static final void noOpDialogClick(DialogInterface dialog, int index) {
    }

    public static void onFemaleButtonClicked(ProfileInfoFragment fragment, View view) {
        onFemaleSelected(fragment, view);
    }

    public static void onDateDialogOk(ProfileInfoFragment fragment, DialogInterface dialogInterface, int value) {
        onDatePickerConfirmed(fragment, dialogInterface, value);
    }

    public static void onDateFieldClick(ProfileInfoFragment fragment, EditText editText, DatePickerDialog.OnDateSetListener listener, View v) {
        onBirthdayFieldClicked(fragment, editText, listener, v);
    }

    public static void onRelativeFieldClick(ProfileInfoFragment fragment, View view) {
        showRelativePicker(fragment, view);
    }

    public static void onRelationshipsChanged(ProfileInfoFragment fragment, Relationship[] relationships) {
        applyRelationships(fragment, relationships);
    }

    public static void onPhotoOptionChosen(ProfileInfoFragment fragment, DialogInterface dialogInterface, int value) {
        handlePhotoOption(fragment, dialogInterface, value);
    }

    public static void onMaleButtonClicked(ProfileInfoFragment fragment, View view) {
        onMaleSelected(fragment, view);
    }

    public static void ignoreDialogClick(DialogInterface dialogInterface, int value) {
        noOpDialogClick(dialogInterface, value);
    }

    public static void onProfileResponse(ProfileInfoFragment fragment, NewProfileResponse newProfileResponse) {
        applyProfile(fragment, newProfileResponse);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The single Companion instance that gives access to newInstance.
        companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        /**
         * Builds the fragment with its argument bundle. IsMainUser is what onViewCreated reads
         * back.
         */
        public final ProfileInfoFragment newInstance(boolean isMainUser, UserProfile userProfile) {
            ProfileInfoFragment fragment = new ProfileInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsMainUser", isMainUser);
            bundle.putParcelable("USER_PROFILE", userProfile);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProfileInfoFragment() {
        // The calendar is ready before any date callback runs, so onBirthDateSet works even before
        // a field is clicked.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.calendar = instance;
        this.spannableText = new SpannableStringBuilder();
        // The mirrored strings start as "", so the trim calls in buildProfileRequest work before
        // any profile is bound.
        this.idNumber = "";
        this.name = "";
        this.idIssueBy = "";
        this.email = "";
        this.mother = "";
        this.father = "";
        this.phone = "";
        this.passportIssueBy = "";
        this.bloodItems = new ArrayList<>();
        this.relationshipItems = new ArrayList<>();
    }
}
