/*
 * Wraps only a LinearLayout root and keeps no child views; getRoot returns the instance the
 * constructor received.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
