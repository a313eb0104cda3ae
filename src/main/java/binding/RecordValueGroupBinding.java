/*
 * Inflates a layout whose root is itself a TextView and binds it; inflate is the factory, and
 * getRoot returns that same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.fenmelio.velsaren.ai.R;

public final class RecordValueGroupBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvGroupName;

  public RecordValueGroupBinding(@NonNull TextView rootView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static RecordValueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_record_value_group, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and tvGroupName are one and the same TextView, so text set through either field
    // shows on the root; if the layout's root is another view type, the cast throws
    // ClassCastException.
    return new RecordValueGroupBinding((TextView) rootView, (TextView) rootView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
