/*
 * Holds one term row, whose MaterialCardView root wraps an ImageView and a TextView. The
 * constructor stores the three given views in final fields, and getRoot returns the card, the
 * row's outermost view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_del_acc_term: the views its callers use.
 */
public final class TermItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public TermItemBinding(@NonNull MaterialCardView root,
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
