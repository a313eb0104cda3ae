/*
 * Inflates or binds a new user profile screen. inflate builds the view tree, and bind finds the
 * submit view, a ViewPager2 and an included header by id, binding the header through
 * ChatHeaderBinding.bind. The first missing id stops the lookups and throws a NullPointerException
 * naming it. The root must be a ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout new_user_profile: the views its callers use.
 */
public final class NewUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final ViewPager2 infoPager;

  @NonNull
  public final ChatHeaderBinding layoutHeader;

  public NewUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSubmit,
      @NonNull ViewPager2 infoPager,
      @NonNull ChatHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.infoPager = infoPager;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_user_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.infoPager;
      ViewPager2 infoPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (infoPager == null) {
        break missingId;
      }
      id = R.id.layoutHeader;
      // Found as a plain View first, so a missing include is reported by id here before
      // ChatHeaderBinding.bind runs.
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      ChatHeaderBinding layoutHeader = ChatHeaderBinding.bind(layoutHeaderView);
      return new NewUserProfileBinding((ConstraintLayout) rootView, btnSubmit, infoPager, layoutHeader);
    }
    // Example: with btnSubmit present and infoPager missing, id holds R.id.infoPager and
    // layoutHeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
