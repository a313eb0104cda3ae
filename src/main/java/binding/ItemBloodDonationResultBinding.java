/*
 * Pairs a name text with a result text under a RelativeLayout root for one blood donation result
 * row. The constructor stores the views it is given, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_blood_donation_result: the views its callers use.
 */
public final class ItemBloodDonationResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  public ItemBloodDonationResultBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvName,
      @NonNull TextView tvResult) {
    this.root = root;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
