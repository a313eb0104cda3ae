/*
 * Holds a patient row: a linear-layout root, a rounded photo, a radio button for selection, the
 * patient's name and an inner linear layout; getRoot returns root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_list_patient: the views its callers use.
 */
public final class ItemPatientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundedImageView imgPhoto;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvNamePatient;

  /**
   * The third argument is named rootLayout but is stored in llParent, so callers pass the inner
   * layout in that position.
   */
  public ItemPatientBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView imgPhoto,
      @NonNull LinearLayout rootLayout,
      @NonNull RadioButton rbSelect,
      @NonNull TextView tvNamePatient) {
    this.root = root;
    this.imgPhoto = imgPhoto;
    this.llParent = rootLayout;
    this.rbSelect = rbSelect;
    this.tvNamePatient = tvNamePatient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
