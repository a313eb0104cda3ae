/*
 * Holds one vaccination list row: a LinearLayout root and seven TextViews for info, service type,
 * status, time, date, day and a sub display. Every TextView is stored under two field names, the
 * second set from the same argument as the first, so either name reaches the same widget. getRoot
 * returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout vaccination_item: the views its callers use.
 */
public final class VaccinationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvInfo;
  /** Same view as tvInfo. */
  public final TextView vaccineNameText;

  @NonNull
  public final TextView tvServiceType;
  /** Same view as tvServiceType. */
  public final TextView customerNameText;

  @NonNull
  public final TextView tvStatus;
  /** Same view as tvStatus. */
  public final TextView statusView;

  @NonNull
  public final TextView tvTime;
  /** Same view as tvTime. */
  public final TextView timeView;

  @NonNull
  public final TextView txtDate;
  /** Same view as txtDate. */
  public final TextView dateText;

  @NonNull
  public final TextView txtDay;
  /** Same view as txtDay. */
  public final TextView dayText;

  @NonNull
  public final TextView txtSubDisplay;
  /** Same view as txtSubDisplay. */
  public final TextView monthYearText;

  /**
   * Each argument fills a pair: for example, txtSubDisplay becomes both txtSubDisplay and
   * monthYearText. Setting text through either name changes the one view on screen, and a null
   * argument leaves both names null.
   */
  public VaccinationItemBinding(@NonNull LinearLayout root,
      @NonNull TextView tvInfo,
      @NonNull TextView tvServiceType,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime,
      @NonNull TextView txtDate,
      @NonNull TextView txtDay,
      @NonNull TextView txtSubDisplay) {
    this.root = root;
    this.tvInfo = tvInfo;
    this.vaccineNameText = tvInfo;
    this.tvServiceType = tvServiceType;
    this.customerNameText = tvServiceType;
    this.tvStatus = tvStatus;
    this.statusView = tvStatus;
    this.tvTime = tvTime;
    this.timeView = tvTime;
    this.txtDate = txtDate;
    this.dateText = txtDate;
    this.txtDay = txtDay;
    this.dayText = txtDay;
    this.txtSubDisplay = txtSubDisplay;
    this.monthYearText = txtSubDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
