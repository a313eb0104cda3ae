/*
 * Holds the views of one call-status row so callers reach them as fields rather than by lookup.
 * The constructor only stores the views it is given, and getRoot hands back the outer
 * LinearLayoutCompat that contains them all.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import vn.fenmelio.velsaren.widget.SpinView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout instant_call_state_view: the views its callers use.
 */
public final class InstantCallStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;
  /** Same view as rootView. */
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView extraImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final SpinView spinView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayoutCompat viewBackground;

  public InstantCallStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView extraImg,
      @NonNull ImageView iconImg,
      @NonNull SpinView spinView,
      @NonNull TextView txtTitle,
      @NonNull LinearLayoutCompat viewBackground) {
    this.rootView = rootView;
    // root and rootView hold the same object, so callers may use either; if this assignment took
    // another view, the two fields would point at different views.
    this.root = rootView;
    this.extraImg = extraImg;
    this.iconImg = iconImg;
    this.spinView = spinView;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same object as the root field.
    return rootView;
  }
}
