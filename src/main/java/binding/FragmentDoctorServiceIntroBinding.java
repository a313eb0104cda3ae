/*
 * Binds the views of an intro page: a toolbar image and title, a back icon, a scrolling content
 * area with price and service labels, two MaterialButtons and a ConstraintLayout container. The
 * class only stores these references; callers supply click handling and text.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_doctor_service_intro: the views its callers use.
 */
public final class FragmentDoctorServiceIntroBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  /**
   * Declared as an ImageView rather than a button type, so it responds to taps only once a
   * listener is set on it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A container: changing its visibility changes all of its children together.
   */
  @NonNull
  public final ConstraintLayout hideAction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvPrice and tvPriceFrequent are independent; setting one never updates the other.
   */
  @NonNull
  public final TextView tvPriceFrequent;

  @NonNull
  public final TextView tvService;

  public FragmentDoctorServiceIntroBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAgree,
      @NonNull ImageView btnBack,
      @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout hideAction,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView toolbarImage,
      @NonNull TextView toolbarTitle,
      @NonNull TextView tvContent,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceFrequent,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.hideAction = hideAction;
    this.scrollView = scrollView;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvPriceFrequent = tvPriceFrequent;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
