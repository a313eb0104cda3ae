/*
 * Holds the views of a transaction result screen: a card for failure details, and labels for the
 * status, time, amount, reason and tvNguontien. The constructor stores them once.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_deposit_result: the views its callers use.
 */
public final class FragmentDepositResultBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot needs no cast.
   */
  @NonNull
  public final View rootView;

  /**
   * The failure card is a separate container, so a caller can show or hide every failure detail by
   * toggling this one view.
   */
  @NonNull
  public final CardView cvFailTransaction;

  @NonNull
  public final TextView tvNguontien;

  @NonNull
  public final TextView tvReasonFailed;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalMoney;

  public FragmentDepositResultBinding(@NonNull View rootView,
      @NonNull CardView cvFailTransaction,
      @NonNull TextView tvNguontien,
      @NonNull TextView tvReasonFailed,
      @NonNull TextView tvStatusMessage,
      @NonNull TextView tvTime,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.cvFailTransaction = cvFailTransaction;
    this.tvNguontien = tvNguontien;
    this.tvReasonFailed = tvReasonFailed;
    this.tvStatusMessage = tvStatusMessage;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
