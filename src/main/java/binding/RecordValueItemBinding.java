/*
 * Bundles a row's three text views, for name, normal index and result, with the LinearLayout that
 * holds them. The constructor stores them, and getRoot returns the row.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_record_value: the views its callers use.
 */
public final class RecordValueItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalIndex;

  @NonNull
  public final TextView tvResult;

  public RecordValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvNormalIndex,
      @NonNull TextView tvResult) {
    // No view is created or looked up here; each field is exactly the reference the caller passed
    // in.
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNormalIndex = tvNormalIndex;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
