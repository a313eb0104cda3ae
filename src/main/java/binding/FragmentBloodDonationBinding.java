/*
 * Holds the views of a list screen: a loading bar, an alert view, an info panel with an amount
 * label, a RecyclerView and a nested header binding. All of them are supplied by the constructor.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_blood_donation: the views its callers use.
 */
public final class FragmentBloodDonationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlertInfoView alertView;

  /**
   * The caller shows or hides progress on this view directly; the binding keeps no loading state.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout panelInfo;

  @NonNull
  public final ChatHeaderBinding parentHeader;

  /**
   * Needs an adapter and a layout manager from the caller before it can show rows.
   */
  @NonNull
  public final RecyclerView rvBlood;

  @NonNull
  public final TextView tvAmount;

  public FragmentBloodDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull AlertInfoView alertView,
      @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout panelInfo,
      @NonNull ChatHeaderBinding parentHeader,
      @NonNull RecyclerView rvBlood,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.loadingBar = loadingBar;
    this.panelInfo = panelInfo;
    this.parentHeader = parentHeader;
    this.rvBlood = rvBlood;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
