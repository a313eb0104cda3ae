/*
 * Holds one specialty list row: a LinearLayout root containing a MaterialCheckBox, a
 * ShapeableImageView and a TextView. The constructor keeps the four views exactly as given,
 * without checking them, and getRoot returns the LinearLayout. icCheck is a MaterialCheckBox, so
 * the row's checked state lives in that widget rather than in this binding.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_specialty: the views its callers use.
 */
public final class SpecialtyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialCheckBox icCheck;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  public SpecialtyItemBinding(@NonNull LinearLayout root,
      @NonNull MaterialCheckBox icCheck,
      @NonNull ShapeableImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.icCheck = icCheck;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
