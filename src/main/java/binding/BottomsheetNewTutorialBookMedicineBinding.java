/*
 * Keeps a tutorial sheet's drop-down icon and RecyclerView inside a ConstraintLayout root. All
 * three views are passed to the constructor and held as final fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottomsheet_new_tutorial_book_medicine: the views its callers use.
 */
public final class BottomsheetNewTutorialBookMedicineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvDropDown;

  /**
   * The binding sets no adapter or layout manager; the caller must attach both before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView rclUserGuide;

  public BottomsheetNewTutorialBookMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvDropDown,
      @NonNull RecyclerView rclUserGuide) {
    this.rootView = rootView;
    this.imvDropDown = imvDropDown;
    this.rclUserGuide = rclUserGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
