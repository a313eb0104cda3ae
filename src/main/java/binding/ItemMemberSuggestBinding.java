/*
 * Holds a suggested-member tile: a constraint-layout root, an inner constraint layout (layout), a
 * rounded doctor image and a name text view, all stored once by the constructor.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_member_suggest: the views its callers use.
 */
public final class ItemMemberSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imvDoctor;

  /**
   * A separate constraint layout from rootView, and getRoot never returns it, so listeners or
   * padding set here affect only the inner area.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvName;

  public ItemMemberSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imvDoctor,
      @NonNull ConstraintLayout layout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvDoctor = imvDoctor;
    this.layout = layout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
