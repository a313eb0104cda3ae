/*
 * Holds the views of a transaction detail screen under a linear layout root: a toolbar, a return
 * button, and text views for title, amount, fee, source, status, time, location and reason. It
 * also holds three linear layouts around some of those rows. The constructor stores every view
 * unchanged and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_transaction_detail: the views its callers use.
 */
public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReturn;

  /**
   * grLocation, grPaymentCost and grReason are LinearLayout groups kept separate from the text
   * views. A caller can therefore change the visibility of a whole group in one call instead of
   * once per child.
   */
  @NonNull
  public final LinearLayout grLocation;

  @NonNull
  public final LinearLayout grPaymentCost;

  @NonNull
  public final LinearLayout grReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eight TextView parameters share a type, as do the four LinearLayout ones including the
   * root. The argument order must match the field names exactly.
   */
  public FragmentTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReturn,
      @NonNull LinearLayout grLocation,
      @NonNull LinearLayout grPaymentCost,
      @NonNull LinearLayout grReason,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvAmount,
      @NonNull TextView tvFee,
      @NonNull TextView tvLocation,
      @NonNull TextView tvReason,
      @NonNull TextView tvSource,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.grLocation = grLocation;
    this.grPaymentCost = grPaymentCost;
    this.grReason = grReason;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvLocation = tvLocation;
    this.tvReason = tvReason;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
