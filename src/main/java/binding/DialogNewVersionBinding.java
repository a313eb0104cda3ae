/*
 * Holds the views of the new-version dialog: a logo, a title, a RecyclerView for the content, an
 * update button and a cancel control. getRoot returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_new_version: the views its callers use.
 */
public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is typed as TextView rather than a button type, so only TextView methods are reachable
   * through this field.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView imvLogo;

  /**
   * The content rows appear through an adapter set on this list, not through a single text view.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogNewVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel,
      @NonNull MaterialButton btnUpdate,
      @NonNull ImageView imvLogo,
      @NonNull RecyclerView rvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.imvLogo = imvLogo;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
