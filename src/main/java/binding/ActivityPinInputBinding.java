/*
 * Inflates the PIN input screen's layout and keeps typed references to its views: a button, two
 * Groups, two PinEntryView fields, two text views and the included header wrapped in its own
 * ChatHeaderBinding. inflate looks up each required view in a fixed order and either returns a
 * finished binding or throws naming the first missing id. The public constructor takes views that
 * were already found and stores them as they are, so code that calls it directly skips every
 * presence check. getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class ActivityPinInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Group groupPIN;

  @NonNull
  public final Group groupPIN2;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final PinEntryView pinEntryView;

  @NonNull
  public final PinEntryView pinEntryView1;

  @NonNull
  public final TextView tvShowPIN;

  @NonNull
  public final TextView tvWrongPIN;

  public ActivityPinInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull Group groupPIN, @NonNull Group groupPIN2,
      @NonNull ChatHeaderBinding header, @NonNull PinEntryView pinEntryView,
      @NonNull PinEntryView pinEntryView1, @NonNull TextView tvShowPIN,
      @NonNull TextView tvWrongPIN) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.groupPIN = groupPIN;
    this.groupPIN2 = groupPIN2;
    this.header = header;
    this.pinEntryView = pinEntryView;
    this.pinEntryView1 = pinEntryView1;
    this.tvShowPIN = tvShowPIN;
    this.tvWrongPIN = tvWrongPIN;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and does not add
    // the new view to it; parent may be null.
    View rootView = inflater.inflate(R.layout.activity_pin_input, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the return at
    // its end leaves normally. If btnNext is found but groupPIN is not, id still equals
    // R.id.groupPIN at the break, so that name is reported. When several views are missing, the
    // one reported is the earliest in this order.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupPIN;
      Group groupPIN = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPIN == null) {
        break missingId;
      }

      id = R.id.groupPIN2;
      Group groupPIN2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPIN2 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is found first and then wrapped in its own binding, so a missing header
      // reports R.id.header.
      ChatHeaderBinding binding_header = ChatHeaderBinding.bind(header);

      id = R.id.pinEntryView;
      PinEntryView pinEntryView = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
      if (pinEntryView == null) {
        break missingId;
      }

      id = R.id.pinEntryView1;
      PinEntryView pinEntryView1 = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
      if (pinEntryView1 == null) {
        break missingId;
      }

      // inflate only succeeds if textView54 and tvOldPin are present, yet neither is passed to the
      // constructor or kept in a field.
      id = R.id.textView54;
      TextView textView54 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tvOldPin;
      TextView tvOldPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPin == null) {
        break missingId;
      }

      id = R.id.tvShowPIN;
      TextView tvShowPIN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowPIN == null) {
        break missingId;
      }

      id = R.id.tvWrongPIN;
      TextView tvWrongPIN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPIN == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every id check has passed.
      return new ActivityPinInputBinding((ConstraintLayout) rootView, btnNext, groupPIN, groupPIN2,
          binding_header, pinEntryView, pinEntryView1, tvShowPIN, tvWrongPIN);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
