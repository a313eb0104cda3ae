package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout item_select_address: the views its callers use.
 */
public final class ItemSelectAddressBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSelectAddressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressBinding bind(@NonNull View rootView) {
    return new ItemSelectAddressBinding((ConstraintLayout) rootView);
  }
}
