/*
 * Shows and edits one person's profile form: name, ID number with issuing country and issue date,
 * avatar, phone, email, birthday, gender, marital status and, for dependents, a relationship.
 * onCreateView inflates and binds the views; onViewCreated reads the "IsMainUser" and
 * "USER_PROFILE" arguments, parses the profile's verified-field list and calls bindProfile to fill
 * every field. A field whose key is verified gets a trailing verified icon and is locked against
 * typing, and its value is cached so later reads do not depend on the field text. When
 * relationships arrive from CustomerRelativeViewModel, applyRelationships filters them by the
 * selected gender and preselects the profile's current relation. buildCustomerProfile validates
 * the form and builds a CustomerProfile, or returns null. The public static dispatch and bridge
 * methods are the entry points the package's listener classes call into.
 */
package app.listeners;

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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.click.BaseFragment;
import app.ui.dialog.ErrorInfoDialog;
import app.ui.dialog.ItemPickerDialog;
import kotlin.text.StringsKt;
import app.attrs.ToastUtils;
import app.event.CropCallback;
import app.event.ImagePicker;
import app.enums.Gender;
import app.enums.MaritalStatus;
import app.viewmodel.CustomerRelativeViewModel;
import app.viewmodel.HealthProfileViewModel;
import app.common.AlertDialogBuilder;
import app.common.AlertDialogBuilderParams;
import binding.FragmentInformationBinding;
import doctorsearch.ResultChangeObserver;
import chat.adapter.DialogDismissListener;
import listener.OnItemSelectedListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import dates.DateUtils;
import unnamed.ClickDispatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.UserProfile;

/**
 * Implements OnItemSelectedListener so that the relative picker's choice comes back through
 * onItemSelected; only the single-item callback does any work.
 */
public final class InformationFragment extends BaseFragment implements OnItemSelectedListener {
  /**
   * Set in onCreateView and cleared in onDestroyView. getBinding throws while this is null, so no
   * listener may touch views outside that window.
   */
  private FragmentInformationBinding binding;

  /**
   * Created in onCreateView before the view is inflated. setVerifiedText appends it, so it must
   * exist before bindProfile runs.
   */
  private ImageSpan verifiedIcon;

  /**
   * Cached email. It is seeded from the profile only when "Email" is verified and is then updated
   * by the email watcher. buildCustomerProfile reads it instead of the field only in the verified
   * case.
   */
  private String email;

  /**
   * Cached name, updated by the name watcher. buildCustomerProfile prefers it when it is not blank
   * and otherwise falls back to the raw field text.
   */
  private String name;

  /**
   * Cached issuing country. buildCustomerProfile reads it instead of the field only when
   * "IDNumberIssueBy" is verified.
   */
  private String issueCountryText;

  /**
   * The profile taken from the "USER_PROFILE" argument. It stays null when the argument is
   * missing, and then nothing is bound.
   */
  private UserProfile userProfile;

  /**
   * The same profile once onViewCreated has run. applyRelationships reads its relation codes and
   * buildCustomerProfile reads its avatar.
   */
  private UserProfile user;

  /**
   * The full, unfiltered list last delivered by the relationships observer. It stays null until
   * the first delivery, and onGenderChanged does nothing while it is null.
   */
  private Relationship[] relationships;

  /**
   * Stays null until the profile or a marital button sets it. buildCustomerProfile sends its enum
   * name, or null.
   */
  private MaritalStatus maritalStatus;

  /**
   * Rows for the relative picker, rebuilt from the filtered relationships. Each row's code is the
   * relationship id as a string, and its selected flag is changed in place by showRelativePicker
   * and onItemSelected.
   */
  private final ArrayList<SelectionItem> relationshipItems;

  /**
   * The relationship that will be sent. It is set by applyRelationships or onItemSelected and
   * cleared when the gender changes.
   */
  private Relationship selectedRelationship;

  private CustomerRelativeViewModel dependentViewModel;

  private HealthProfileViewModel userViewModel;

  /**
   * The gender currently chosen on the form. filterRelationships matches it against each
   * relationship's source gender.
   */
  private Gender selectedGender;

  /**
   * Gender read from the profile's own code, and only in the dependent branch of onViewCreated.
   * filterRelationships matches it against each relationship's reverse gender.
   */
  private Gender profileGender;

  /**
   * Verified keys, lowercased and split on commas. The list is null when the profile has no
   * verified data. Keys are checked through containsIgnoreCase, which is why mixed-case names such
   * as "IDNumber" are passed in.
   */
  private List<String> verifiedFields;

  private ImagePicker imagePicker;

  /**
   * Names which field a picked date goes to: 1 is the birthday and 2 is the issue date. Each
   * picker sets it before showing, and updateDateField writes nowhere for any other value.
   */
  private int dateTarget;

  /**
   * The dialog opened most recently. onDatePicked reads the chosen values back from its
   * DatePicker.
   */
  private DatePickerDialog datePicker;

  private String issueCountry;

  /**
   * Cached ID number. buildCustomerProfile reads it instead of the field when "IDNumber" is
   * verified.
   */
  private String passportNumber;

  /**
   * One builder is shared by every setVerifiedText call and is cleared of text and spans each
   * time.
   */
  private final SpannableStringBuilder spannableText;

  /**
   * Scratch date shared by both pickers and updateDateField. Each picker replaces it with a fresh
   * instance before opening.
   */
  private Calendar calendar;

  /**
   * Holds newInstance, which writes the argument keys that onViewCreated reads.
   */
  public static final InformationFragment.Companion Companion = new Companion(null);
  /** Companion, under the name HomePagerAdapter uses. */
  public static final InformationFragment.Companion InformationFragmentFactory = Companion;

  public InformationFragment() {
    // The text caches start empty rather than null, so the trim calls in buildCustomerProfile have
    // a string to work on before any watcher fires.
    calendar = Calendar.getInstance();issueCountry = "";
    spannableText = new SpannableStringBuilder();name = "";
    passportNumber = "";
    issueCountryText = "";
    email = "";
    relationshipItems = new ArrayList<>();

  }

  /**
   * Writes the text, one space, then a second space that carries verifiedIcon. For "Anna" the
   * field ends up as "Anna" plus two spaces, with the icon drawn over the last one.
   */
  private void setVerifiedText(EditText editText, String text) {
    spannableText.clear();
    spannableText.clearSpans();
    spannableText.append(text + " ").append(" ", verifiedIcon, 0);
    editText.setText(spannableText);
  }

  private void updateRelationshipItems(Relationship[] relationships) {
    // Clears first so a gender change replaces the old rows instead of appending. Every new row
    // starts unselected.
    relationshipItems.clear();
    for (Relationship r: relationships)
      relationshipItems.add(new SelectionItem(String.valueOf(r.getId()), r.getRelationName(), false));

  }

