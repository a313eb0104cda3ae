package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import w1.a_2;

/**
 * The root is itself a RecyclerView. rvGroup is a second RecyclerView held in its own field.
 */
public final class DualRecyclerBinding implements a_2 {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGroup;

  public DualRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
