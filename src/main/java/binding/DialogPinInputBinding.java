/*
 * Inflates the PIN-entry dialog and binds its six required child views: the PIN input, a
 * forgot-PIN view, and a group plus three texts for wrong-PIN feedback. inflate inflates without
 * attaching, adds the view to the parent when asked, then calls bind. bind looks the views up in a
 * fixed order and stops at the first one missing, throwing with that view's resource name. Every
 * field of a returned binding is therefore non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

/**
 * View binding for layout dialog_pin_input: the views its callers use.
 */
public final class DialogPinInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupWrong and tvForgetPIN are bound as plain View with no cast, so any view type carrying
   * those ids satisfies bind.
   */
  @NonNull
  public final View groupWrong;

  @NonNull
  public final PinEntryView pinEntryView;

  @NonNull
  public final View tvForgetPIN;

  @NonNull
  public final TextView tvWrongPin;

  @NonNull
  public final TextView tvWrongPin1;

  @NonNull
  public final TextView tvWrongPin2;

  public DialogPinInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View groupWrong,
      @NonNull PinEntryView pinEntryView,
      @NonNull View tvForgetPIN,
      @NonNull TextView tvWrongPin,
      @NonNull TextView tvWrongPin1,
      @NonNull TextView tvWrongPin2) {
    this.rootView = rootView;
    this.groupWrong = groupWrong;
    this.pinEntryView = pinEntryView;
    this.tvForgetPIN = tvForgetPIN;
    this.tvWrongPin = tvWrongPin;
    this.tvWrongPin1 = tvWrongPin1;
    this.tvWrongPin2 = tvWrongPin2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately with addView, so inflate still gets the layout's own root to
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception with id still set. For example, a missing tvWrongPin1 stops
    // after tvWrongPin and reports tvWrongPin1.
    missingId: {
      id = R.id.groupWrong;
      // This lookup has no cast, unlike the typed lookups below, so only a missing id can fail
      // this step.
      View groupWrong = ViewBindings.findChildViewById(rootView, id);
      if (groupWrong == null) {
        break missingId;
      }
      id = R.id.pinEntryView;
      PinEntryView pinEntryView = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
      if (pinEntryView == null) {
        break missingId;
      }
      id = R.id.tvForgetPIN;
      View tvForgetPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPIN == null) {
        break missingId;
      }
      id = R.id.tvWrongPin;
      TextView tvWrongPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPin == null) {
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
      // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
      // ClassCastException before the binding exists.
      return new DialogPinInputBinding((ConstraintLayout) rootView, groupWrong, pinEntryView, tvForgetPIN, tvWrongPin, tvWrongPin1, tvWrongPin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
