/*
 * Holds the views of one prescription history card: the booking date, the doctor's name and the
 * name of the user the prescription belongs to, with a CardView root. References are passed in and
 * stored unchanged, and getRoot returns the card as a plain View.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_history_prescription_v2: the views its callers use.
 */
public final class PrescriptionHistoryBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView dateBooking;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView nameUserPrescription;

  public PrescriptionHistoryBinding(@NonNull CardView root,
      @NonNull TextView dateBooking,
      @NonNull TextView doctorName,
      @NonNull TextView nameUserPrescription) {
    this.root = root;
    this.dateBooking = dateBooking;
    this.doctorName = doctorName;
    this.nameUserPrescription = nameUserPrescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
