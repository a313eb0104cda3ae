/*
 * Keeps typed references to one history card's views, so a list can fill them without searching
 * the view tree again. The constructor only stores what it receives, so the caller must pass views
 * taken from the same inflated card. getRoot returns the CardView, which is the view attached as
 * the item.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activities_history_v2_item: the views its callers use.
 */
public final class ActivitiesHistoryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgServiceType;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStatusBriveVel;

  @NonNull
  public final ImageView imgStatusPayment;

  @NonNull
  public final ImageView imvLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field order. Swapping two ImageViews, such as imgStatus and
   * imgStatusPayment, still compiles but shows each icon in the other's place.
   */
  public ActivitiesHistoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView18,
      @NonNull ImageView imgNote,
      @NonNull ImageView imgServiceType,
      @NonNull ImageView imgStatus,
      @NonNull ImageView imgStatusBriveVel,
      @NonNull ImageView imgStatusPayment,
      @NonNull ImageView imvLocation,
      @NonNull TextView tvAddress,
      @NonNull TextView tvName,
      @NonNull TextView tvNote,
      @NonNull TextView tvServiceType,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.imgNote = imgNote;
    this.imgServiceType = imgServiceType;
    this.imgStatus = imgStatus;
    this.imgStatusBriveVel = imgStatusBriveVel;
    this.imgStatusPayment = imgStatusPayment;
    this.imvLocation = imvLocation;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvServiceType = tvServiceType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