  /**
   * With no selected gender the result is empty. Otherwise it keeps only the relationships whose
   * source gender equals the selected gender's string and whose reverse gender equals the profile
   * gender's string. For example, with Female selected and a Male profile, only rows with source
   * "Female" and reverse "Male" stay.
   */
  private Relationship[] filterRelationships(Relationship[] relationships) {
    if (selectedGender == null)
      return new Relationship[0];
    ArrayList<Relationship> filtered = new ArrayList<>();
    for (Relationship relationship : relationships) {
      if (Intrinsics.areEqual(relationship.getSourceGender(), String.valueOf(selectedGender)) && Intrinsics.areEqual(relationship.getReverseGender(), String.valueOf(profileGender)))
        filtered.add(relationship);
    }
    return filtered.toArray(new Relationship[0]);
  }

  /**
   * Returns null for a missing profile or a missing code. Otherwise Gender.valueOf needs the code
   * to be the exact name of an enum constant and throws IllegalArgumentException for anything
   * else.
   */
  private Gender genderOf(UserProfile user) {
    if (((user != null) ? user.getGenderCode() : null) == null)
      return null;
    String genderCode = user.getGenderCode();
    Intrinsics.checkNotNull(genderCode);
    return Gender.valueOf(genderCode);
  }

  /**
   * Keeps the two gender buttons mutually exclusive.
   */
  private void setGenderSelected(boolean isMale) {
    getBinding().btnMale.setSelected(isMale);
    getBinding().btnFemale.setSelected(!isMale);
  }

  private void setMaritalSelected(boolean isSingle) {
    getBinding().btnSingle.setSelected(isSingle);
    getBinding().btnMarried.setSelected(!isSingle);
  }

