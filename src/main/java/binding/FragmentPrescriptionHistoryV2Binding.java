/*
 * Holds direct references to the views of a prescription history screen: a root linear layout, an
 * empty-state container, a nested header binding, a list and a pull-to-refresh wrapper. Callers
 * build it by passing views they have already found to the constructor, and getRoot hands back the
 * outer layout for attaching.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_prescription_history_v2: the views its callers use.
 */
public final class FragmentPrescriptionHistoryV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerNoData;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final RecyclerView rcvActivityHistoryV2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentPrescriptionHistoryV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerNoData,
      @NonNull ChatHeaderBinding header,
      @NonNull RecyclerView rcvActivityHistoryV2,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    // The constructor only stores the references. It does no lookup and no null check.
    this.rootView = rootView;
    this.containerNoData = containerNoData;
    this.header = header;
    this.rcvActivityHistoryV2 = rcvActivityHistoryV2;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
