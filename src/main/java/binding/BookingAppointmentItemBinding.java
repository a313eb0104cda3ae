/*
 * Inflates a booking item card and keeps its seven text views, five of them under two field names
 * each. inflate finds each required id in order and throws with the name of the first missing id;
 * otherwise it calls the constructor. The constructor fills both sets of names from the same
 * arguments, so writing through either name changes the same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class BookingAppointmentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView NOTEText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtSubDisplay;

  // The adapters' names for the views above (same objects).
  public final CardView root;
  public final TextView infoText;
  public final TextView serviceTypeText;
  public final TextView dateText;
  public final TextView dayText;
  public final TextView subDisplayText;

  public BookingAppointmentItemBinding(@NonNull CardView rootView, @NonNull TextView NOTEText,
      @NonNull TextView serviceText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView txtDate, @NonNull TextView txtDay, @NonNull TextView txtSubDisplay) {
    this.rootView = rootView;
    this.NOTEText = NOTEText;
    this.serviceText = serviceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtSubDisplay = txtSubDisplay;
    // Each alias is assigned from the same parameter as its original: root is rootView, infoText
    // is NOTEText, serviceTypeText is serviceText, and so on. statusText and timeText have no
    // alias.
    this.root = rootView;
    this.infoText = NOTEText;
    this.serviceTypeText = serviceText;
    this.dateText = txtDate;
    this.dayText = txtDay;
    this.subDisplayText = txtSubDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the card is not added to parent; the caller places it, and parent
    // may be null.
    View rootView = inflater.inflate(R.layout.booking_appointment_v2_item, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw below with id still holding the id that failed. For
    // example, if every view up to txt_date is found but txt_day is not, the message names
    // txt_day, even if txt_sub_display is also missing.
    missingId: {
      // Field names and id names differ here: NOTEText and its alias infoText come from
      // R.id.tvInfo, and serviceText comes from R.id.tvServiceType.
      id = R.id.tvInfo;
      TextView NOTEText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (NOTEText == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView serviceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_sub_display;
      TextView txtSubDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubDisplay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView, or it throws ClassCastException.
      return new BookingAppointmentItemBinding((CardView) rootView, NOTEText, serviceText,
          statusText, timeText, txtDate, txtDay, txtSubDisplay);
    }
    // The resource name gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
