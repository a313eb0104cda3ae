/*
 * Holds the views of the new calendar dialog: the list, a date text and the root layout, which is
 * exposed under three names.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_new_calendar: the views its callers use.
 */
public final class DialogNewCalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  /** Closes the dialog on a tap: the root layout itself (the caller passes the root twice). */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvDate;

  /**
   * Only four views are passed in; btnClose has no parameter of its own.
   */
  public DialogNewCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    // btnClose receives rootLayout, not rootView, so it is the same object as rootLayout, and a
    // listener set through either name applies to both.
    this.btnClose = rootLayout;
    this.rvCalendar = rvCalendar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
