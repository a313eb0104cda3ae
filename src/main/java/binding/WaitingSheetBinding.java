/*
 * Holds the views of a waiting bottom sheet: a CoordinatorLayout root, an inner CoordinatorLayout,
 * a close FrameLayout, a LottieAnimationView, two scene LinearLayouts and two SpinViews. The
 * constructor stores each view once, except the root, which it keeps under two names. getRoot
 * returns that outer CoordinatorLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.airbnb.lottie.LottieAnimationView;
import vn.fenmelio.velsaren.widget.SpinView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout sheet_instant_call_waiting_p2p: the views its callers use.
 */
public final class WaitingSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;
  /** Same view as rootView. */
  public final CoordinatorLayout root;

  /**
   * A separate CoordinatorLayout from rootView, passed in as its own argument, so the two are
   * distinct views.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetCoordinatorLayout;

  @NonNull
  public final FrameLayout icClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout scene1;

  @NonNull
  public final LinearLayout scene2;

  @NonNull
  public final SpinView spinView;

  @NonNull
  public final SpinView spinView2;

  /**
   * Takes eight views but sets nine fields, because the first argument fills both rootView and
   * root.
   */
  public WaitingSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetCoordinatorLayout,
      @NonNull FrameLayout icClose,
      @NonNull LottieAnimationView lottieView,
      @NonNull LinearLayout scene1,
      @NonNull LinearLayout scene2,
      @NonNull SpinView spinView,
      @NonNull SpinView spinView2) {
    this.rootView = rootView;
    this.root = rootView;
    this.bottomSheetCoordinatorLayout = bottomSheetCoordinatorLayout;
    this.icClose = icClose;
    this.lottieView = lottieView;
    this.scene1 = scene1;
    this.scene2 = scene2;
    this.spinView = spinView;
    this.spinView2 = spinView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
