/*
 * Holds a user setting row's icon and title under a RelativeLayout root. Both views are supplied
 * to the constructor, and getRoot returns the RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_user_setting: the views its callers use.
 */
public final class ItemUserSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final TextView tvSettingTitle;

  public ItemUserSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSettingIcon,
      @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.imgSettingIcon = imgSettingIcon;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
