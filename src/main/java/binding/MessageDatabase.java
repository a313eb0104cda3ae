/*
 * Holds the views of a marketplace appointment sheet: a content container with customer, place,
 * time, service, symptom and address rows, a proceed button, and separate load and retry
 * containers. Nothing here looks views up or checks them. The constructor stores its eighteen
 * arguments in order, so callers must pass them in exactly the declared sequence.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout bottom_sheet_marketplace_appointment (the appointment sheet of a
 * marketplace order); AppointmentSheetFragment finds the views and builds it.
 */
public final class MessageDatabase implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final MaterialButton btnProceed;
  @NonNull public final MaterialButton btnRetry;
  @NonNull public final LinearLayout containerAddress;
  @NonNull public final LinearLayout containerService;
  @NonNull public final LinearLayout containerSymptom;
  @NonNull public final LinearLayout contentContainer;
  @NonNull public final ImageView imvMore;
  /**
   * loadContainer is a second FrameLayout, apart from the root.
   */
  @NonNull public final FrameLayout loadContainer;
  @NonNull public final LinearLayout loadingBar;
  @NonNull public final LinearLayout retryContainer;
  @NonNull public final TextView tvAddress;
  @NonNull public final TextView tvCustomer;
  @NonNull public final TextView tvPlace;
  @NonNull public final TextView tvService;
  @NonNull public final TextView tvSymptom;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;

  /**
   * Seven TextViews, six LinearLayouts, two FrameLayouts and two MaterialButtons share types, so
   * two swapped arguments of one type still compile and land in each other's field.
   */
  public MessageDatabase(FrameLayout rootView, MaterialButton btnProceed, MaterialButton btnRetry,
      LinearLayout containerAddress, LinearLayout containerService, LinearLayout containerSymptom,
      LinearLayout contentContainer, ImageView imvMore, FrameLayout loadContainer,
      LinearLayout loadingBar, LinearLayout retryContainer, TextView tvAddress, TextView tvCustomer,
      TextView tvPlace, TextView tvService, TextView tvSymptom, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnRetry = btnRetry;
    this.containerAddress = containerAddress;
    this.containerService = containerService;
    this.containerSymptom = containerSymptom;
    this.contentContainer = contentContainer;
    this.imvMore = imvMore;
    this.loadContainer = loadContainer;
    this.loadingBar = loadingBar;
    this.retryContainer = retryContainer;
    this.tvAddress = tvAddress;
    this.tvCustomer = tvCustomer;
    this.tvPlace = tvPlace;
    this.tvService = tvService;
    this.tvSymptom = tvSymptom;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
