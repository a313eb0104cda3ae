/*
 * Holds a LinearLayout root and one caption TextView. No inflate or bind method is shown, so the
 * caller supplies both through the constructor.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearCaptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  public LinearCaptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
