/*
 * Wraps a single text view in a relative-layout root; the two-argument constructor stores both,
 * and getRoot returns the root, which is the view a host attaches.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_new_version: the views its callers use.
 */
public final class ItemNewVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContent;

  public ItemNewVersionBinding(@NonNull RelativeLayout root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
