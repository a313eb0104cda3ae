/*
 * Holds the register screen's views, most of them under two names that point to the same object,
 * for example btnNext and nextButton. A listener or text set through either name changes the one
 * view, so code may mix the names freely. Only the first name of each pair carries @NonNull, and
 * the root and toolbar have a single name.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_main_instant_call: the views its callers use.
 */
public final class ActivityRegisterBriveVelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAddPhoto;
  /** Same view as btnAddPhoto. */
  public final LinearLayout addPhotoLayout;

  @NonNull
  public final MaterialButton btnNext;
  /** Same view as btnNext. */
  public final MaterialButton nextButton;

  @NonNull
  public final EditText edtDescription;
  /** Same view as edtDescription. */
  public final EditText descriptionEdit;

  @NonNull
  public final RecyclerView rclPhoto;
  /** Same view as rclPhoto. */
  public final RecyclerView photoRecycler;

  @NonNull
  public final RecyclerView rclSpecialtyList;
  /** Same view as rclSpecialtyList. */
  public final RecyclerView specialtyRecycler;

  @NonNull
  public final ConstraintLayout rlGuildeLine;
  /** Same view as rlGuildeLine. */
  public final ConstraintLayout guideLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;
  /** Same view as tvPrice. */
  public final TextView priceText;

  @NonNull
  public final TextView txtViewMoreSpecialist;
  /** Same view as txtViewMoreSpecialist. */
  public final TextView viewMoreText;

  /**
   * Each view is passed once, and the constructor fills both of its names from it.
   */
  public ActivityRegisterBriveVelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddPhoto,
      @NonNull MaterialButton btnNext,
      @NonNull EditText edtDescription,
      @NonNull RecyclerView rclPhoto,
      @NonNull RecyclerView rclSpecialtyList,
      @NonNull ConstraintLayout rlGuildeLine,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvPrice,
      @NonNull TextView txtViewMoreSpecialist) {
    // The fields are final, so adding a view means assigning both of its names here, or the class
    // will not compile.
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.addPhotoLayout = btnAddPhoto;
    this.btnNext = btnNext;
    this.nextButton = btnNext;
    this.edtDescription = edtDescription;
    this.descriptionEdit = edtDescription;
    this.rclPhoto = rclPhoto;
    this.photoRecycler = rclPhoto;
    this.rclSpecialtyList = rclSpecialtyList;
    this.specialtyRecycler = rclSpecialtyList;
    this.rlGuildeLine = rlGuildeLine;
    this.guideLayout = rlGuildeLine;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.txtViewMoreSpecialist = txtViewMoreSpecialist;
    this.viewMoreText = txtViewMoreSpecialist;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The RelativeLayout is the outermost view of the screen and the one handed back as root.
    return rootView;
  }
}
