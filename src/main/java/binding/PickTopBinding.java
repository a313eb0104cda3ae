/*
 * Holds the views of a picker screen: a toolbar with a done text, a search bar, a RecyclerView of
 * items, a progress bar, a no-data container and two groups of buttons. Views arrive ready-made
 * through the constructor. The search bar comes as its own nested binding, so its children are
 * reached through searchBar rather than through this class.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_mc_pick_top: the views its callers use.
 */
public final class PickTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * btnAll0/btnAll1 and btnCurrent0/btnCurrent1 are four distinct button references. Nothing here
   * links them to leftActive or rightActive, so any pairing between them is kept by the code that
   * uses this binding.
   */
  @NonNull
  public final MaterialButton btnAll0;

  @NonNull
  public final MaterialButton btnAll1;

  @NonNull
  public final MaterialButton btnCurrent0;

  @NonNull
  public final MaterialButton btnCurrent1;

  @NonNull
  public final LinearLayout containerNoData;

  @NonNull
  public final LinearLayout leftActive;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rclMcItems;

  @NonNull
  public final LinearLayout rightActive;

  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDone;

  public PickTopBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnAll0,
      @NonNull MaterialButton btnAll1,
      @NonNull MaterialButton btnCurrent0,
      @NonNull MaterialButton btnCurrent1,
      @NonNull LinearLayout containerNoData,
      @NonNull LinearLayout leftActive,
      @NonNull ProgressBar progress,
      @NonNull RecyclerView rclMcItems,
      @NonNull LinearLayout rightActive,
      @NonNull SearchBarBinding searchBar,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvDone) {
    this.root = root;
    this.btnAll0 = btnAll0;
    this.btnAll1 = btnAll1;
    this.btnCurrent0 = btnCurrent0;
    this.btnCurrent1 = btnCurrent1;
    this.containerNoData = containerNoData;
    this.leftActive = leftActive;
    this.progress = progress;
    this.rclMcItems = rclMcItems;
    this.rightActive = rightActive;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
