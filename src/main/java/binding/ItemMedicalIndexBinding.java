/*
 * Holds a medical-index card: an outer root card, an inner card (cardIndex), a percent image, and
 * text views for name, amount, unit, date and percent. The constructor stores each argument in a
 * final field, and getRoot returns the outer card. A caller shows a reading by setting the amount,
 * unit and percent text and the matching image through these fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_medical_index: the views its callers use.
 */
public final class ItemMedicalIndexBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialCardView cardIndex;

  @NonNull
  public final ImageView imgPercent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUnit;

  public ItemMedicalIndexBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView cardIndex,
      @NonNull ImageView imgPercent,
      @NonNull TextView tvAmount,
      @NonNull TextView tvDate,
      @NonNull TextView tvName,
      @NonNull TextView tvPercent,
      @NonNull TextView tvUnit) {
    this.root = root;
    this.cardIndex = cardIndex;
    this.imgPercent = imgPercent;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
