/*
 * Holds a waiting sheet's LinearLayout root, two FrameLayouts, a LottieAnimationView and a
 * SpinView. The root is also exposed as a second field, root. The constructor sets every field,
 * and no view is looked up later.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import vn.fenmelio.velsaren.widget.SpinView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout sheet_instant_call_waiting: the views its callers use.
 */
public final class BriveVelWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  /** Same view as rootView. */
  public final LinearLayout root;

  @NonNull
  public final FrameLayout fmCancel;

  @NonNull
  public final FrameLayout icClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SpinView spinView;

  public BriveVelWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmCancel,
      @NonNull FrameLayout icClose,
      @NonNull LottieAnimationView lottieView,
      @NonNull SpinView spinView) {
    this.rootView = rootView;
    // Assigned the same object as rootView, with no argument of its own, so code using root and
    // code using rootView act on one view.
    this.root = rootView;
    this.fmCancel = fmCancel;
    this.icClose = icClose;
    // The binding neither starts nor stops this animation; playback is left to the caller.
    this.lottieView = lottieView;
    this.spinView = spinView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
