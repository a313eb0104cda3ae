/*
 * Pairs a key text view and a value text view under a linear-layout root, so one medical-record
 * result line is filled as a key and a value; the constructor stores them once and getRoot returns
 * the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_info_medical_record: the views its callers use.
 */
public final class ItemInfoMedicalRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvKeyResult;

  @NonNull
  public final TextView tvValueResult;

  public ItemInfoMedicalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeyResult,
      @NonNull TextView tvValueResult) {
    this.rootView = rootView;
    this.tvKeyResult = tvKeyResult;
    this.tvValueResult = tvValueResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
