/*
 * Holds the views of the notification dialog: a logo, texts for the user name, doctor name, time
 * and day, reason and message, and one confirm button. The constructor takes eight views in a
 * fixed order and stores them unchanged.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_notification: the views its callers use.
 */
public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNameDoctor;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTimeAndDay;

  /**
   * Every parameter after btnConfirm and imvLogo is a TextView, so the compiler cannot catch two
   * of them being swapped. Keep the argument order matching the names.
   */
  public DialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull ImageView imvLogo,
      @NonNull TextView tvMessage,
      @NonNull TextView tvNameDoctor,
      @NonNull TextView tvNameUser,
      @NonNull TextView tvReason,
      @NonNull TextView tvTimeAndDay) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imvLogo = imvLogo;
    this.tvMessage = tvMessage;
    this.tvNameDoctor = tvNameDoctor;
    this.tvNameUser = tvNameUser;
    this.tvReason = tvReason;
    this.tvTimeAndDay = tvTimeAndDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
