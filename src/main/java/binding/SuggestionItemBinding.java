/*
 * Binds a suggestion row rooted at a ConstraintLayout, with a check view, a parent view and a name
 * text. bind finds the three children by id, in order, and builds the binding only when all of
 * them are present. Otherwise it throws, naming the first absent id.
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
 * View binding for layout suggestion_item: the views its callers use.
 */
public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imvCheck;

  @NonNull
  public final View rlParent;

  @NonNull
  public final TextView tvName;

  public SuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imvCheck,
      @NonNull View rlParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvCheck = imvCheck;
    this.rlParent = rlParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs. Each failed lookup breaks out with id set to that
    // view's id, while success returns from inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.imvCheck;
      View imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }
      id = R.id.rlParent;
      View rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new SuggestionItemBinding((ConstraintLayout) rootView, imvCheck, rlParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
