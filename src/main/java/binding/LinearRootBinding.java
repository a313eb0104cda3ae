package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import w1.a_2;

/**
 * Binding that exposes only a LinearLayout root.
 */
public final class LinearRootBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
