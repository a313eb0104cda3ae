/*
 * Bundles the views of a profile form rooted in a scroll view, so callers reach each widget
 * through a typed field instead of repeated lookups. The constructor receives every view
 * ready-made and stores it unchanged, and getRoot returns the scroll view. The input widgets are
 * of several types: plain EditText, the material TextInputEditText with its enclosing
 * TextInputLayout, and a MaskedEditText from a masking library. Code that reads or sets text must
 * therefore use the API of each concrete type.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_information_new_profile: the views its callers use.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The two gender buttons sit beside their own image buttons, iconVerifyFemale and
   * iconVerifyMale. The binding keeps no link between them, so any toggling across a pair is left
   * to the caller.
   */
  @NonNull
  public final MaterialButton btnFemale;

  @NonNull
  public final MaterialButton btnMale;

  @NonNull
  public final EditText countryRegisterPassportEditText;

  @NonNull
  public final EditText dateRegisterPassportEditText;

  /**
   * The field is typed as MaskedEditText rather than EditText, so the caller can use the library's
   * masked-input API on it directly.
   */
  @NonNull
  public final MaskedEditText edtBirthDay;

  @NonNull
  public final EditText edtInputFather;

  @NonNull
  public final EditText edtInputMother;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageButton iconVerifyFemale;

  @NonNull
  public final ImageButton iconVerifyMale;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputEditText passPortEditText;

  @NonNull
  public final EditText phoneEditText;

  /**
   * relativeEditText is the field and relativeTextInput is its wrapping TextInputLayout, which is
   * the object on which the material library shows hints and error text.
   */
  @NonNull
  public final TextInputEditText relativeEditText;

  @NonNull
  public final TextInputLayout relativeTextInput;

  @NonNull
  public final RecyclerView rvBloods;

  @NonNull
  public final TextInputLayout txtBirthdayTextInput;

  /**
   * The argument order matches the field order. Many parameters share the EditText type, so
   * swapping two of them still compiles and silently binds the wrong view.
   */
  public FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnFemale,
      @NonNull MaterialButton btnMale,
      @NonNull EditText countryRegisterPassportEditText,
      @NonNull EditText dateRegisterPassportEditText,
      @NonNull MaskedEditText edtBirthDay,
      @NonNull EditText edtInputFather,
      @NonNull EditText edtInputMother,
      @NonNull EditText emailEditText,
      @NonNull ImageButton iconVerifyFemale,
      @NonNull ImageButton iconVerifyMale,
      @NonNull RoundedImageView imgAvatar,
      @NonNull EditText nameEditText,
      @NonNull TextInputEditText passPortEditText,
      @NonNull EditText phoneEditText,
      @NonNull TextInputEditText relativeEditText,
      @NonNull TextInputLayout relativeTextInput,
      @NonNull RecyclerView rvBloods,
      @NonNull TextInputLayout txtBirthdayTextInput) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.countryRegisterPassportEditText = countryRegisterPassportEditText;
    this.dateRegisterPassportEditText = dateRegisterPassportEditText;
    this.edtBirthDay = edtBirthDay;
    this.edtInputFather = edtInputFather;
    this.edtInputMother = edtInputMother;
    this.emailEditText = emailEditText;
    this.iconVerifyFemale = iconVerifyFemale;
    this.iconVerifyMale = iconVerifyMale;
    this.imgAvatar = imgAvatar;
    this.nameEditText = nameEditText;
    this.passPortEditText = passPortEditText;
    this.phoneEditText = phoneEditText;
    this.relativeEditText = relativeEditText;
    this.relativeTextInput = relativeTextInput;
    this.rvBloods = rvBloods;
    this.txtBirthdayTextInput = txtBirthdayTextInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
