/*
 * Holds a LinearLayout and a title TextView that the caller supplies.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from the field names: rootView is stored in root and tvTitle in
   * titleText.
   */
  public LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
