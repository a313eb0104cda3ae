/*
 * Keeps the calendar dialog's month header in step with scrolling. After every scroll event it
 * takes the first visible item, looks up that item's date in the fragment's calendar data and
 * writes its formatted month and year into the header. It relies on adapter position n showing
 * calendarData.get(n).
 */
package vn;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.FullCalendarItem;

import t7.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    final CalendarDialogFragment fragment;
    final LinearLayoutManager layoutManager;

    public CalendarScrollListener(LinearLayoutManager linearLayoutManager, CalendarDialogFragment calendarDialogFragment) {
        this.layoutManager = linearLayoutManager;
        this.fragment = calendarDialogFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is laid
        // out, in which case the header is left unchanged.
        int position = this.layoutManager.findFirstVisibleItemPosition();
        if (position != -1) {
            TextView textView = CalendarDialogFragment.getBindingOf(this.fragment).monthBinding.alternateView;
            ArrayList calendarData = CalendarDialogFragment.getCalendarDataOf(this.fragment);
            // Scrolling can only happen after a result list has been set, but a null list here
            // throws an uninitialized-property exception.
            if (calendarData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendarData");
                calendarData = null;
            }
            Date date = ((FullCalendarItem) calendarData.get(position)).getDate();
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Runs on every scroll callback, not only when the page changes, so the same month
            // text may be set repeatedly.
            textView.setText(DateUtils.formatMonthYear(date, requireContext));
        }
    }
}
