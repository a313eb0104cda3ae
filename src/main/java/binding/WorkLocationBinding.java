/*
 * Holds the views of a work location bottom sheet rooted at a ConstraintLayout: a title, a
 * RecyclerView of locations, separate containers for loading, content and retry, and a retry
 * button. The constructor stores the eight given views in final fields, and getRoot returns the
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_marketplace_work_location: the views its callers use.
 */
public final class WorkLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * contentContainer, loadContainer, loadingBar and retryContainer are distinct views, so a caller
   * can show each state by toggling its visibility. The binding itself holds no state.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LinearLayout loadingBar;

  @NonNull
  public final RecyclerView rclWorkLocation;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final TextView titleContent;

  public WorkLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry,
      @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout loadContainer,
      @NonNull LinearLayout loadingBar,
      @NonNull RecyclerView rclWorkLocation,
      @NonNull LinearLayout retryContainer,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentContainer = contentContainer;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.rclWorkLocation = rclWorkLocation;
    this.retryContainer = retryContainer;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
