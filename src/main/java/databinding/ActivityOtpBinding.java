/*
 * Holds the views of layout activity_otp in typed fields. Unlike the bindings with bind, it has no
 * inflate or bind, so an instance only comes from the constructor, with views the caller has
 * already found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.fenmelio.velsaren.view.customview.circularcountdown.CircularCountdown;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_otp: the views its callers use.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinEntryView pinEntryView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCannotReceiveCode;

  /**
   * Typed as CircularCountdown, as pinEntryView is typed as PinEntryView, so callers reach those
   * views' own methods without casting.
   */
  @NonNull
  public final CircularCountdown tvCountdown;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvResendCode;

  public ActivityOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryView pinEntryView,
      @NonNull TextView textView5,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvCannotReceiveCode,
      @NonNull CircularCountdown tvCountdown,
      @NonNull TextView tvIntro,
      @NonNull TextView tvPolicy,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.pinEntryView = pinEntryView;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvCannotReceiveCode = tvCannotReceiveCode;
    this.tvCountdown = tvCountdown;
    this.tvIntro = tvIntro;
    this.tvPolicy = tvPolicy;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