  /**
   * Fills each field from the profile. A verified field gets the icon, has typing disabled and has
   * its value cached; an unverified one gets plain text. The text watchers are added only after
   * the initial setText, so loading does not fire them, and an unverified field's cache stays
   * empty until the user types.
   */
  private final void bindProfile(final UserProfile user, int isMainUser) {
    getBinding().btnSendMailAgain.setOnClickListener(new app.payment5.ClickDispatcher(16));
    // Index 0 is the relative field's normal click. applyRelationships replaces it when "RELATIVE"
    // is verified.
    getBinding().relativeEditText.setOnClickListener(new SwitchClickListener(this, 0));
    final TextInputEditText input = getBinding().passPortEditText;
    final TextInputLayout passPortTextInput = getBinding().passPortTextInput;
    String idnumber = user.getIdnumber();
    if (idnumber != null) {
      // Caching the number here matters because buildCustomerProfile then reads passportNumber,
      // not the field, for a verified ID.
      if (userViewModel.containsIgnoreCase(verifiedFields, "IDNumber")) {
        setVerifiedText(input, idnumber);
        passportNumber = idnumber;
        Context requireContext = requireContext();
        // Input type 0 (TYPE_NULL) together with non-focusable stops the keyboard from editing the
        // field, and taps go to the ClickDispatcher built with code 15.
        input.setInputType(0);
        input.setFocusable(false);
        input.setOnClickListener(new ClickDispatcher(15, requireContext));
      } else {
        input.setText(idnumber);
      }
    }
    // Clears any validation error as soon as the user edits the field, and mirrors the text into
    // passportNumber.
    input.addTextChangedListener(new TextWatcher() {
      @Override // android.text.TextWatcher
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override // android.text.TextWatcher
      public void afterTextChanged(Editable editable) {
        passPortTextInput.setError(null);
        InformationFragment.setPassportNumber(InformationFragment.this, String.valueOf(input.getText()));
      }
    });
    final TextInputEditText countryRegisterPassport_edit_text = getBinding().countryRegisterPassportEditText;
    String idnumberIssueBy = user.getIdnumberIssueBy();
    if (idnumberIssueBy != null) {
      // Stored whether or not the country is verified. Only issueCountryText feeds
      // buildCustomerProfile.
      issueCountry = idnumberIssueBy;
      if (userViewModel.containsIgnoreCase(verifiedFields, "IDNumberIssueBy")) {
        setVerifiedText(countryRegisterPassport_edit_text, idnumberIssueBy);
        issueCountryText = idnumberIssueBy;
        Context requireContext2 = requireContext();
        countryRegisterPassport_edit_text.setInputType(0);
        countryRegisterPassport_edit_text.setFocusable(false);
        countryRegisterPassport_edit_text.setOnClickListener(new ClickDispatcher(15, requireContext2));
      } else {
        countryRegisterPassport_edit_text.setText(idnumberIssueBy);
      }
    }
    countryRegisterPassport_edit_text.addTextChangedListener(new TextWatcher() {
      @Override // android.text.TextWatcher
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override // android.text.TextWatcher
      public void afterTextChanged(Editable editable) {
        InformationFragment.setIssueCountryText(InformationFragment.this, String.valueOf(countryRegisterPassport_edit_text.getText()));
      }
    });
    final TextInputEditText dateRegisterPassport_edit_text = getBinding().dateRegisterPassportEditText;
    String idnumberIssueDate = user.getIdnumberIssueDate();
    if (idnumberIssueDate != null) {
      // Passes the server datetime pattern and the display pattern dd/MM/yyyy to
      // DateUtils.convert. The display pattern is the one both pickers parse back.
      String convert = DateUtils.convert(idnumberIssueDate, "yyyy-MM-dd\'T\'hh:mm:ss", "dd/MM/yyyy");
      // Even when verified, this field keeps the picker click listener set further down.
      // showPassportDatePicker then shows the confirmed toast instead of opening.
      if (userViewModel.containsIgnoreCase(verifiedFields, "IDNumberIssueDate")) {
        setVerifiedText(dateRegisterPassport_edit_text, convert);
        Context context = requireContext();
        DateUtils.markVerified(context, dateRegisterPassport_edit_text);
      } else {
        dateRegisterPassport_edit_text.setText(convert);
      }
    }
    RoundedImageView imgAvatar = getBinding().imgAvatar;
    ViewExtensionsKt.loadImage(imgAvatar, user.getAvatar(), R.drawable.ic_new_user);
    final TextInputEditText nameEditText = getBinding().nameEditText;
    final TextInputLayout nameTextInput = getBinding().nameTextInput;
    // Unlike the ID fields, this is not guarded by a null check on the value. The verified name is
    // cached trimmed.
    if (userViewModel.containsIgnoreCase(verifiedFields, "Name")) {
      setVerifiedText(nameEditText, user.getName());
      name = StringsKt.trim(String.valueOf(user.getName())).toString();
      Context requireContext3 = requireContext();
      nameEditText.setInputType(0);
      nameEditText.setFocusable(false);
      nameEditText.setOnClickListener(new ClickDispatcher(15, requireContext3));
    } else {
      nameEditText.setText(user.getName());
    }
    nameEditText.addTextChangedListener(new TextWatcher() {
      @Override // android.text.TextWatcher
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override // android.text.TextWatcher
      public void afterTextChanged(Editable editable) {
        nameTextInput.setError(null);
        InformationFragment.setName(InformationFragment.this, String.valueOf(nameEditText.getText()));
      }
    });
    final TextInputEditText phoneEditText = getBinding().phoneEditText;
    // A non-zero isMainUser shows the contact phone; zero shows the profile's own phone.
    String contactPhone = (isMainUser != 0) ? user.getContactPhone() : user.getPhone();
    // The phone field has no watcher. buildCustomerProfile reads its text directly.
    if (userViewModel.containsIgnoreCase(verifiedFields, "Phone")) {
      setVerifiedText(phoneEditText, contactPhone);
      Context requireContext4 = requireContext();
      phoneEditText.setInputType(0);
      phoneEditText.setFocusable(false);
      phoneEditText.setOnClickListener(new ClickDispatcher(15, requireContext4));
    } else {
      phoneEditText.setText(contactPhone);
    }
    final TextInputEditText emailEditText = getBinding().emailEditText;
    final TextInputLayout emailTextInput = getBinding().emailTextInput;
    if (userViewModel.containsIgnoreCase(verifiedFields, "Email")) {
      setVerifiedText(emailEditText, user.getEmail());
      email = String.valueOf(user.getEmail());
      Context requireContext5 = requireContext();
      emailEditText.setInputType(0);
      emailEditText.setFocusable(false);
      emailEditText.setOnClickListener(new ClickDispatcher(15, requireContext5));
    } else {
      emailEditText.setText(user.getEmail());
    }
    emailEditText.addTextChangedListener(new TextWatcher() {
      @Override // android.text.TextWatcher
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override // android.text.TextWatcher
      public void afterTextChanged(Editable editable) {
        emailTextInput.setError(null);
        InformationFragment.setEmail(InformationFragment.this, String.valueOf(emailEditText.getText()));
      }
    });
    // One listener is shared by both date fields. Which field receives the date is decided by
    // dateTarget, which each picker sets when it opens.
    DateSetListener dateSetListener = new DateSetListener(this);
    final TextInputEditText birthdayEditText = getBinding().birthdayEditText;
    birthdayEditText.setOnClickListener(new DateFieldClickListener(this, birthdayEditText, dateSetListener, 0));
    String dob = user.getDob();
    if (dob != null) {
      String convert2 = DateUtils.convert(dob, "yyyy-MM-dd\'T\'hh:mm:ss", "dd/MM/yyyy");
      if (userViewModel.containsIgnoreCase(verifiedFields, "Dob")) {
        setVerifiedText(birthdayEditText, convert2);
        Context context2 = requireContext();
        DateUtils.markVerified(context2, birthdayEditText);
      } else {
        birthdayEditText.setText(convert2);
      }
    }
    dateRegisterPassport_edit_text.setOnClickListener(new DateFieldClickListener(this, dateRegisterPassport_edit_text, dateSetListener, 1));
    // Exact, case-sensitive match. Any other code leaves selectedGender null with neither button
    // selected, which buildCustomerProfile later reports unless "GenderCode" is verified.
    String genderCode = user.getGenderCode();
    if (Intrinsics.areEqual(genderCode, "Male")) {
      selectedGender = Gender.Male;
      setGenderSelected(true);
      if (userViewModel.containsIgnoreCase(verifiedFields, "GenderCode")) {
        getBinding().iconVerifyMale.setVisibility(View.VISIBLE);
      }
    } else if (Intrinsics.areEqual(genderCode, "Female")) {
      selectedGender = Gender.Female;
      setGenderSelected(false);
      if (userViewModel.containsIgnoreCase(verifiedFields, "GenderCode")) {
        getBinding().iconVerifyFemale.setVisibility(View.VISIBLE);
      }
    }
    // The key and getter use the spelling "Marial" as in the data. An unmatched value leaves
    // maritalStatus null.
    String marialStatus = user.getMarialStatus();
    if (Intrinsics.areEqual(marialStatus, "Single")) {
      maritalStatus = MaritalStatus.Single;
      setMaritalSelected(true);
      if (userViewModel.containsIgnoreCase(verifiedFields, "MarialStatus")) {
        getBinding().iconVerifySingle.setVisibility(View.VISIBLE);
      }
    } else if (Intrinsics.areEqual(marialStatus, "Married")) {
      maritalStatus = MaritalStatus.Married;
      setMaritalSelected(false);
      if (userViewModel.containsIgnoreCase(verifiedFields, "MarialStatus")) {
        getBinding().iconVerifyMarried.setVisibility(View.VISIBLE);
      }
    }
    // Indices 1 to 5 route the avatar, gender and marital buttons through SwitchClickListener.
    // They are attached after the profile values are applied above.
    getBinding().imgAvatar.setOnClickListener(new SwitchClickListener(this, 1));
    getBinding().btnMale.setOnClickListener(new SwitchClickListener(this, 2));
    getBinding().btnFemale.setOnClickListener(new SwitchClickListener(this, 3));
    getBinding().btnSingle.setOnClickListener(new SwitchClickListener(this, 4));
    getBinding().btnMarried.setOnClickListener(new SwitchClickListener(this, 5));
  }

  /**
   * Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as DatePicker reports it) and
   * DAY_OF_MONTH. updateDateField then writes to whichever field dateTarget names.
   */
  private static final void applyPickedDate(InformationFragment fragment, DatePicker picker, int year, int month, int day) {
    fragment.calendar.set(1, year);
    fragment.calendar.set(2, month);
    fragment.calendar.set(5, day);
    fragment.updateDateField();
  }

