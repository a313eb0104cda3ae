/*
 * Forwards rating bar changes to one of three dialog types chosen by kind: 0 is
 * NotificationRatingDialog, 1 is AppointmentRatingDialog and any other value is MelvaNixDialog.
 * The bar, the rating and the fromUser flag are passed on unchanged.
 */
package app.ui.dialog;

import android.widget.RatingBar;

import app.melvanix.MelvaNixDialog;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

  public final int kind;
  /**
   * Kept as a plain DialogFragment and cast on each change, so a target that does not match the
   * kind throws ClassCastException at that point.
   */
  public final androidx.fragment.app.DialogFragment target;

  public RatingChangeListener(androidx.fragment.app.DialogFragment fragment, int kind) {
    this.kind = kind;
    this.target = fragment;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    switch (this.kind) {
      case 0:
        NotificationRatingDialog.dispatchRating(
            (NotificationRatingDialog) this.target, ratingBar, rating, fromUser);
        return;
      case 1:
        AppointmentRatingDialog.dispatchRating(
            (AppointmentRatingDialog) this.target, ratingBar, rating, fromUser);
        return;
      default:
        MelvaNixDialog.ratingChanged((MelvaNixDialog) this.target, ratingBar, rating, fromUser);
        return;
    }
  }
}
