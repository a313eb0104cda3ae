/*
 * Holds the views of a vaccination history detail form rooted at a NestedScrollView: back and
 * confirm buttons, a date input, name and place inputs, a close image, a radio button and several
 * text views. The constructor stores all fifteen given views unchanged in final fields and does no
 * lookup, so the caller must have found each one first. getRoot returns the scroll view, which
 * lets the whole form scroll as one.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import vn.fenmelio.velsaren.view.customview.EditTextDateInput;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout detail_vaccination_history: the views its callers use.
 */
public final class VaccineItem implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnBackBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as EditTextDateInput rather than EditText, so a caller reaches that type's own members
   * without a cast.
   */
  @NonNull
  public final EditTextDateInput edtDate;

  @NonNull
  public final EditText edtNameVaccination;

  @NonNull
  public final EditText edtPlaceInject;

  @NonNull
  public final ImageView imvClose;

  /**
   * Typed as RelativeLayout despite its ll prefix, so layout parameters for its children must be
   * RelativeLayout ones.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RadioButton rdInject;

  @NonNull
  public final RelativeLayout rlInputNameVaccination;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameVaccination;

  @NonNull
  public final TextView tvPregnancyNumber;

  @NonNull
  public final TextView tvShowNameVaccination;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order one to one. Swapping two arguments of the same type, such as
   * tvContent and tvTitle, still compiles but binds the wrong views.
   */
  public VaccineItem(@NonNull NestedScrollView rootView,
      @NonNull Button btnBackBack,
      @NonNull Button btnConfirm,
      @NonNull EditTextDateInput edtDate,
      @NonNull EditText edtNameVaccination,
      @NonNull EditText edtPlaceInject,
      @NonNull ImageView imvClose,
      @NonNull RelativeLayout llParent,
      @NonNull RadioButton rdInject,
      @NonNull RelativeLayout rlInputNameVaccination,
      @NonNull TextView tvContent,
      @NonNull TextView tvNameVaccination,
      @NonNull TextView tvPregnancyNumber,
      @NonNull TextView tvShowNameVaccination,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackBack = btnBackBack;
    this.btnConfirm = btnConfirm;
    this.edtDate = edtDate;
    this.edtNameVaccination = edtNameVaccination;
    this.edtPlaceInject = edtPlaceInject;
    this.imvClose = imvClose;
    this.llParent = llParent;
    this.rdInject = rdInject;
    this.rlInputNameVaccination = rlInputNameVaccination;
    this.tvContent = tvContent;
    this.tvNameVaccination = tvNameVaccination;
    this.tvPregnancyNumber = tvPregnancyNumber;
    this.tvShowNameVaccination = tvShowNameVaccination;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
