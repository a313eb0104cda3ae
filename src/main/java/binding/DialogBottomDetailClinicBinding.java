/*
 * Holds a clinic detail sheet's views: a close card, a next button, a call icon, photo and service
 * lists, and texts for name, address, date, note, phone and service. The caller finds these views
 * and passes them to the constructor, which only stores them. getRoot returns the ConstraintLayout
 * root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_bottom_detail_clinic: the views its callers use.
 */
public final class DialogBottomDetailClinicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The close control is a MaterialCardView rather than a button, so click handling is set on the
   * card itself.
   */
  @NonNull
  public final MaterialCardView btnCloseClinic;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView imvCall;

  /**
   * rvPhoto and rvService are both RecyclerView, and six fields are TextView, so correct wiring
   * depends entirely on the caller's argument order.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicDate;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvClinicNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvService;

  public DialogBottomDetailClinicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnCloseClinic,
      @NonNull MaterialButton btnNext,
      @NonNull ImageView imvCall,
      @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvService,
      @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicDate,
      @NonNull TextView tvClinicName,
      @NonNull TextView tvClinicNote,
      @NonNull TextView tvPhone,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnCloseClinic = btnCloseClinic;
    this.btnNext = btnNext;
    this.imvCall = imvCall;
    this.rvPhoto = rvPhoto;
    this.rvService = rvService;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicDate = tvClinicDate;
    this.tvClinicName = tvClinicName;
    this.tvClinicNote = tvClinicNote;
    this.tvPhone = tvPhone;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
