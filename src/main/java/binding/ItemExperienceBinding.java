/*
 * Stores the linear-layout root and the title, subtitle and time text views of one experience row
 * in final fields set by the constructor; getRoot returns that root, the only view a host needs to
 * attach.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_nurse_profile: the views its callers use.
 */
public final class ItemExperienceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemExperienceBinding(@NonNull LinearLayout root,
      @NonNull TextView tvSubTitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
