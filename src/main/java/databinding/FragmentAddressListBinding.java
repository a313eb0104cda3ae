package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_address_list: the views its callers use.
 */
public final class FragmentAddressListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentAddressListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    return new FragmentAddressListBinding((ConstraintLayout) rootView);
  }
}
