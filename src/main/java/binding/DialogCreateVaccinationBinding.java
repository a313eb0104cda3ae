/*
 * Holds the views of the vaccination-creation dialog, each exposed under two field names. The
 * constructor stores every argument twice, once in an annotated field and once in an alias. Both
 * names therefore always refer to the same view object, and code may use either one.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_fragment_create_vaccination: the views its callers use.
 */
public final class DialogCreateVaccinationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;
  /** Same view as btnBack. */
  public final Button backButton;

  @NonNull
  public final Button btnCreate;
  /** Same view as btnCreate. */
  public final Button createButton;

  @NonNull
  public final TextView tvBirthDay;
  /** Same view as tvBirthDay. */
  public final TextView birthDayText;

  @NonNull
  public final TextView tvCountByMonth;
  /** Same view as tvCountByMonth. */
  public final TextView countByMonthText;

  @NonNull
  public final TextView tvGender;
  /** Same view as tvGender. */
  public final TextView genderText;

  @NonNull
  public final TextView tvNameUser;
  /** Same view as tvNameUser. */
  public final TextView nameText;

  /**
   * Each alias is written from the same parameter as its partner. Adding a view means adding both
   * fields and both assignments here.
   */
  public DialogCreateVaccinationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack,
      @NonNull Button btnCreate,
      @NonNull TextView tvBirthDay,
      @NonNull TextView tvCountByMonth,
      @NonNull TextView tvGender,
      @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    // The alias receives the same reference, not a copy, so a listener or text set through either
    // name acts on the one view.
    this.backButton = btnBack;
    this.btnCreate = btnCreate;
    this.createButton = btnCreate;
    this.tvBirthDay = tvBirthDay;
    this.birthDayText = tvBirthDay;
    this.tvCountByMonth = tvCountByMonth;
    this.countByMonthText = tvCountByMonth;
    this.tvGender = tvGender;
    this.genderText = tvGender;
    this.tvNameUser = tvNameUser;
    this.nameText = tvNameUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
