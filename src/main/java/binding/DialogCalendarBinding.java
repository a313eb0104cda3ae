/*
 * Holds direct references to the calendar dialog's views so callers can reach them without looking
 * them up by id. The constructor only stores what it is given, and getRoot returns the outermost
 * RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_calendar_local: the views its callers use.
 */
public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView calendarPanel;

  @NonNull
  public final RelativeLayout dialogContainer;

  /**
   * This is a nested binding rather than a view, so the month header's own views are reached
   * through it.
   */
  @NonNull
  public final SingleTextBinding monthBinding;

  @NonNull
  public final RecyclerView rvCalendar;

  public DialogCalendarBinding(@NonNull RelativeLayout root,
      @NonNull CardView calendarPanel,
      @NonNull RelativeLayout dialogContainer,
      @NonNull SingleTextBinding monthBinding,
      @NonNull RecyclerView rvCalendar) {
    this.root = root;
    this.calendarPanel = calendarPanel;
    this.dialogContainer = dialogContainer;
    this.monthBinding = monthBinding;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
