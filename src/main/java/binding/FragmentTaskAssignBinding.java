/*
 * Holds the views of a task assignment screen: a linear layout root, a nested chat header binding
 * and a list. The constructor stores them and getRoot returns the root for attaching.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_task_assign: the views its callers use.
 */
public final class FragmentTaskAssignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final RecyclerView rvTaskAssign;

  public FragmentTaskAssignBinding(@NonNull LinearLayout rootView,
      @NonNull ChatHeaderBinding header,
      @NonNull RecyclerView rvTaskAssign) {
    // No lookup or null check is done here.
    this.rootView = rootView;
    this.header = header;
    this.rvTaskAssign = rvTaskAssign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
