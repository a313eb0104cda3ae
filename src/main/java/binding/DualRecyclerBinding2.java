/*
 * Pairs two RecyclerView references for a view binding; the first is the root returned by getRoot,
 * and the second stays reachable as topRecycler for callers to use.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView topRecycler;

  public DualRecyclerBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView topRecycler) {
    this.rootView = rootView;
    this.topRecycler = topRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
