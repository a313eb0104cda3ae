/*
 * Bundles the views of a patient selection screen: a toolbar, a guide TextView, a user
 * RecyclerView, a NestedScrollView, a RelativeLayout panel for adding a user and a confirm
 * MaterialButton. It has no lookup of its own; the constructor stores views the caller already
 * found. getRoot returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_patient_selection: the views its callers use.
 */
public final class FragmentPatientSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final NestedScrollView containerInfo;

  /**
   * panelAddUser has the same RelativeLayout type as rootView, so passing one in place of the
   * other still compiles; argument order must be kept.
   */
  @NonNull
  public final RelativeLayout panelAddUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuide;

  public FragmentPatientSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull NestedScrollView containerInfo,
      @NonNull RelativeLayout panelAddUser,
      @NonNull RecyclerView rvUser,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerInfo = containerInfo;
    this.panelAddUser = panelAddUser;
    this.rvUser = rvUser;
    this.toolbar = toolbar;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
