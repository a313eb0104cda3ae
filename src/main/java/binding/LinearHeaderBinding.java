/*
 * Holds a LinearLayout root and a nested ChatHeaderBinding for its header. The caller builds the
 * nested binding first and then passes it in together with the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatHeaderBinding header;

  /** The same view as rootView, under the name BloodInformationDialog uses. */
  public final LinearLayout root;

  public LinearHeaderBinding(@NonNull LinearLayout rootView, @NonNull ChatHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
    // root is assigned from the same argument as rootView, so both fields reach one view.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
