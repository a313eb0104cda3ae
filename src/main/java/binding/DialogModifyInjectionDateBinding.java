package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout dialog_modify_injection_date: the views its callers use.
 */
public final class DialogModifyInjectionDateBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogModifyInjectionDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyInjectionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_injection_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyInjectionDateBinding bind(@NonNull View rootView) {
    return new DialogModifyInjectionDateBinding((ConstraintLayout) rootView);
  }
}
