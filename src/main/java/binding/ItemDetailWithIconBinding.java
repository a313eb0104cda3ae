/*
 * Keeps the relative-layout root, an icon and two text views of one detail row together as final
 * fields set once by the constructor; getRoot returns that same relative layout, which is the view
 * a host adds to its tree.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_detail_with_icon: the views its callers use.
 */
public final class ItemDetailWithIconBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvFiledname;

  @NonNull
  public final TextView tvName;

  public ItemDetailWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon,
      @NonNull TextView tvFiledname,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvFiledname = tvFiledname;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
