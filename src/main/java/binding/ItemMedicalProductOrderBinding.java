/*
 * Holds an order card: a CardView root, a status image, and text views for content, date, price
 * and status. Each argument is kept unchanged in a final field, and getRoot returns the card. The
 * status is split across imgStatus and txtStatus, so a caller that changes the status needs to
 * update both to keep them in step.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_medical_product_order: the views its callers use.
 */
public final class ItemMedicalProductOrderBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  public ItemMedicalProductOrderBinding(@NonNull CardView root,
      @NonNull ImageView imgStatus,
      @NonNull TextView txtContent,
      @NonNull TextView txtDate,
      @NonNull TextView txtPrice,
      @NonNull TextView txtStatus) {
    this.root = root;
    this.imgStatus = imgStatus;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
