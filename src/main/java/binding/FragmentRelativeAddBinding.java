/*
 * Bundles the views of a form for adding a relative, rooted in a constraint layout, together with
 * a nested header binding and a list. The constructor only stores the views it is given, and
 * getRoot returns the layout.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_relative_add: the views its callers use.
 */
public final class FragmentRelativeAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** Same view as rootView. */
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout birthdayTextInput;

  @NonNull
  public final MaterialButton btnFemaleRelative;

  @NonNull
  public final MaterialButton btnMaleRelative;

  /**
   * Apart from the two gender buttons, btnSubmit is the only button. The binding attaches no
   * listeners, so callers wire every click themselves.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaskedEditText edtBirthDay;

  @NonNull
  public final RoundedImageView imgAvatarRelative;

  @NonNull
  public final ChatHeaderBinding layoutHeader;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout view9;

  @NonNull
  public final TextInputEditText relativeEditText;

  @NonNull
  public final TextInputLayout relativeTextInput;

  @NonNull
  public final RecyclerView rvBloods;

  /**
   * Takes all views already found, with parameters in field order. Several parameters share a
   * type: three MaterialButtons, two TextInputEditTexts and three TextInputLayouts. A swapped
   * argument among them still compiles.
   */
  public FragmentRelativeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout birthdayTextInput,
      @NonNull MaterialButton btnFemaleRelative,
      @NonNull MaterialButton btnMaleRelative,
      @NonNull MaterialButton btnSubmit,
      @NonNull MaskedEditText edtBirthDay,
      @NonNull RoundedImageView imgAvatarRelative,
      @NonNull ChatHeaderBinding layoutHeader,
      @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout view9,
      @NonNull TextInputEditText relativeEditText,
      @NonNull TextInputLayout relativeTextInput,
      @NonNull RecyclerView rvBloods) {
    this.rootView = rootView;
    // root is assigned the same object as rootView, so both names refer to one view. It lacks the
    // NonNull annotation but holds whatever non-null root the constructor received.
    this.root = rootView;
    this.birthdayTextInput = birthdayTextInput;
    this.btnFemaleRelative = btnFemaleRelative;
    this.btnMaleRelative = btnMaleRelative;
    this.btnSubmit = btnSubmit;
    this.edtBirthDay = edtBirthDay;
    this.imgAvatarRelative = imgAvatarRelative;
    this.layoutHeader = layoutHeader;
    this.nameEditText = nameEditText;
    this.view9 = view9;
    this.relativeEditText = relativeEditText;
    this.relativeTextInput = relativeTextInput;
    this.rvBloods = rvBloods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
