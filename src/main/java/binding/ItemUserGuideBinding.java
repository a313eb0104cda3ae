/*
 * Holds one user guide step under a LinearLayout root: an index text, a step text and a dotted
 * line image. getRoot returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_user_guide: the views its callers use.
 */
public final class ItemUserGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView vDottedLine;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvStep;

  /**
   * The parameter order differs from the field order: vDottedLine comes first and root second.
   * Passing the root first would not compile, because the first parameter is an ImageView.
   */
  public ItemUserGuideBinding(@NonNull ImageView vDottedLine,
      @NonNull LinearLayout root,
      @NonNull TextView tvIndex,
      @NonNull TextView tvStep) {
    this.root = root;
    this.vDottedLine = vDottedLine;
    this.tvIndex = tvIndex;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
