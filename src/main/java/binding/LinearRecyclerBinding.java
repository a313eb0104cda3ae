/*
 * Pairs a LinearLayout root with a RecyclerView kept as orderRecyclerView. The caller finds both
 * views and passes them to the constructor, and getRoot returns the layout rather than the list.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  public LinearRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderRecyclerView) {
    this.rootView = rootView;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
