/*
 * Holds the icon and label of one home menu entry with their LinearLayout root, exactly as passed
 * to the constructor. getRoot returns that root so the entry can be added to a parent.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout home_menu_item: the views its callers use.
 */
public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final TextView tvName;

  public HomeMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
