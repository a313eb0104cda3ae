/*
 * Holds typed references to one result row's views: a rounded avatar, call and chat icons, online
 * markers, rating, name, description, time and totals texts. No lookup happens here; the
 * constructor stores exactly the views it is given, in its parameter order. getRoot returns
 * rootView, the view a list adapter or container would use as the row.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_result_private_doctor: the views its callers use.
 */
public final class CollaboratorItemBinding implements ViewBinding {
  /**
   * rootView and rlParent are both RelativeLayout, and only rootView is returned by getRoot. The
   * constructor accepts any two such views, so whether they are one object depends on the caller.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  /**
   * imvCall, imvChat and imvCircleOnline share the type ImageView, so only the constructor's
   * argument order keeps them from being swapped; the same holds for the several TextView fields.
   */
  @NonNull
  public final ImageView imvCall;

  @NonNull
  public final ImageView imvChat;

  @NonNull
  public final ImageView imvCircleOnline;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llTextOnline;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvDescriptionDoctor;

  @NonNull
  public final TextView tvNameDoctor;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSubNameDoctor;

  @NonNull
  public final TextView tvTimeOnline;

  @NonNull
  public final TextView tvTotalbought;

  public CollaboratorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgAvatar,
      @NonNull ImageView imvCall,
      @NonNull ImageView imvChat,
      @NonNull ImageView imvCircleOnline,
      @NonNull LinearLayout llRating,
      @NonNull LinearLayout llTextOnline,
      @NonNull RelativeLayout rlParent,
      @NonNull TextView tvDescriptionDoctor,
      @NonNull TextView tvNameDoctor,
      @NonNull TextView tvRating,
      @NonNull TextView tvSubNameDoctor,
      @NonNull TextView tvTimeOnline,
      @NonNull TextView tvTotalbought) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imvCall = imvCall;
    this.imvChat = imvChat;
    this.imvCircleOnline = imvCircleOnline;
    this.llRating = llRating;
    this.llTextOnline = llTextOnline;
    this.rlParent = rlParent;
    this.tvDescriptionDoctor = tvDescriptionDoctor;
    this.tvNameDoctor = tvNameDoctor;
    this.tvRating = tvRating;
    this.tvSubNameDoctor = tvSubNameDoctor;
    this.tvTimeOnline = tvTimeOnline;
    this.tvTotalbought = tvTotalbought;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
