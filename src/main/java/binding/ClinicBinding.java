/*
 * Holds typed references to one sheet's views: a FrameLayout root, a retry button with its
 * container, a loading container and bar, a content area, two lists and a title. It has no lookup
 * code of its own, so the caller must find each view and pass them in constructor order. The
 * constructor only stores them, and getRoot returns rootView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_marketplace_doctor_clinic: the views its callers use.
 */
public final class ClinicBinding implements ViewBinding {
  /**
   * Returned by getRoot. Nothing here checks that the other fields really sit inside it; that
   * holds only if the caller passed matching views.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LinearLayout loadingBar;

  @NonNull
  public final RecyclerView rclClinics;

  @NonNull
  public final RecyclerView rclWorkingHour;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final TextView titleByMkCode;

  public ClinicBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRetry,
      @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout loadContainer,
      @NonNull LinearLayout loadingBar,
      @NonNull RecyclerView rclClinics,
      @NonNull RecyclerView rclWorkingHour,
      @NonNull LinearLayout retryContainer,
      @NonNull TextView titleByMkCode) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentContainer = contentContainer;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.rclClinics = rclClinics;
    this.rclWorkingHour = rclWorkingHour;
    this.retryContainer = retryContainer;
    this.titleByMkCode = titleByMkCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
