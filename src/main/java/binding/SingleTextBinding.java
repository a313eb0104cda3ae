/*
 * Wraps a layout whose root is itself a single TextView, with no children to look up.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout dialog_calendar_local: the views its callers use.
 */
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView alternateView;

  public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView alternateView, int type) {
    this.rootView = rootView;
    this.alternateView = alternateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Casts the given root to TextView and passes it as both rootView and alternateView, so both
   * fields name one widget. A root of any other type throws ClassCastException, and the int
   * argument is always 0 here.
   */
  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    return new SingleTextBinding((TextView) rootView, (TextView) rootView, 0);
  }
}
