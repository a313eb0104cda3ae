/*
 * Holds one sub-item row: an icon, a group-name text, a value text and a unit text inside a
 * LinearLayout stored as root. The constructor only copies references, and getRoot returns that
 * layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout sub_item_record_value_normal_v3: the views its callers use.
 */
public final class RecordValueNormalV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icGroupName;

  @NonNull
  public final TextView tvGroupNameNormal;

  @NonNull
  public final TextView tvValueNormal;

  /**
   * unitCode has no tv prefix but is a TextView like the two fields before it.
   */
  @NonNull
  public final TextView unitCode;

  public RecordValueNormalV3Binding(@NonNull LinearLayout root,
      @NonNull ImageView icGroupName,
      @NonNull TextView tvGroupNameNormal,
      @NonNull TextView tvValueNormal,
      @NonNull TextView unitCode) {
    this.root = root;
    this.icGroupName = icGroupName;
    this.tvGroupNameNormal = tvGroupNameNormal;
    this.tvValueNormal = tvValueNormal;
    this.unitCode = unitCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
