/*
 * Keeps a list sheet's close icon, RecyclerView and keyword input, together with their
 * LinearLayout root. All are set once by the constructor and never looked up again.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_list_department: the views its callers use.
 */
public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Typed EditText, so callers can read what was typed and attach text listeners to this field.
   */
  @NonNull
  public final EditText tvKeyword;

  public BottomSheetListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvClose,
      @NonNull RecyclerView rvMenu,
      @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.rvMenu = rvMenu;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
