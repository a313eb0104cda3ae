package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import w1.a_2;

/**
 * Binding that exposes only a FrameLayout root.
 */
public final class FrameLayoutBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
