/*
 * Holds a setting entry's icon and title inside a CardView root. Both views come through the
 * constructor, and getRoot returns the card so the entry is handled as one view.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_sub_menu_policy: the views its callers use.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * An AppCompatImageView, so AppCompat tinting applies to the icon.
   */
  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final TextView tvSettingTitle;

  public ItemSettingBinding(@NonNull CardView root,
      @NonNull AppCompatImageView imgSettingIcon,
      @NonNull TextView tvSettingTitle) {
    this.root = root;
    this.imgSettingIcon = imgSettingIcon;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
