/*
 * Holds one cancel reason row under a LinearLayout root: the title text, a selection image and an
 * editable reason field. The binding only stores the views passed to its constructor and finds
 * nothing itself; getRoot returns the root so the host can add the row.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_cancel_instancall: the views its callers use.
 */
public final class ItemCancelReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtTitleReason;

  public ItemCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtReason,
      @NonNull ImageView imgSelected,
      @NonNull TextView txtTitleReason) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.imgSelected = imgSelected;
    this.txtTitleReason = txtTitleReason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
