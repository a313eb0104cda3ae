package binding;

import android.view.View;

import androidx.annotation.NonNull;

import w1.a_2;

/**
 * Binding whose root may be any View type.
 */
public final class ViewOnlyBinding implements a_2 {
  @NonNull
  public final View rootView;

  public ViewOnlyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
