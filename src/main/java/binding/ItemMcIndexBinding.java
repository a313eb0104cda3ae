/*
 * Holds an index row: a frame-layout root with a check image, a name text view and a separator
 * view, each stored once by the constructor; getRoot returns the frame layout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_mc_index: the views its callers use.
 */
public final class ItemMcIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final TextView tvName;

  /**
   * A plain View, so without a cast only View-level changes such as visibility apply.
   */
  @NonNull
  public final View viewSeparator;

  public ItemMcIndexBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icCheck,
      @NonNull TextView tvName,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.tvName = tvName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
