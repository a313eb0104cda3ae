/*
 * Binds an advertisement banner dialog's views: a dismiss icon in its container, the banner image,
 * two gap views and a row holding left and right buttons. bind finds each child by ID in
 * declaration order and throws, naming the first one missing. When all are present it builds the
 * binding around the root. getRoot returns that root typed as ConstraintLayout, so callers can
 * reach it without a cast.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout dialog_banner_advertisement: the views its callers use.
 */
public final class DialogBannerAdvertisementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerIconDismiss;

  @NonNull
  public final ImageView btnDismissBanner;

  @NonNull
  public final ImageView imgBanner;

  /**
   * gapView2 and gapView are plain Views, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View gapView2;

  @NonNull
  public final LinearLayout containerBannerBtn;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View gapView;

  @NonNull
  public final TextView rightBtn;

  public DialogBannerAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerIconDismiss,
      @NonNull ImageView btnDismissBanner,
      @NonNull ImageView imgBanner,
      @NonNull View gapView2,
      @NonNull LinearLayout containerBannerBtn,
      @NonNull TextView leftBtn,
      @NonNull View gapView,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.containerIconDismiss = containerIconDismiss;
    this.btnDismissBanner = btnDismissBanner;
    this.imgBanner = imgBanner;
    this.gapView2 = gapView2;
    this.containerBannerBtn = containerBannerBtn;
    this.leftBtn = leftBtn;
    this.gapView = gapView;
    this.rightBtn = rightBtn;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout; this is legal because Java
   * allows covariant return types.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method, so the caller must inflate or find the root before calling this.
   */
  @NonNull
  public static DialogBannerAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matches field order. If both the dismiss container and the banner image are
      // missing, only containerIconDismiss is reported because the search stops at the first
      // failure.
      id = R.id.containerIconDismiss;
      // The generic lookup infers FrameLayout from the assignment. A view of another class with
      // this ID throws ClassCastException rather than taking the missing-view path.
      FrameLayout containerIconDismiss = ViewBindings.findChildViewById(rootView, id);
      if (containerIconDismiss == null) {
        break missingId;
      }
      id = R.id.btnDismissBanner;
      ImageView btnDismissBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissBanner == null) {
        break missingId;
      }
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }
      id = R.id.gapView2;
      View gapView2 = ViewBindings.findChildViewById(rootView, id);
      if (gapView2 == null) {
        break missingId;
      }
      id = R.id.containerBannerBtn;
      LinearLayout containerBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBannerBtn == null) {
        break missingId;
      }
      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }
      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }
      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }
      // Built only when all eight lookups found a view; the root cast fails for anything but a
      // ConstraintLayout.
      return new DialogBannerAdvertisementBinding((ConstraintLayout) rootView, containerIconDismiss, btnDismissBanner, imgBanner, gapView2, containerBannerBtn, leftBtn, gapView, rightBtn);
    }
    // id still holds the failed lookup's ID, which becomes a full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