  /**
   * Starts from today and, if the field holds a parsable dd/MM/yyyy date, opens on that date
   * instead. A parse failure is swallowed, so the dialog simply opens on today.
   */
  private static final void showBirthdayPicker(InformationFragment fragment, TextInputEditText birthdayEditText, DatePickerDialog.OnDateSetListener onDateSetListener, View view) {
    try {
      Calendar instance = Calendar.getInstance();
      fragment.calendar = instance;
      DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
      Editable text = birthdayEditText.getText();
      if (!(text == null || text.length() == 0)) {
        try {
          Date parse = simpleDateFormat.parse(String.valueOf(birthdayEditText.getText()));
          if (parse != null) {
            fragment.calendar.setTime(parse);
          }
        } catch (ParseException exception) {
        }
      }
      // Reads the month back from the Calendar zero-based, which is the form the DatePickerDialog
      // constructor takes.
      fragment.datePicker = new DatePickerDialog(fragment.requireContext(), R.style.SpinnerDatePickerStyle, onDateSetListener, fragment.calendar.get(1), fragment.calendar.get(2), fragment.calendar.get(5));
      fragment.setupDatePickerButtons();
      // Must be set before the user can confirm, since updateDateField picks the target field from
      // it.
      fragment.dateTarget = 1;
      fragment.datePicker.show();
      // Styling follows show because the dialog's buttons exist only after it has been shown.
      // Button -1 is the positive button, and background -1 is opaque white.
      fragment.datePicker.getButton(-1).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent));
      fragment.datePicker.getButton(-1).setBackgroundColor(-1);
    } catch (Throwable throwable) {
      // Rethrows the original throwable unchanged, even if it is checked.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Same flow as the birthday picker, with two differences: it clears the issue-date error first,
   * and it refuses to open when "IDNumberIssueDate" is verified.
   */
  private static final void showPassportDatePicker(InformationFragment fragment, TextInputEditText dateRegisterPassportEditText, DatePickerDialog.OnDateSetListener onDateSetListener, View view) {
    try {
      fragment.getBinding().dateRegisterPassport.setError(null);
      Calendar instance = Calendar.getInstance();
      fragment.calendar = instance;
      if (String.valueOf(dateRegisterPassportEditText.getText()).length() > 0) {
        try {
          Date parse = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(String.valueOf(dateRegisterPassportEditText.getText()));
          if (parse != null) {
            fragment.calendar.setTime(parse);
          }
        } catch (ParseException exception) {
        }
      }
      if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "IDNumberIssueDate")) {
        fragment.showConfirmedToast();
      } else {
        fragment.datePicker = new DatePickerDialog(fragment.requireContext(), R.style.SpinnerDatePickerStyle, onDateSetListener, fragment.calendar.get(1), fragment.calendar.get(2), fragment.calendar.get(5));
        fragment.setupDatePickerButtons();
        fragment.dateTarget = 2;
        fragment.datePicker.show();
        fragment.datePicker.getButton(-1).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent));
        fragment.datePicker.getButton(-1).setBackgroundColor(-1);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The order of the items matters. Index 0, take picture, and index 1, gallery, are what
   * onPhotoSourceChosen switches on through listener index 1.
   */
  private static final void showPhotoSourceDialog(InformationFragment fragment, View view) {
    String[] strArr = {fragment.getString(R.string.take_picture), fragment.getString(R.string.choose_from_gallery)};
    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.requireContext());
    CharSequence[] items = strArr;
    SwitchDialogClickListener listener = new SwitchDialogClickListener(fragment, 1);
    AlertDialogBuilderParams params = (AlertDialogBuilderParams) dialogBuilder.params;
    params.items = items;
    params.onClickListener = listener;
    dialogBuilder.create().show();
  }

  /**
   * Any other index is ignored. When there is no ImagePicker, null is passed to addSubscription.
   */
  private static final void onPhotoSourceChosen(InformationFragment fragment, DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        ImagePicker imagePicker = fragment.imagePicker;
        fragment.addSubscription(imagePicker != null ? imagePicker.takePicture() : null);
        break;
      case 1:
        ImagePicker imagePicker2 = fragment.imagePicker;
        fragment.addSubscription(imagePicker2 != null ? imagePicker2.chooseFromGallery() : null);
        break;
    }
  }

  /**
   * Gender buttons are locked by the "GenderCode" verified key. onGenderChanged must
   * run before selectedGender is assigned, because it returns early when the gender is unchanged.
   */
  private static final void handleMaleClick(InformationFragment fragment, View view) {
    if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "GenderCode")) {
      fragment.showConfirmedToast();
    } else {
      fragment.setGenderSelected(true);
      Gender gender = Gender.Male;
      fragment.onGenderChanged(gender);
      fragment.selectedGender = gender;
    }
  }

  private static final void handleFemaleClick(InformationFragment fragment, View view) {
    if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "GenderCode")) {
      fragment.showConfirmedToast();
    } else {
      fragment.setGenderSelected(false);
      Gender gender = Gender.Female;
      fragment.onGenderChanged(gender);
      fragment.selectedGender = gender;
    }
  }

  /**
   * Marital changes touch only the buttons and the field. Unlike gender, they do not affect the
   * relationship list.
   */
  private static final void handleSingleClick(InformationFragment fragment, View view) {
    if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "MarialStatus")) {
      fragment.showConfirmedToast();
    } else {
      fragment.setMaritalSelected(true);
      fragment.maritalStatus = MaritalStatus.Single;
    }
  }

  private static final void handleMarriedClick(InformationFragment fragment, View view) {
    if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "MarialStatus")) {
      fragment.showConfirmedToast();
    } else {
      fragment.setMaritalSelected(false);
      fragment.maritalStatus = MaritalStatus.Married;
    }
  }

  /**
   * Marks the row of the current relationship so the picker opens on it. Flags on other rows are
   * left as they are here; onItemSelected resets them all.
   */
  private static final void showRelativePicker(InformationFragment fragment, View view) {
    if (fragment.selectedRelationship != null) {
      SelectionItem found = null;
      for (SelectionItem item : fragment.relationshipItems) {
        String code = item.getCode();
        Relationship relationship = fragment.selectedRelationship;
        if (Intrinsics.areEqual(code, String.valueOf((relationship != null) ? relationship.getId() : null))) {
          found = item;
          break;
        }
      }
      if (found != null) {
        found.setSelected(true);
      }
    }
    ItemPickerDialog.Companion companion = ItemPickerDialog.Companion;
    // The title string is also the type that onItemSelected compares against before acting.
    String string = fragment.getString(R.string.relative);
    ItemPickerDialog dialog = companion.create(string, fragment.relationshipItems, app.enums.PurchaseMode.SINGLE);
    dialog.setOnItemSelectedListener(fragment);
    dialog.show(fragment.getChildFragmentManager(), "ItemPicker");
  }

  private static final void handleError(InformationFragment fragment, Throwable it) {
    fragment.showError(it);
  }

  /**
   * The picker receives only the gender-filtered rows, but the preselection loop searches the full
   * list for the row whose source and reverse relation codes both equal the profile's. With no
   * match, selectedRelationship becomes null and the field is left untouched.
   */
  private static final void applyRelationships(InformationFragment fragment, TextInputLayout relativeTextInput, TextInputEditText relativeEditText, Relationship[] relationships) {
    fragment.relationships = relationships;
    fragment.updateRelationshipItems(fragment.filterRelationships(relationships));
    relativeTextInput.setVisibility(View.VISIBLE);
    Relationship matched = null;
    for (Relationship relationship : relationships) {
      String sourceRelationCode = relationship.getSourceRelationCode();
      if (Intrinsics.areEqual(sourceRelationCode, fragment.user.getSourceRelationCode())
          && Intrinsics.areEqual(relationship.getReverseRelationCode(), fragment.user.getReverseRelationCode())) {
        matched = relationship;
        break;
      }
    }
    fragment.selectedRelationship = matched;
    if (matched != null) {
      // A verified relation is locked the same way bindProfile locks fields. This overwrites the
      // click listener with index 0 set in bindProfile.
      if (fragment.userViewModel.containsIgnoreCase(fragment.verifiedFields, "RELATIVE")) {
        Relationship selected = fragment.selectedRelationship;
        fragment.setVerifiedText(relativeEditText, (selected != null) ? selected.getRelationName() : null);
        Context requireContext = fragment.requireContext();
        relativeEditText.setInputType(0);
        relativeEditText.setFocusable(false);
        relativeEditText.setOnClickListener(new ClickDispatcher(15, requireContext));
      } else {
        Relationship selected = fragment.selectedRelationship;
        relativeEditText.setText((selected != null) ? selected.getRelationName() : null);
      }
    }
  }

  /**
   * Returns early when getId() is 0, when the gender is unchanged or before relationships have
   * loaded. selectedGender is assigned here before filtering because filterRelationships reads
   * that field. The old choice and text are cleared since they may not fit the new gender.
   */
  private final void onGenderChanged(Gender newGender) {
    if (getId() == 0 || selectedGender == newGender || relationships == null)
      return;
    selectedGender = newGender;
    selectedRelationship = null;
    getBinding().relativeEditText.setText("");
    Relationship[] relationships = this.relationships;
    Intrinsics.checkNotNull(relationships);
    updateRelationshipItems(filterRelationships(relationships));
  }

  /**
   * Limits the picker to dates up to now. The negative button gets an empty label with
   * DialogDismissListener(5), and the positive button is labelled with R.string.ok, or null
   * without a context, and routed to listener index 0.
   */
  private final void setupDatePickerButtons() {
    Calendar instance = Calendar.getInstance();
    DatePickerDialog datePickerDialog = datePicker;
    datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
    DatePickerDialog datePickerDialog2 = datePicker;
    datePickerDialog2.setButton(-2, "", new DialogDismissListener(5));
    DatePickerDialog datePickerDialog3 = datePicker;
    Context context = getContext();
    datePickerDialog3.setButton(-1, (context != null) ? context.getString(R.string.ok) : null, new SwitchDialogClickListener(this, 0));
  }

  /**
   * Copies year, zero-based month and day straight from the dialog's DatePicker into calendar,
   * then writes the target field.
   */
  private static final void onDatePicked(InformationFragment fragment, DialogInterface dialog, int which) {
    Calendar calendar = fragment.calendar;
    DatePickerDialog datePickerDialog = fragment.datePicker;
    calendar.set(1, datePickerDialog.getDatePicker().getYear());
    Calendar calendar2 = fragment.calendar;
    DatePickerDialog datePickerDialog2 = fragment.datePicker;
    calendar2.set(2, datePickerDialog2.getDatePicker().getMonth());
    Calendar calendar3 = fragment.calendar;
    DatePickerDialog datePickerDialog3 = fragment.datePicker;
    calendar3.set(5, datePickerDialog3.getDatePicker().getDayOfMonth());
    fragment.updateDateField();
  }

  /**
   * Shows the error in an ErrorInfoDialog whose dismiss callback does nothing.
   */
  private final void showError(Throwable throwable) {
    ErrorInfoDialog dialog = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.Companion, throwable, false, 2, null);
    dialog.setCallback(new ErrorInfoDialog.Callback() {
      @Override
      public void onDismissed() {
      }
    });
    dialog.show(getChildFragmentManager(), null);
  }

  private final void showConfirmedToast() {
    Toast.makeText(getContext(), getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show();
  }

  /**
   * Rejects a date later than now with a toast and leaves the field unchanged. Today passes
   * because the calendar's time of day was captured when the picker opened, a moment before
   * currentCal. Output uses Locale.US, so 17 May 1990 becomes "17/05/1990".
   */
  private final void updateDateField() {
    DateFormat dateFormats = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    Date currentTime = new Date();
    Calendar currentCal = Calendar.getInstance();
    currentCal.setTime(currentTime);
    boolean z2 = calendar.before(currentCal);
    if (!(z2 || Intrinsics.areEqual(calendar, currentCal))) {

      FragmentActivity fragmentActivity = getActivity();
      if (fragmentActivity != null)
        ToastUtils.showToast(fragmentActivity, getString(R.string.error_chon_ngay_khong_hop_le), 0, 6);
    } else {
      switch (dateTarget) {
        case 1:
          getBinding().birthdayEditText.setText(dateFormats.format(calendar.getTime()));
          break;
        case 2:
          getBinding().dateRegisterPassportEditText.setText(dateFormats.format(calendar.getTime()));
          break;
      }
    }
  }

  /**
   * Runs every check without stopping early, so each failing field shows its error at once. The
   * rules: name is required unless verified; email is optional but must match
   * Patterns.EMAIL_ADDRESS when not empty; relative is required when isMainUser is non-zero;
   * gender is required unless verified. Any failure returns null.
   */
  public final CustomerProfile buildCustomerProfile(int isMainUser) {
    String issueDate = null;
    userViewModel.containsIgnoreCase(verifiedFields, "IDNumber");
    final TextInputEditText nameEditText = getBinding().nameEditText;
    final TextInputLayout nameTextInput = getBinding().nameTextInput;
    boolean nameError;
    if (!userViewModel.containsIgnoreCase(verifiedFields, "Name")) {
      Editable text = nameEditText.getText();
      if (text == null || StringsKt.isBlank(text)) {
        nameTextInput.setError(getString(R.string.error_empty_name));
        nameError = true;
      } else {
        nameError = false;
      }
    } else {
      nameError = false;
    }
    final TextInputEditText emailEditText = getBinding().emailEditText;
    final TextInputLayout emailTextInput = getBinding().emailTextInput;
    boolean emailError;
    if (!userViewModel.containsIgnoreCase(verifiedFields, "Email")) {
      Editable text = emailEditText.getText();
      // checkNotNull throws if the field's Editable is null. An empty string counts as no email
      // and passes.
      Integer length = (text != null) ? Integer.valueOf(text.length()) : null;
      Intrinsics.checkNotNull(length);
      if (length.intValue() > 0) {
        String emailText = String.valueOf(emailEditText.getText());
        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
          emailTextInput.setError(getString(R.string.email_error));
          emailError = true;
        } else {
          emailError = false;
        }
      } else {
        emailError = false;
      }
    } else {
      emailError = false;
    }
    final TextInputLayout relativeTextInput = getBinding().relativeTextInput;
    boolean relativeError;
    if (isMainUser != 0 && selectedRelationship == null) {
      relativeTextInput.setError(getString(R.string.error_empty_relative));
      relativeError = true;
    } else {
      relativeError = false;
    }
    Gender gender = selectedGender;
    String genderCode = (gender != null) ? gender.toString() : null;
    boolean genderError;
    // Passes when gender is verified or a gender is selected. A failure is shown as a toast,
    // because gender has no text layout to carry an error.
    if (userViewModel.containsIgnoreCase(verifiedFields, "GenderCode") || !(genderCode == null || genderCode.length() == 0)) {
      genderError = false;
    } else {
      FragmentActivity fragmentActivity = getActivity();
      if (fragmentActivity != null)
        ToastUtils.showToast(fragmentActivity, getString(R.string.error_empty_dependent_gender), 0, 6);
      genderError = true;
    }
    final TextInputEditText birthdayEditText = getBinding().birthdayEditText;
    Editable birthdayText = birthdayEditText.getText();
    String birthday;
    if (!(birthdayText == null || birthdayText.length() == 0)) {
      birthday = StringsKt.trim(String.valueOf(birthdayEditText.getText())).toString();
    } else {
      birthday = "";
    }
    final TextInputEditText dateRegisterPassportEditText = getBinding().dateRegisterPassportEditText;
    Editable issueDateText = dateRegisterPassportEditText.getText();
    String issueDay;
    if (!(issueDateText == null || issueDateText.length() == 0)) {
      issueDay = StringsKt.trim(String.valueOf(dateRegisterPassportEditText.getText())).toString();
    } else {
      issueDay = "";
    }
    if (!nameError && !emailError && !relativeError && !genderError) {
      // The cached name is used trimmed when it is not blank, otherwise the raw field text is used
      // untrimmed. Typing " Bao " caches " Bao " and sends "Bao"; a field never typed in has an
      // empty cache, so its loaded text is sent as is.
      String name2 = (StringsKt.trim(name).toString().length() == 0) ? String.valueOf(nameEditText.getText()) : StringsKt.trim(name).toString();
      final TextInputEditText phoneEditText = getBinding().phoneEditText;
      final TextInputEditText passPortEditText = getBinding().passPortEditText;
      final TextInputEditText countryRegisterPassportEditText = getBinding().countryRegisterPassportEditText;
      // A verified email comes from the cache seeded in bindProfile; otherwise it comes from the
      // field. It is trimmed either way.
      String emailData = StringsKt.trim(userViewModel.containsIgnoreCase(verifiedFields, "Email") ? email : String.valueOf(emailEditText.getText())).toString();
      MaritalStatus maritalStatus2 = maritalStatus;
      String maritalData = (maritalStatus2 != null) ? maritalStatus2.name() : null;
      // The contact phone is sent only when isMainUser is non-zero; otherwise it is an empty
      // string.
      String contactPhone = (isMainUser != 0) ? StringsKt.trim(String.valueOf(phoneEditText.getText())).toString() : "";
      CharSequence trim = StringsKt.trim(userViewModel.containsIgnoreCase(verifiedFields, "IDNumber") ? passportNumber : String.valueOf(passPortEditText.getText()));
      CharSequence trim2 = StringsKt.trim(userViewModel.containsIgnoreCase(verifiedFields, "IDNumberIssueBy") ? issueCountryText : String.valueOf(countryRegisterPassportEditText.getText()));
      UserProfile userProfile2 = user;
      String avatar = userProfile2.getAvatar();
      String fullDate;
      // An empty birthday becomes null. A parsable dd/MM/yyyy date is reformatted to the server
      // pattern, so "17/05/1990" yields a string starting "1990-05-17T". An unparsable one becomes
      // an empty string.
      if (birthday.length() == 0) {
        fullDate = null;
      } else if (birthday.length() != 0) {
        try {
          fullDate = android.text.format.DateFormat.format("yyyy-MM-dd\'T\'hh:mm:ss.000'Z'", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(birthday)).toString();
        } catch (Exception e) {
          fullDate = "";
        }
      } else {
        fullDate = "";
      }
      String sourceRelationCode = (selectedRelationship != null) ? selectedRelationship.getSourceRelationCode() : null;
      String reverseRelationCode = (selectedRelationship != null) ? selectedRelationship.getReverseRelationCode() : null;
      // The issue date follows the same rules as the birthday, except that an empty field leaves
      // issueDate at its initial null.
      if (issueDay.length() != 0) {
        if (issueDay.length() != 0) {
          try {
            issueDate = android.text.format.DateFormat.format("yyyy-MM-dd\'T\'hh:mm:ss.000'Z'", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(issueDay)).toString();
          } catch (Exception e2) {
            issueDate = "";
          }
        } else {
          issueDate = "";
        }
      }
      // The argument order must follow CustomerProfile's constructor. The literal "", the nulls
      // and false are passed the same way every time.
      return new CustomerProfile(Integer.valueOf(isMainUser), name2, genderCode, "", null, null, null, emailData, avatar, fullDate, maritalData, reverseRelationCode, sourceRelationCode, false, contactPhone, trim.toString(), issueDate, trim2.toString());
    }
    return null;
  }

  /**
   * Returns null until an ImagePicker exists or before it holds a cropped path.
   */
  public final String getCroppedPath() {
    ImagePicker imagePicker2 = imagePicker;
    return (imagePicker2 != null) ? imagePicker2.croppedPath : null;
  }

  @Override
  public void onItemSelected(String type, SelectionItem item) {
    // Only the relative picker's result is handled, identified by its title string.
    if (!Intrinsics.areEqual(type, getString(R.string.relative))) {
      return;
    }
    // Resets every flag so that exactly the chosen row shows as selected the next time the picker
    // opens.
    for (SelectionItem it : relationshipItems)
      it.setSelected(Intrinsics.areEqual(it.getCode(), item.getCode()));
    // Searches the full relationship list held by the view model, not the filtered rows.
    // Integer.parseInt relies on row codes having been built from relationship ids.
    Relationship[] loaded = (Relationship[]) dependentViewModel.relationshipsLive.getValue();
    Relationship selected = null;
    if (loaded != null) {
      for (Relationship relationship : loaded) {
        if (relationship.getId() == Integer.parseInt(item.getCode())) {
          selected = relationship;
          break;
        }
      }
    }
    if (selected == null)
      selectedRelationship = null;
    // Returns without touching the UI when the chosen relationship is the current one, or when
    // both are null.
    if (selectedRelationship == selected)
      return;
    selectedRelationship = selected;
    TextView textView = getBinding().relativeEditText;
    Relationship relationship = selectedRelationship;
    textView.setText((relationship != null) ? relationship.getRelationName() : null);
    getBinding().relativeTextInput.setError(null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result is forwarded so ImagePicker can finish a camera or gallery pick, which then
    // arrives through its crop callback.
    super.onActivityResult(requestCode, resultCode, data);
    ImagePicker imagePicker2 = imagePicker;
    if (imagePicker2 != null)
      imagePicker2.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentActivity fragmentActivity = requireActivity();
    // The picker is created on every onCreateView. Its crop callback reaches the views through
    // bindingOf and ignores a null bitmap.
    imagePicker = new ImagePicker(fragmentActivity, this);
    imagePicker.callback = new CropCallback() {
      @Override
      public void onCropped(Bitmap bitmap, String originalPath) {
        if (bitmap != null) {
          InformationFragment.bindingOf(InformationFragment.this).imgAvatar.setImageBitmap(bitmap);
        }
      }
    };
    Context context = requireContext();
    // Alignment 1 is ImageSpan.ALIGN_BASELINE, so the icon sits on the text baseline.
    ImageSpan imageSpan = new ImageSpan(context, R.drawable.verified, 1);
    verifiedIcon = imageSpan;
    View inflate = inflater.inflate(R.layout.fragment_information, container, false);
    // Before each lookup i is set to that view's id, so if the lookup fails the error names the
    // first required view that is missing.
    int i = R.id.birthday_edit_text;
    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.birthday_edit_text);
    if (textInputEditText != null) {
    i = R.id.birthday_text_input;
    // Some views, such as this layout, the phone layout and the two labels, are only checked for
    // presence and are not passed to the binding.
    if ((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.birthday_text_input) != null) {
    i = R.id.btn_female;
    MaterialButton btnFemale = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_female);
    if (btnFemale != null) {
    i = R.id.btn_male;
    MaterialButton btnMale = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_male);
    if (btnMale != null) {
    i = R.id.btn_married;
    MaterialButton btnMarried = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_married);
    if (btnMarried != null) {
    i = R.id.btn_send_mail_again;
    MaterialButton btnSendMail = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_send_mail_again);
    if (btnSendMail != null) {
    i = R.id.btn_single;
    MaterialButton btnSingle = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_single);
    if (btnSingle != null) {
    i = R.id.countryRegisterPassport;
    if ((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.countryRegisterPassport) != null) {
    i = R.id.countryRegisterPassport_edit_text;
    TextInputEditText countryRegisterPassportEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.countryRegisterPassport_edit_text);
    if (countryRegisterPassportEditText != null) {
    i = R.id.dateRegisterPassport;
    TextInputLayout dateRegisterPassportLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.dateRegisterPassport);
    if (dateRegisterPassportLayout != null) {
    i = R.id.dateRegisterPassport_edit_text;
    TextInputEditText dateRegisterPassportEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.dateRegisterPassport_edit_text);
    if (dateRegisterPassportEditText != null) {
    i = R.id.email_edit_text;
    TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.email_edit_text);
    if (emailEditText != null) {
    i = R.id.email_text_input;
    TextInputLayout emailTextInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.email_text_input);
    if (emailTextInput != null) {
    i = R.id.iconVerifyFemale;
    ImageButton iconVerifyFemale = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iconVerifyFemale);
    if (iconVerifyFemale != null) {
    i = R.id.iconVerifyMale;
    ImageButton iconVerifyMale = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iconVerifyMale);
    if (iconVerifyMale != null) {
    i = R.id.iconVerifyMarried;
    ImageButton iconVerifyMarried = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iconVerifyMarried);
    if (iconVerifyMarried != null) {
    i = R.id.iconVerifySingle;
    ImageButton iconVerifySingle = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.iconVerifySingle);
    if (iconVerifySingle != null) {
    i = R.id.img_avatar;
    RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.img_avatar);
    if (imgAvatar != null) {
    i = R.id.name_edit_text;
    TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.name_edit_text);
    if (nameEditText != null) {
    i = R.id.name_text_input;
    TextInputLayout nameTextInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.name_text_input);
    if (nameTextInput != null) {
    i = R.id.passPort_edit_text;
    TextInputEditText passPortEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.passPort_edit_text);
    if (passPortEditText != null) {
    i = R.id.passPort_text_input;
    TextInputLayout passPortTextInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passPort_text_input);
    if (passPortTextInput != null) {
    i = R.id.phone_edit_text;
    TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.phone_edit_text);
    if (phoneEditText != null) {
    i = R.id.phone_text_input;
    if ((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.phone_text_input) != null) {
    i = R.id.relative_edit_text;
    TextInputEditText relativeEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.relative_edit_text);
    if (relativeEditText != null) {
    i = R.id.relative_text_input;
    TextInputLayout relativeTextInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.relative_text_input);
    if (relativeTextInput != null) {
    i = R.id.tv_gender;
    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gender) != null) {
    i = R.id.tv_marriage;
    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_marriage) != null) {
    // The layout's root must be a ScrollView, or this cast throws ClassCastException.
    ScrollView root = (ScrollView) inflate;
    binding = new FragmentInformationBinding(root, textInputEditText, btnFemale, btnMale, btnMarried, btnSendMail, btnSingle, countryRegisterPassportEditText, dateRegisterPassportLayout, dateRegisterPassportEditText, emailEditText, emailTextInput, iconVerifyFemale, iconVerifyMale, iconVerifyMarried, iconVerifySingle, imgAvatar, nameEditText, nameTextInput, passPortEditText, passPortTextInput, phoneEditText, relativeEditText, relativeTextInput);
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
    // Reached only when a lookup above returned null. The exception carries that view's resource
    // name.
    String resourceName = inflate.getResources().getResourceName(i);
    String concat = "Missing required view with ID: ".concat(resourceName);
    throw new NullPointerException(concat);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the view hierarchy be released. getBinding throws from this point
    // until the next onCreateView.
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // Stays null when there are no arguments. Both null and any non-zero value take the dependent
    // branch below.
    Integer isMainUser = (arguments != null) ? Integer.valueOf(arguments.getInt("IsMainUser")) : null;
    Bundle bundle = getArguments();
    userProfile = (bundle != null) ? (UserProfile) bundle.getParcelable("USER_PROFILE") : null;
    userViewModel = (HealthProfileViewModel) new ViewModelProvider(this).get(HealthProfileViewModel.class);
    // Index 0 routes view model errors to handleError, which shows them in a dialog.
    userViewModel.getError().observe(getViewLifecycleOwner(), new SwitchChangeObserver(this, 0));
    UserProfile it = userProfile;
    // Without a profile nothing is bound and the form stays empty.
    if (it != null) {
      if (isMainUser == null || isMainUser.intValue() != 0) {
        dependentViewModel = (CustomerRelativeViewModel) new ViewModelProvider(this).get(CustomerRelativeViewModel.class);
        TextInputLayout relativeTextInput = getBinding().relativeTextInput;
        TextInputEditText relativeEditText = getBinding().relativeEditText;
        // In this branch the relative field is filled by the relationships observer, which needs
        // verifiedFields and user set before it fires.
        dependentViewModel.relationshipsLive.observe(getViewLifecycleOwner(), new ResultChangeObserver(this, relativeTextInput, relativeEditText, 1));
        user = it;
        // Lowercased with the default locale and split on commas without trimming, so "Name,Email"
        // gives "name" and "email".
        String verifiedData = it.getVerifiedData();
        List<String> verified = null;
        if (verifiedData != null) {
          Locale locale = Locale.getDefault();
          String lowerCase = verifiedData.toLowerCase(locale);
          verified = new ArrayList<>(StringsKt.split(lowerCase, new String[] { "," }, false, 0));
        }
        verifiedFields = verified;
        // profileGender is set only in this branch. filterRelationships compares against it.
        profileGender = genderOf(it);
        // Binds before loading relatives so that selectedGender is set by the time relationships
        // arrive; filterRelationships returns nothing while it is null.
        bindProfile(it, isMainUser.intValue());
        dependentViewModel.loadRelatives();
      } else {
        // In this branch no relationships are loaded, so the relative field is never filled and
        // onGenderChanged always returns early.
        user = it;
        String verifiedData2 = it.getVerifiedData();
        List<String> verified2 = null;
        if (verifiedData2 != null) {
          Locale locale = Locale.getDefault();
          String lowerCase = verifiedData2.toLowerCase(locale);
          verified2 = new ArrayList<>(StringsKt.split(lowerCase, new String[] { "," }, false, 0));
        }
        verifiedFields = verified2;
        UserProfile currentUser = user;
        bindProfile(currentUser, 0);
      }
    }
  }

  // Entry points used by the listener classes of this package.
  public static void dispatchPhotoSourceChosen(InformationFragment fragment, DialogInterface dialog, int which) {
    onPhotoSourceChosen(fragment, dialog, which);
  }

  public static void dispatchDateCancel(DialogInterface dialog, int which) {
    onDateCancel(dialog, which);
  }

  public static void dispatchRelativeClick(InformationFragment fragment, View view) {
    showRelativePicker(fragment, view);
  }

  public static void dispatchMaleClick(InformationFragment fragment, View view) {
    handleMaleClick(fragment, view);
  }

  public static void dispatchSingleClick(InformationFragment fragment, View view) {
    handleSingleClick(fragment, view);
  }

  public static void dispatchMarriedClick(InformationFragment fragment, View view) {
    handleMarriedClick(fragment, view);
  }

  /**
   * Used by the crop callback in onCreateView to reach the avatar view.
   */
  public static final FragmentInformationBinding bindingOf(InformationFragment fragment) {
    return fragment.getBinding();
  }

  /**
   * Called by the ID number watcher in bindProfile.
   */
  public static final void setPassportNumber(InformationFragment fragment, String passportNumber) {
    fragment.passportNumber = passportNumber;
  }

  /**
   * Called by the email watcher in bindProfile.
   */
  public static final void setEmail(InformationFragment fragment, String email) {
    fragment.email = email;
  }

  /**
   * Called by the issuing country watcher in bindProfile.
   */
  public static final void setIssueCountryText(InformationFragment fragment, String issueCountryText) {
    fragment.issueCountryText = issueCountryText;
  }

  /**
   * Called by the name watcher in bindProfile.
   */
  public static final void setName(InformationFragment fragment, String name) {
    fragment.name = name;
  }

  /**
   * Intrinsics.checkNotNull throws a NullPointerException when the view is gone, so listeners must
   * not call this after onDestroyView.
   */
  private final FragmentInformationBinding getBinding() {
    FragmentInformationBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  /**
   * Intentionally empty click target.
   */
  private static final void onEmptyClick(View view) {
  }

  /**
   * Intentionally empty handler for the picker's negative button.
   */
  private static final void onDateCancel(DialogInterface dialog, int which) {
  }

  public static void dispatchFemaleClick(InformationFragment fragment, View view) {
    handleFemaleClick(fragment, view);
  }

  public static void dispatchBirthdayClick(InformationFragment fragment, TextInputEditText text, DatePickerDialog.OnDateSetListener listener, View view) {
    showBirthdayPicker(fragment, text, listener, view);
  }

  public static void dispatchPassportDateClick(InformationFragment fragment, TextInputEditText text, DatePickerDialog.OnDateSetListener listener, View view) {
    showPassportDatePicker(fragment, text, listener, view);
  }

  public static void dispatchEmptyClick(View view) {
    onEmptyClick(view);
  }

  public static void dispatchError(InformationFragment fragment, Throwable throwable) {
    handleError(fragment, throwable);
  }

  public static void dispatchDatePicked(InformationFragment fragment, DialogInterface dialog, int which) {
    onDatePicked(fragment, dialog, which);
  }

  public static void dispatchAvatarClick(InformationFragment fragment, View view) {
    showPhotoSourceDialog(fragment, view);
  }

  public static void dispatchDateSet(InformationFragment fragment, DatePicker picker, int year, int month, int day) {
    applyPickedDate(fragment, picker, year, month, day);
  }

  public static void dispatchRelationships(InformationFragment fragment, TextInputLayout layout, TextInputEditText text, Relationship[] relationships) {
    applyRelationships(fragment, layout, text, relationships);
  }

  /**
   * Multi-select results are ignored. The relative picker is created in single mode.
   */
  @Override
  public void onItemsSelected(String type, List<SelectionItem> items) {
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of generic erasure the cast is unchecked, and the throwable leaves the method as it
    // came in. The declared RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }

  public static final class Companion {
    /**
     * Both keys must match the ones onViewCreated reads. The profile travels as a Parcelable in
     * the arguments bundle.
     */
    public final InformationFragment newInstance(int isMainUser, UserProfile user) {
      InformationFragment informationFragment = new InformationFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("IsMainUser", isMainUser);
      bundle.putParcelable("USER_PROFILE", user);
      informationFragment.setArguments(bundle);
      return informationFragment;
    }

    private Companion() {
    }

    /**
     * Takes a marker argument it does not use and delegates to the private constructor, so the
     * Companion field can be built from outside the class body.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  // The bridges above under the names app.payment5.ClickDispatcher, chat.adapter.DialogDismissListener
  // and doctorsearch.ResultChangeObserver use.
  public static void onIgnoreClick(View view) {
    dispatchEmptyClick(view);
  }

  public static void onCancelClick(DialogInterface dialog, int which) {
    dispatchDateCancel(dialog, which);
  }

  /**
   * Called with the layout and field captured when the observer was registered in onViewCreated.
   */
  public static void onRelationshipsLoaded(InformationFragment fragment, TextInputLayout layout, TextInputEditText text, Relationship[] relationships) {
    dispatchRelationships(fragment, layout, text, relationships);
  }
}
