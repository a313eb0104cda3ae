/*
 * Holds two TextView references for a view binding: a root TextView returned by getRoot and a
 * second one reachable as first; the constructor only stores them.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView first;

  public TwoTextBinding2(@NonNull TextView rootView, @NonNull TextView first) {
    this.rootView = rootView;
    this.first = first;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
