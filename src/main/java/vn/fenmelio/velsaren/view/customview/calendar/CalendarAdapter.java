/*
 * Binds a list of FullCalendarItem days to day cells built in code, with no layout file.
 * selectedPosition is the one piece of shared state: onBindViewHolder paints the cell at that
 * position, and a tap moves it, repaints the old and new cells, then hands the listener the tapped
 * position with a CalendarItem. getItemCount applies the maxDays cap and bounds both binding and
 * the date search, so days past the cap are never shown or found.
 */
package vn.fenmelio.velsaren.view.customview.calendar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.calendar.FullCalendarItem;
import calendar.CalendarItem;

/**
 * Horizontal strip of days: weekday above the day number, the selected day highlighted. At most
 * maxDays days are shown. Tapping a day selects it and reports the day's first calendar item (an
 * empty one for a day without items).
 */
public final class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {
    public interface OnDateClickListener {
        void onDateClick(int position, CalendarItem calendarItem);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#f7941d");

    private final List<FullCalendarItem> days;
    private final int maxDays;
    private int selectedPosition;
    private OnDateClickListener onDateClickListener;

    public CalendarAdapter(List<FullCalendarItem> days, int maxDays, int selectedPosition) {
        // A null list becomes an empty one, so getItemCount and the date search never meet null.
        this.days = days != null ? days : new ArrayList<>();
        this.maxDays = maxDays;
        this.selectedPosition = selectedPosition;
    }

    /** Kotlin default-argument form: bit 4 of mask leaves selectedPosition at 0. */
    public CalendarAdapter(List<FullCalendarItem> days, int maxDays, int selectedPosition, int mask, Object marker) {
        this(days, maxDays, (mask & 4) != 0 ? 0 : selectedPosition);
    }

    public final void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    /** Position of the day that falls on date's calendar day, or -1. */
    public final int getPositionForDate(Date date) {
        if (date == null) {
            return -1;
        }
        // Matches by year and day of year in the default time zone, so any time of day on the same
        // date counts as that day.
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        Calendar day = Calendar.getInstance();
        // Only the first getItemCount() days are searched: with 30 days and maxDays 7, a date at
        // index 10 gives -1.
        for (int i = 0; i < getItemCount(); i++) {
            day.setTime(this.days.get(i).getDate());
            if (day.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    public final int getPositionOfDate(Date date) {
        return getPositionForDate(date);
    }

    public final int positionOf(Date date) {
        return getPositionForDate(date);
    }

    @Override
    public int getItemCount() {
        // A maxDays of zero or less means no cap; otherwise the smaller count wins, e.g. 30 days
        // with maxDays 7 gives 7, and 5 days gives 5.
        return this.maxDays > 0 ? Math.min(this.days.size(), this.maxDays) : this.days.size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // The padding and the 56-wide cell are in dp, turned into pixels with the display density.
        int padding = Math.round(8 * density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(Math.round(56 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView weekday = new TextView(parent.getContext());
        weekday.setGravity(Gravity.CENTER);
        TextView dayNumber = new TextView(parent.getContext());
        dayNumber.setGravity(Gravity.CENTER);
        dayNumber.setTypeface(Typeface.DEFAULT_BOLD);
        cell.addView(weekday);
        cell.addView(dayNumber);
        return new DayViewHolder(cell, weekday, dayNumber);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Date date = this.days.get(position).getDate();
        // EEE gives the short weekday name in the device locale, and d gives the day of month
        // without a leading zero.
        holder.weekday.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(date));
        holder.dayNumber.setText(new SimpleDateFormat("d", Locale.getDefault()).format(date));
        boolean selected = position == this.selectedPosition;
        holder.itemView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        int textColor = selected ? Color.WHITE : Color.BLACK;
        holder.weekday.setTextColor(textColor);
        holder.dayNumber.setTextColor(textColor);
        // The position is read when the tap happens, not captured at bind time, so a cell that has
        // moved reports where it is now; a cell no longer bound reports -1, which onDayClick
        // ignores.
        holder.itemView.setOnClickListener(v -> onDayClick(holder.getBindingAdapterPosition()));
    }

    private void onDayClick(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both the old and the new cell are rebound so the highlight moves; when the same day is
        // tapped again they are the same cell.
        notifyItemChanged(previous);
        notifyItemChanged(position);
        FullCalendarItem day = this.days.get(position);
        ArrayList<CalendarItem> items = day.getData();
        // A day with no items still reports a CalendarItem, built from the day's date with empty
        // lists and false flags, so the listener never gets null.
        CalendarItem item = items.isEmpty()
                ? new CalendarItem(day.getDate(), Collections.emptyList(), false, Collections.emptyList(), false)
                : items.get(0);
        // Without a listener the tap still moves the selection.
        if (this.onDateClickListener != null) {
            this.onDateClickListener.onDateClick(position, item);
        }
    }

    /**
     * Keeps the two text views built in onCreateViewHolder so binding reaches them without a
     * lookup.
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        final TextView weekday;
        final TextView dayNumber;

        DayViewHolder(View itemView, TextView weekday, TextView dayNumber) {
            super(itemView);
            this.weekday = weekday;
            this.dayNumber = dayNumber;
        }
    }
}
