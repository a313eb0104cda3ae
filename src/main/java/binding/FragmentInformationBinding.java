/*
 * Holds the views of a personal-information form. These are text input layouts and edit texts for
 * the name, email, phone, birthday, passport and relative details, paired gender and
 * marital-status buttons with verify icons, an avatar image and a send-mail-again button. The
 * constructor stores the twenty-four references it is given, and getRoot returns the ScrollView
 * around them. All reading and selection logic stays with the caller.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_information: the views its callers use.
 */
public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText birthdayEditText;

  /**
   * Male and female, and single and married, are separate MaterialButtons, and the binding holds
   * no group object. Keeping only one of each pair selected is up to the caller.
   */
  @NonNull
  public final MaterialButton btnFemale;

  @NonNull
  public final MaterialButton btnMale;

  @NonNull
  public final MaterialButton btnMarried;

  @NonNull
  public final MaterialButton btnSendMailAgain;

  @NonNull
  public final MaterialButton btnSingle;

  @NonNull
  public final TextInputEditText countryRegisterPassportEditText;

  /**
   * Each TextInputLayout and its TextInputEditText are separate fields. Hints and errors belong on
   * the layout object; typed text belongs on the edit text.
   */
  @NonNull
  public final TextInputLayout dateRegisterPassport;

  @NonNull
  public final TextInputEditText dateRegisterPassportEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  /**
   * There is one verify icon per button, but the binding does not link an icon to its button.
   * Showing the right icon for a choice is the caller's job.
   */
  @NonNull
  public final ImageButton iconVerifyFemale;

  @NonNull
  public final ImageButton iconVerifyMale;

  @NonNull
  public final ImageButton iconVerifyMarried;

  @NonNull
  public final ImageButton iconVerifySingle;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextInputEditText passPortEditText;

  @NonNull
  public final TextInputLayout passPortTextInput;

  /**
   * phoneEditText and countryRegisterPassportEditText have no matching TextInputLayout field here,
   * so no layout-level error can be set for them through this binding.
   */
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputEditText relativeEditText;

  @NonNull
  public final TextInputLayout relativeTextInput;

  /**
   * Parameter order must match the field list exactly. Many parameters share a type, so a swapped
   * pair still compiles and wires the wrong view.
   */
  public FragmentInformationBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText birthdayEditText,
      @NonNull MaterialButton btnFemale,
      @NonNull MaterialButton btnMale,
      @NonNull MaterialButton btnMarried,
      @NonNull MaterialButton btnSendMailAgain,
      @NonNull MaterialButton btnSingle,
      @NonNull TextInputEditText countryRegisterPassportEditText,
      @NonNull TextInputLayout dateRegisterPassport,
      @NonNull TextInputEditText dateRegisterPassportEditText,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInput,
      @NonNull ImageButton iconVerifyFemale,
      @NonNull ImageButton iconVerifyMale,
      @NonNull ImageButton iconVerifyMarried,
      @NonNull ImageButton iconVerifySingle,
      @NonNull RoundedImageView imgAvatar,
      @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTextInput,
      @NonNull TextInputEditText passPortEditText,
      @NonNull TextInputLayout passPortTextInput,
      @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputEditText relativeEditText,
      @NonNull TextInputLayout relativeTextInput) {
    this.rootView = rootView;
    this.birthdayEditText = birthdayEditText;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnMarried = btnMarried;
    this.btnSendMailAgain = btnSendMailAgain;
    this.btnSingle = btnSingle;
    this.countryRegisterPassportEditText = countryRegisterPassportEditText;
    this.dateRegisterPassport = dateRegisterPassport;
    this.dateRegisterPassportEditText = dateRegisterPassportEditText;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.iconVerifyFemale = iconVerifyFemale;
    this.iconVerifyMale = iconVerifyMale;
    this.iconVerifyMarried = iconVerifyMarried;
    this.iconVerifySingle = iconVerifySingle;
    this.imgAvatar = imgAvatar;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.passPortEditText = passPortEditText;
    this.passPortTextInput = passPortTextInput;
    this.phoneEditText = phoneEditText;
    this.relativeEditText = relativeEditText;
    this.relativeTextInput = relativeTextInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
