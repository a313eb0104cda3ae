package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout dialog_banner_advertisement: the views its callers use.
 */
public final class DialogBannerAdvertisementBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View gapView;

  @NonNull
  public final View imgBanner;

  public DialogBannerAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gapView,
      @NonNull View imgBanner) {
    this.rootView = rootView;
    this.gapView = gapView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gapView;
      View gapView = c_2.h(rootView, id);
      if (gapView == null) {
        break missingId;
      }
      id = R.id.imgBanner;
      View imgBanner = c_2.h(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }
      return new DialogBannerAdvertisementBinding((ConstraintLayout) rootView, gapView, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
