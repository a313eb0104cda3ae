/*
 * Serves two different row layouts through one class: a doctor card rooted at a MaterialCardView,
 * and a search result row rooted at a LinearLayout. Each constructor fills the fields of its own
 * form and sets every field of the other form to null. A caller must therefore know which
 * constructor built the object before touching a view. The card form also stores several views
 * under two names, so code written for either naming reaches the same widget. getRoot picks
 * whichever root is present.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_my_doctor_v2: the views its callers use.
 */
public final class ServiceItemBinding implements ViewBinding {
  /**
   * Root of the doctor card form. It is null when the row constructor was used, and getRoot tests
   * exactly that to choose a root.
   */
  public final MaterialCardView rootView;

  public final ConstraintLayout actionCall;

  public final ConstraintLayout actionSms;

  public final ConstraintLayout actionVideoCall;

  public final ImageView img1;
  /** Same view as img1. */
  public final ImageView imvCall;

  public final ImageView img2;
  /** Same view as img2. */
  public final ImageView imvChat;

  public final ImageView img3;
  /** Same view as img3. */
  public final ImageView imvVideo;

  public final RoundedImageView imvBigAvatar;

  public final TextView tvMissedCall;
  /** Same view as tvMissedCall. */
  public final TextView tvMissingCall;

  public final TextView tvMissedMsg;
  /** Same view as tvMissedMsg. */
  public final TextView tvMissingChat;

  public final TextView tvMissedVideo;
  /** Same view as tvMissedVideo. */
  public final TextView tvMissingVideo;

  public final TextView txtOwnerName;
  /** Same view as txtOwnerName. */
  public final TextView tvName;

  public final TextView txtTitleProduct;
  /** Same view as txtTitleProduct. */
  public final TextView tvDescription;

  public final TextView txtTitleProduct2;
  /** Same view as txtTitleProduct2. */
  public final TextView tvCompany;

  /** The search result row form (LinearLayout root): null in the doctor card form. */
  public final LinearLayout root;
  public final ShapeableImageView image;
  public final TextView tvDesc;

  /**
   * Builds the search result row form. Here tvName is the row's own name text, whereas in the card
   * form it is a second name for txtOwnerName. Every card-only field stays null, so a call such as
   * actionCall.setOnClickListener throws NullPointerException on this form.
   */
  public ServiceItemBinding(LinearLayout root, ShapeableImageView image, TextView tvName, TextView tvDesc) {
    this.root = root;
    this.image = image;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.rootView = null;
    this.actionCall = null;
    this.actionSms = null;
    this.actionVideoCall = null;
    this.img1 = null;
    this.imvCall = null;
    this.img2 = null;
    this.imvChat = null;
    this.img3 = null;
    this.imvVideo = null;
    this.imvBigAvatar = null;
    this.tvMissedCall = null;
    this.tvMissingCall = null;
    this.tvMissedMsg = null;
    this.tvMissingChat = null;
    this.tvMissedVideo = null;
    this.tvMissingVideo = null;
    this.txtOwnerName = null;
    this.txtTitleProduct = null;
    this.tvDescription = null;
    this.txtTitleProduct2 = null;
    this.tvCompany = null;
  }

  /**
   * Builds the doctor card form. Each image, missed-count text, owner name and title view is
   * written to both of its field names, for example img1 to img1 and imvCall, so writing through
   * either name changes the same widget. root, image and tvDesc stay null.
   */
  public ServiceItemBinding(MaterialCardView rootView,
      ConstraintLayout actionCall,
      ConstraintLayout actionSms,
      ConstraintLayout actionVideoCall,
      ImageView img1,
      ImageView img2,
      ImageView img3,
      RoundedImageView imvBigAvatar,
      TextView tvMissedCall,
      TextView tvMissedMsg,
      TextView tvMissedVideo,
      TextView txtOwnerName,
      TextView txtTitleProduct,
      TextView txtTitleProduct2) {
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
    this.root = null;
    this.image = null;
    this.tvDesc = null;
  }

  @Override
  public View getRoot() {
    // Returns the card root when it is set; after the row constructor rootView is null, so the
    // LinearLayout row root is returned instead.
    return rootView != null ? rootView : root;
  }
}
