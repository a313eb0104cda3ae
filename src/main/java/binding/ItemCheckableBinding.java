/*
 * Binds a row made of a check image and a title. inflate builds the row from the layout resource,
 * and bind finds both children by ID, throwing with the missing view's resource name if either is
 * absent. The fields are final and set once in the constructor, so each binding stays tied to the
 * one view tree it was made from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_checkable: the views its callers use.
 */
public final class ItemCheckableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvTitle;

  public ItemCheckableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards,
    // so bind receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableBinding bind(@NonNull View rootView) {
    int id;
    // imgCheck is checked before tvTitle, so when both are missing the exception names imgCheck.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast requires the row's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemCheckableBinding((ConstraintLayout) rootView, imgCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
