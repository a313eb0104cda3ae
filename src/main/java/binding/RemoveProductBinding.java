/*
 * Holds a removal confirmation layout: back and confirm buttons, a close icon and two
 * RelativeLayout references. getRoot returns rootView, never rootLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout ask_remove_product: the views its callers use.
 */
public final class RemoveProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imvClose;

  /**
   * Passed separately from rootView. The class does not require the two to differ, so whether they
   * are one view depends on whoever builds the binding.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public RemoveProductBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnConfirm,
      @NonNull ImageView imvClose,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.imvClose = imvClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
