package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import w1.a_2;

/**
 * Binding whose root is a FragmentContainerView, with no child fields.
 */
public final class FragmentContainerBinding implements a_2 {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
