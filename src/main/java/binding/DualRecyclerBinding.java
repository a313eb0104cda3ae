package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a RecyclerView. secondRecyclerView is a second RecyclerView held in its own field.
 */
public final class DualRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView secondRecyclerView) {
    this.root = root;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
