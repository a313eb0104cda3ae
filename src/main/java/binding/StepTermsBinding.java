/*
 * Holds the views of a terms step: a RecyclerView listing the terms, a confirm LinearLayout, and
 * an AppCompatImageView used as a check mark. The root is typed as a plain View rather than a
 * layout class, so a caller that needs a container type must cast it. The constructor only stores
 * the four views, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_dell_acc_step2: the views its callers use.
 */
public final class StepTermsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icCheck;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RecyclerView rclTerms;

  public StepTermsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icCheck,
      @NonNull LinearLayout llConfirm,
      @NonNull RecyclerView rclTerms) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.llConfirm = llConfirm;
    this.rclTerms = rclTerms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
