package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_retail_history_detail: the views its callers use.
 */
public final class FragmentRetailHistoryDetailBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final View containerGuideTransfer;

  @NonNull
  public final View groupStatus;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final View tvCancel;

  public FragmentRetailHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSubmit,
      @NonNull View containerGuideTransfer,
      @NonNull View groupStatus,
      @NonNull View loadingBar,
      @NonNull View tvCancel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerGuideTransfer = containerGuideTransfer;
    this.groupStatus = groupStatus;
    this.loadingBar = loadingBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retail_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      View btnSubmit = c_2.h(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.containerGuideTransfer;
      View containerGuideTransfer = c_2.h(rootView, id);
      if (containerGuideTransfer == null) {
        break missingId;
      }
      id = R.id.groupStatus;
      View groupStatus = c_2.h(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = c_2.h(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.tvCancel;
      View tvCancel = c_2.h(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      return new FragmentRetailHistoryDetailBinding((ConstraintLayout) rootView, btnSubmit, containerGuideTransfer, groupStatus, loadingBar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
