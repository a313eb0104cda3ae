/*
 * Holds a reorder sheet's confirm button, close icon and product list under a LinearLayout root.
 * The constructor stores them, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout reorder_retail_bottom_sheet: the views its callers use.
 */
public final class ReorderBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rcvProductsReorder;

  /**
   * Parameter names differ from the fields: btnConfirm lands in confirmButton and icCloseDialog in
   * closeButton. Code that uses the binding must refer to the field names.
   */
  public ReorderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull ImageView icCloseDialog,
      @NonNull RecyclerView rcvProductsReorder) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.closeButton = icCloseDialog;
    this.rcvProductsReorder = rcvProductsReorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
