/*
 * Holds the views of one history card so an adapter can fill them as fields. The constructor
 * stores every view it is given, and getRoot returns the CardView that wraps the item. Several
 * fields are typed more narrowly or more loosely than their names suggest, so callers must go by
 * the declared types.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_tab_history_activities: the views its callers use.
 */
public final class ItemTabHistoryActivitiesBinding implements ViewBinding {
  /**
   * getRoot returns this CardView, which is the outer view of the item.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialButton btnReorder;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final TextView descriptionBriveVel;

  /**
   * divider1 and view3 are typed as plain View, so only View methods such as visibility and
   * background can be called on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView extraIconViewDetail;

  @NonNull
  public final ImageView imgServiceType;

  @NonNull
  public final ImageView imgStatusBriveVelHistory;

  @NonNull
  public final ImageView imgStatusPayment;

  /**
   * Two separate RatingBar fields: ratingBar and ratingBarNoRating are distinct views and must be
   * updated separately.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingBarNoRating;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * Declared as LinearLayout despite its rv prefix, so RecyclerView calls on it will not compile.
   */
  @NonNull
  public final LinearLayout rvNotYetRating;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Declared as LinearLayout despite its tv prefix, so setText is not available on it.
   */
  @NonNull
  public final LinearLayout tvStatusBriveVel;

  @NonNull
  public final TextView tvTimeTab;

  @NonNull
  public final TextView tvTimeTabBriveVelHistory;

  @NonNull
  public final TextView tvTitleProduct;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final View view3;

  public ItemTabHistoryActivitiesBinding(@NonNull CardView root,
      @NonNull MaterialButton btnReorder,
      @NonNull LinearLayout containerStatus,
      @NonNull TextView descriptionBriveVel,
      @NonNull View divider1,
      @NonNull ImageView extraIconViewDetail,
      @NonNull ImageView imgServiceType,
      @NonNull ImageView imgStatusBriveVelHistory,
      @NonNull ImageView imgStatusPayment,
      @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingBarNoRating,
      @NonNull LinearLayout ratingContainer,
      @NonNull LinearLayout rvNotYetRating,
      @NonNull TextView tvPrice,
      @NonNull TextView tvServiceType,
      @NonNull LinearLayout tvStatusBriveVel,
      @NonNull TextView tvTimeTab,
      @NonNull TextView tvTimeTabBriveVelHistory,
      @NonNull TextView tvTitleProduct,
      @NonNull TextView txtRating,
      @NonNull View view3) {
    // @NonNull is only an annotation and is not checked at runtime, so a null argument is stored
    // as it is and fails later, when the field is used.
    this.root = root;
    this.btnReorder = btnReorder;
    this.containerStatus = containerStatus;
    this.descriptionBriveVel = descriptionBriveVel;
    this.divider1 = divider1;
    this.extraIconViewDetail = extraIconViewDetail;
    this.imgServiceType = imgServiceType;
    this.imgStatusBriveVelHistory = imgStatusBriveVelHistory;
    this.imgStatusPayment = imgStatusPayment;
    this.ratingBar = ratingBar;
    this.ratingBarNoRating = ratingBarNoRating;
    this.ratingContainer = ratingContainer;
    this.rvNotYetRating = rvNotYetRating;
    this.tvPrice = tvPrice;
    this.tvServiceType = tvServiceType;
    this.tvStatusBriveVel = tvStatusBriveVel;
    this.tvTimeTab = tvTimeTab;
    this.tvTimeTabBriveVelHistory = tvTimeTabBriveVelHistory;
    this.tvTitleProduct = tvTitleProduct;
    this.txtRating = txtRating;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
