package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout activity_notification: the views its callers use.
 */
public final class ActivityNotificationBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final RecyclerView rvPromotion;

  public ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingBar,
      @NonNull RecyclerView rvPromotion) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.rvPromotion = rvPromotion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingBar;
      View loadingBar = c_2.h(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rvPromotion;
      RecyclerView rvPromotion = (RecyclerView) c_2.h(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }
      return new ActivityNotificationBinding((ConstraintLayout) rootView, loadingBar, rvPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
