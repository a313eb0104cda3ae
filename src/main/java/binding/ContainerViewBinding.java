/*
 * Holds an already created view as the root of a view binding and hands it back unchanged from
 * getRoot.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContainerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ContainerViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
