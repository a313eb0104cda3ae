/*
 * Holds a calendar dialog's views: a CardView panel, a RecyclerView, an inner RelativeLayout and a
 * ProgressBinding. The outer RelativeLayout is exposed under three fields, rootView, root and
 * backdrop. The constructor sets every field, and getRoot returns rootView.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_calendar_view: the views its callers use.
 */
public final class CalendarDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  /** Same view as rootView. */
  public final RelativeLayout root;

  @NonNull
  public final CardView calendarPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  /** The dim area around the panel (the root view). */
  @NonNull
  public final RelativeLayout backdrop;

  @NonNull
  public final RecyclerView rvCalendar;

  /** The month title's wrapper, as CalendarDialog passes it. */
  public final ProgressBinding month;

  /**
   * The parameter order differs from the field order, with month fourth and before rvCalendar, so
   * positional callers must follow this list.
   */
  public CalendarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView calendarPanel,
      @NonNull RelativeLayout rootLayout,
      @NonNull ProgressBinding month,
      @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    // root and backdrop below both receive the first argument, so rootView, root and backdrop are
    // one object; rootLayout is a separate argument and may differ.
    this.root = rootView;
    this.calendarPanel = calendarPanel;
    this.rootLayout = rootLayout;
    this.backdrop = rootView;
    this.month = month;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
