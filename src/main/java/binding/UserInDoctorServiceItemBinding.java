/*
 * Holds one user row in a doctor service list: a RelativeLayout root with a CircleImageView
 * avatar, a check ImageView, and two TextViews for name and info. The constructor keeps the five
 * given views in final fields without lookups or checks. getRoot returns the RelativeLayout, the
 * view that is attached as the row.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import vn.fenmelio.velsaren.widget.CircleImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_user_in_doctor_service: the views its callers use.
 */
public final class UserInDoctorServiceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  public UserInDoctorServiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imvAvatar,
      @NonNull ImageView imvCheck,
      @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.imvCheck = imvCheck;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
