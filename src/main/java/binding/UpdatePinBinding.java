/*
 * Binds the views of the activity_update_pin layout so callers get typed fields instead of id
 * lookups. The static inflate method inflates the layout and finds each required child by id in a
 * fixed order. When all are present, it passes them to the constructor, which only stores them.
 * The header child is turned into its own ChatHeaderBinding, so callers reach its views through
 * that nested binding. A child that cannot be found ends the lookup early, and inflate throws a
 * NullPointerException naming the missing id instead of returning a binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class UpdatePinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts it to ConstraintLayout, so the layout's top view
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Group groupOldPin;

  @NonNull
  public final Group groupPIN;

  @NonNull
  public final Group groupPIN2;

  @NonNull
  public final Group groupWrongPin;

  /**
   * A nested binding built from the header child rather than a raw view, so its own fields give
   * access to the header's contents.
   */
  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PinEntryView oldPin;

  @NonNull
  public final PinEntryView pinEntryView;

  @NonNull
  public final PinEntryView pinEntryView1;

  @NonNull
  public final TextView tvForgetPIN;

  @NonNull
  public final TextView tvOldPinTitle;

  @NonNull
  public final TextView tvShowPIN;

  @NonNull
  public final TextView tvWrongPIN;

  @NonNull
  public final TextView tvWrongPin1;

  @NonNull
  public final TextView tvWrongPin2;

  /**
   * Stores the given views without checking them; only inflate verifies that each one exists, so
   * code calling the constructor directly must pass real views.
   */
  public UpdatePinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull Group groupOldPin, @NonNull Group groupPIN, @NonNull Group groupPIN2,
      @NonNull Group groupWrongPin, @NonNull ChatHeaderBinding header,
      @NonNull ProgressBar loadingBar, @NonNull PinEntryView oldPin,
      @NonNull PinEntryView pinEntryView, @NonNull PinEntryView pinEntryView1,
      @NonNull TextView tvForgetPIN, @NonNull TextView tvOldPinTitle, @NonNull TextView tvShowPIN,
      @NonNull TextView tvWrongPIN, @NonNull TextView tvWrongPin1, @NonNull TextView tvWrongPin2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.groupOldPin = groupOldPin;
    this.groupPIN = groupPIN;
    this.groupPIN2 = groupPIN2;
    this.groupWrongPin = groupWrongPin;
    this.header = header;
    this.loadingBar = loadingBar;
    this.oldPin = oldPin;
    this.pinEntryView = pinEntryView;
    this.pinEntryView1 = pinEntryView1;
    this.tvForgetPIN = tvForgetPIN;
    this.tvOldPinTitle = tvOldPinTitle;
    this.tvShowPIN = tvShowPIN;
    this.tvWrongPIN = tvWrongPIN;
    this.tvWrongPin1 = tvWrongPin1;
    this.tvWrongPin2 = tvWrongPin2;
  }

  @NonNull
  public static UpdatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the inflated tree out of parent, which then only supplies layout
    // parameters and may be null; the caller adds getRoot to a parent itself.
    View rootView = inflater.inflate(R.layout.activity_update_pin, parent, false);
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view; with btnNext present
      // and groupOldPin absent, the break leaves id equal to R.id.groupOldPin, and only that name
      // is reported.
      id = R.id.btnNext;
      // A view found with this id but of another type makes the cast throw ClassCastException
      // rather than reach the missing-view message.
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupOldPin;
      Group groupOldPin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOldPin == null) {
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

      id = R.id.groupWrongPin;
      Group groupWrongPin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupWrongPin == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is kept as a plain View here because it is handed to ChatHeaderBinding.bind
      // instead of being cast.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so bind always receives a found
      // view.
      ChatHeaderBinding binding_header = ChatHeaderBinding.bind(header);

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.oldPin;
      PinEntryView oldPin = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
      if (oldPin == null) {
        break missingId;
      }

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

      id = R.id.textView54;
      TextView textView54 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tvForgetPIN;
      TextView tvForgetPIN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPIN == null) {
        break missingId;
      }

      id = R.id.tvOldPin;
      TextView tvOldPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPin == null) {
        break missingId;
      }

      id = R.id.tvOldPinTitle;
      TextView tvOldPinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPinTitle == null) {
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

      id = R.id.tvWrongPin1;
      TextView tvWrongPin1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPin1 == null) {
        break missingId;
      }

      id = R.id.tvWrongPin2;
      TextView tvWrongPin2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPin2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new UpdatePinBinding((ConstraintLayout) rootView, btnNext, groupOldPin, groupPIN,
          groupPIN2, groupWrongPin, binding_header, loadingBar, oldPin, pinEntryView, pinEntryView1,
          tvForgetPIN, tvOldPinTitle, tvShowPIN, tvWrongPIN, tvWrongPin1, tvWrongPin2);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the view, for example the entry for R.id.loadingBar when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
