package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout fragment_wallet: the views its callers use.
 */
public final class FragmentWalletBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardTopUp;

  @NonNull
  public final View llHistory;

  @NonNull
  public final View llRequireLogin;

  @NonNull
  public final View loadingBar;

  public FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardTopUp,
      @NonNull View llHistory,
      @NonNull View llRequireLogin,
      @NonNull View loadingBar) {
    this.rootView = rootView;
    this.cardTopUp = cardTopUp;
    this.llHistory = llHistory;
    this.llRequireLogin = llRequireLogin;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardTopUp;
      View cardTopUp = c_2.h(rootView, id);
      if (cardTopUp == null) {
        break missingId;
      }
      id = R.id.llHistory;
      View llHistory = c_2.h(rootView, id);
      if (llHistory == null) {
        break missingId;
      }
      id = R.id.llRequireLogin;
      View llRequireLogin = c_2.h(rootView, id);
      if (llRequireLogin == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = c_2.h(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      return new FragmentWalletBinding((ConstraintLayout) rootView, cardTopUp, llHistory, llRequireLogin, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
