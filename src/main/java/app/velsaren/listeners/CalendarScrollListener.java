/*
 * Keeps the dialog's month label in step with the calendar list while it scrolls. On each scroll
 * callback it takes the first visible adapter position, reads that entry's date from the dialog's
 * calendarData and writes the month, formatted by DateUtils, into the month label's text view.
 * Positions only match because calendarData is the list the adapter was built from.
 */
package app.velsaren.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import t7.DateUtils;

import app.calendar.FullCalendarItem;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    final CalendarDialog dialog;
    final LinearLayoutManager layoutManager;

    public CalendarScrollListener(LinearLayoutManager linearLayoutManager, CalendarDialog calendarDialog) {
        this.layoutManager = linearLayoutManager;
        this.dialog = calendarDialog;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = this.layoutManager.findFirstVisibleItemPosition();
        // -1 is RecyclerView.NO_POSITION, returned when no item is visible, for example on an
        // empty list; the label then keeps its current text.
        if (position != -1) {
            TextView textView = (TextView) this.dialog.getBinding().month.alternateView;
            ArrayList arrayList = this.dialog.getCalendarData();
            Date date = ((FullCalendarItem) arrayList.get(position)).getDate();
            Context context = this.dialog.requireContext();
            textView.setText(DateUtils.formatMonth(date, context));
        }
    }
}
