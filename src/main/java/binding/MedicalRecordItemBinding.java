/*
 * Inflates or binds a medical record row. inflate builds the layout's views and passes the new
 * root to bind, which looks up five children by id in order and builds the binding. A missing
 * child stops the lookups and throws a NullPointerException naming its id resource. The root must
 * be a ConstraintLayout.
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

/**
 * View binding for layout medical_record_item: the views its callers use.
 */
public final class MedicalRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView quotaValue;

  @NonNull
  public final TextView value;

  public MedicalRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background,
      @NonNull TextView fieldName,
      @NonNull TextView firstText,
      @NonNull TextView quotaValue,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.background = background;
    this.fieldName = fieldName;
    this.firstText = firstText;
    this.quotaValue = quotaValue;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form never attaches, so the caller decides where the returned root goes.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MedicalRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. parent
    // is still used for the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.medical_record_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path after the block reports the one that
      // failed.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.fieldName;
      TextView fieldName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.quotaValue;
      TextView quotaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaValue == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new MedicalRecordItemBinding((ConstraintLayout) rootView, background, fieldName, firstText, quotaValue, value);
    }
    // Example: if fieldName and firstText exist but quotaValue does not, the lookups stop there,
    // value is never searched, and the message names the resource of R.id.quotaValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
