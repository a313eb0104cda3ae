package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * Binding for one medical record result row, holding a key TextView and a minimum-value TextView.
 */
public final class MedicalRecordResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValueMin;

  public MedicalRecordResultBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llParent, @NonNull TextView tvKey, @NonNull TextView tvValueMin) {
    this.root = root;
    this.llParent = llParent;
    this.tvKey = tvKey;
    this.tvValueMin = tvValueMin;
  }

  @NonNull
  public static MedicalRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching, so the row can be handed to a list that adds it itself.
    View root = inflater.inflate(R.layout.item_medical_record_result, parent, false);
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      // llParent is the root view itself rather than a separate child, so the cast requires the
      // layout's root to be a LinearLayout.
      LinearLayout llParent = (LinearLayout) root;
      id = R.id.tvKey;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvValueMin;
      TextView tvValueMin = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvValueMin == null) {
        break missingId;
      }

      return new MedicalRecordResultBinding((LinearLayout) root, llParent, tvKey, tvValueMin);
    }
    // The id left by the failed lookup is turned into its resource name so the error names the
    // view that is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
