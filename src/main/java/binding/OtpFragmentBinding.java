/*
 * Holds fixed references to the views of an OTP entry screen: a PIN entry field, a circular
 * countdown, an instruction text and a resend-code text, all under a ConstraintLayout root. The
 * constructor only stores what the caller passes and looks nothing up, so the caller must supply
 * views that were already found in one inflated layout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.fenmelio.velsaren.view.customview.circularcountdown.CircularCountdown;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_dell_acc_otp: the views its callers use.
 */
public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PinEntryView pinEntryView;

  @NonNull
  public final CircularCountdown tvCountdown;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvResendCode;

  public OtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull PinEntryView pinEntryView,
      @NonNull CircularCountdown tvCountdown,
      @NonNull TextView tvInstruction,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pinEntryView = pinEntryView;
    this.tvCountdown = tvCountdown;
    this.tvInstruction = tvInstruction;
    this.tvResendCode = tvResendCode;
  }

  /**
   * Returns rootView; rootLayout is a separate field that this method never reads.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
