/*
 * Holds a user profile item under a RelativeLayout root: a main ConstraintLayout, a large rounded
 * avatar, a button row and a name text. All views are supplied through the constructor, and
 * getRoot returns the RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_relative_new_v2: the views its callers use.
 */
public final class ItemUserProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout consMainLayout;

  @NonNull
  public final RoundedImageView imvBigAvatar;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvName;

  public ItemUserProfileBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout consMainLayout,
      @NonNull RoundedImageView imvBigAvatar,
      @NonNull LinearLayout llButton,
      @NonNull TextView tvSubName) {
    this.root = root;
    this.consMainLayout = consMainLayout;
    this.imvBigAvatar = imvBigAvatar;
    this.llButton = llButton;
    // The constructor parameter is named tvSubName, but its value is stored in tvName. Callers
    // read the view they passed as tvSubName through tvName.
    this.tvName = tvSubName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
