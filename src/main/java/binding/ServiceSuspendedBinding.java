/*
 * Holds the views of a service-suspended dialog layout: the LinearLayout root, a close button, a
 * hotline button, and the title and message texts. All five arrive already found and are kept in
 * final fields without any checks. getRoot returns the LinearLayout, the single view a caller
 * attaches to show the dialog body.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_pd_service_suspended: the views its callers use.
 */
public final class ServiceSuspendedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnHotline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ServiceSuspendedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnHotline,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHotline = btnHotline;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
