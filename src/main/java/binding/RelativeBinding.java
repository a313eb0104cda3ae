/*
 * Groups a screen's list, add button, loading bar and two included sub-layouts under one
 * ConstraintLayout root. Two fields are bindings rather than views, so their widgets are reached
 * one level deeper through those objects.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_relative: the views its callers use.
 */
public final class RelativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  /**
   * A nested binding, not a View. To show or hide it as a whole, a caller goes through its
   * getRoot; getRoot here returns only the outer ConstraintLayout.
   */
  @NonNull
  public final LinearButtonBinding dependentEmpty;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView rvRelationship;

  public RelativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addButton,
      @NonNull LinearButtonBinding dependentEmpty,
      @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull RecyclerView rvRelationship) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dependentEmpty = dependentEmpty;
    this.layoutHeader = layoutHeader;
    this.loadingBar = loadingBar;
    this.rvRelationship = rvRelationship;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
