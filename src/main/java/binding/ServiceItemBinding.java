package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import w1.a_2;

/**
 * View binding for layout item_my_doctor_v2: the views its callers use.
 */
public final class ServiceItemBinding implements a_2 {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout actionCall;

  @NonNull
  public final ConstraintLayout actionSms;

  @NonNull
  public final ConstraintLayout actionVideoCall;

  @NonNull
  public final ImageView img1;
  /** Same view as img1. */
  public final ImageView imvCall;

  @NonNull
  public final ImageView img2;
  /** Same view as img2. */
  public final ImageView imvChat;

  @NonNull
  public final ImageView img3;
  /** Same view as img3. */
  public final ImageView imvVideo;

  @NonNull
  public final RoundedImageView imvBigAvatar;

  @NonNull
  public final TextView tvMissedCall;
  /** Same view as tvMissedCall. */
  public final TextView tvMissingCall;

  @NonNull
  public final TextView tvMissedMsg;
  /** Same view as tvMissedMsg. */
  public final TextView tvMissingChat;

  @NonNull
  public final TextView tvMissedVideo;
  /** Same view as tvMissedVideo. */
  public final TextView tvMissingVideo;

  @NonNull
  public final TextView txtOwnerName;
  /** Same view as txtOwnerName. */
  public final TextView tvName;

  @NonNull
  public final TextView txtTitleProduct;
  /** Same view as txtTitleProduct. */
  public final TextView tvDescription;

  @NonNull
  public final TextView txtTitleProduct2;
  /** Same view as txtTitleProduct2. */
  public final TextView tvCompany;

  public ServiceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout actionCall,
      @NonNull ConstraintLayout actionSms,
      @NonNull ConstraintLayout actionVideoCall,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull RoundedImageView imvBigAvatar,
      @NonNull TextView tvMissedCall,
      @NonNull TextView tvMissedMsg,
      @NonNull TextView tvMissedVideo,
      @NonNull TextView txtOwnerName,
      @NonNull TextView txtTitleProduct,
      @NonNull TextView txtTitleProduct2) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionSms = actionSms;
    this.actionVideoCall = actionVideoCall;
    this.img1 = img1;
    this.imvCall = img1;
    this.img2 = img2;
    this.imvChat = img2;
    this.img3 = img3;
    this.imvVideo = img3;
    this.imvBigAvatar = imvBigAvatar;
    this.tvMissedCall = tvMissedCall;
    this.tvMissingCall = tvMissedCall;
    this.tvMissedMsg = tvMissedMsg;
    this.tvMissingChat = tvMissedMsg;
    this.tvMissedVideo = tvMissedVideo;
    this.tvMissingVideo = tvMissedVideo;
    this.txtOwnerName = txtOwnerName;
    this.tvName = txtOwnerName;
    this.txtTitleProduct = txtTitleProduct;
    this.tvDescription = txtTitleProduct;
    this.txtTitleProduct2 = txtTitleProduct2;
    this.tvCompany = txtTitleProduct2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
