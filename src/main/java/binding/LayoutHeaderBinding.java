/*
 * Wraps a header layout. bind looks up the back view and the title TextView under a given root,
 * then either builds the binding or throws, naming the first id it could not find. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout layout_header: the views its callers use.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btBack;

  @NonNull
  public final TextView imgTitle;

  public LayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btBack,
      @NonNull TextView imgTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.btBack;
      View btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }
      id = R.id.imgTitle;
      TextView imgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }
      return new LayoutHeaderBinding((ConstraintLayout) rootView, btBack, imgTitle);
    }
    // For a missing imgTitle, the message ends with the resource name of R.id.imgTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
