/*
 * Draws a month grid of 42 day cells and reports taps on enabled days. Construction inflates a
 * seven-column week layout and adds six cells to each column. Every view is tagged with a prefix
 * plus its cell number from 1 to 42, so later passes can find it with findViewWithTag. setData
 * stores a FullCalendarItem and runs refresh, which blanks every cell, fills cells from the
 * weekday of data.date onward, then trims an empty sixth row. Enabled cells get a click listener
 * that maps the cell number back to an index in data.data.
 */
package vn.fenmelio.velsaren.view.customview.calendar

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.e_2

import calendar.CalendarItem

import app.calendar.FullCalendarItem

import java.util.Calendar
import java.util.Date

import vn.fenmelio.milatro.R

class FullCalendarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Receives the position given to setData, not the tapped cell's index, together with the
     * tapped item.
     */
    interface OnDayClickListener {
        fun onDayClicked(position: Int, item: CalendarItem)
    }

    private var listener: OnDayClickListener? = null
    /**
     * Tag prefixes; each view is found by its prefix followed by a cell number, as in
     * dayOfTheMonthText17.
     */
    private val dayOfTheWeekLayoutTag = "dayOfTheWeekLayout"
    private val dayOfTheMonthLayoutTag = "dayOfTheMonthLayout"
    private val dayOfTheMonthTextTag = "dayOfTheMonthText"
    private val dayOfTheMonthBackgroundTag = "dayOfTheMonthBackground"
    private val selectIndicatorTag = "selectIndicator"
    private val appointmentCountTag = "appointmentCount"
    /**
     * Cell height passed to e_2.b when the view height is set; init lowers it to 40 for the small
     * layout.
     */
    private var cellSize = 48f
    private var smallLayout = true
    private lateinit var calendarRoot: View

    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val enabledTextColor = ContextCompat.getColor(context, vn.fenmelio.velsaren.ai.R.color.text_normal_50)
    private val disabledTextColor = ContextCompat.getColor(context, vn.fenmelio.velsaren.ai.R.color.text_normal_15)

    /**
     * Scratch calendar used by dayOfWeekIndex; each call overwrites its time.
     */
    private val tempCalendar = Calendar.getInstance()

    private lateinit var data: FullCalendarItem
    /**
     * Handed back unchanged to the listener on every tap.
     */
    private var selectedPosition = 0
    private lateinit var maxDate: Calendar

    /**
     * styleDay compares against maxDate, which setMaxDay derives from this value, not against this
     * field.
     */
    private var maxDay: Int = 30


    init {
        init(null)
    }

    private fun inflateDayViews(calendarRoot: View) {
        val inflater = LayoutInflater.from(context)
        val dayLayout =
            if (smallLayout) vn.fenmelio.velsaren.ai.R.layout.roboto_calendar_day_of_the_month_layout_small else vn.fenmelio.velsaren.ai.R.layout.roboto_calendar_day_of_the_month_layout
        for (i in 0..41) {
            // Cell i goes into column (i % 7) + 1, so cells 1, 8, 15 and so on share column 1, and
            // each column gets six stacked cells, one per week row.
            val bar = (i % 7) + 1

            // Column of the week grid that this day cell goes into
            val dayOfTheWeekLayout =
                calendarRoot.findViewWithTag<ViewGroup>(dayOfTheWeekLayoutTag + bar)

            // Inflated without attaching, so the cell can be retagged before addView.
            val dayOfTheMonthLayout = inflater.inflate(dayLayout, this, false)

            val dayOfTheMonthText =
                dayOfTheMonthLayout.findViewWithTag<View>(dayOfTheMonthTextTag)
            val dayOfTheMonthBackground =
                dayOfTheMonthLayout.findViewWithTag<View>(dayOfTheMonthBackgroundTag)
            val indicator = dayOfTheMonthLayout.findViewWithTag<View>(selectIndicatorTag)
            val appointmentCount = dayOfTheMonthLayout.findViewWithTag<View>(appointmentCountTag)

            // Suffixing the tags gives each of the 42 copies a distinct tag; otherwise a lookup
            // from calendarRoot could not tell the copies apart.
            val postfix = i + 1
            dayOfTheMonthLayout.tag = dayOfTheMonthLayoutTag + postfix
            dayOfTheMonthText.tag = dayOfTheMonthTextTag + postfix
            dayOfTheMonthBackground.tag = dayOfTheMonthBackgroundTag + postfix
            indicator.tag = selectIndicatorTag + postfix
            appointmentCount.tag = appointmentCountTag + postfix

            // The item is added to the screen here; we'll apply the
            // modifications to it later
            dayOfTheWeekLayout.addView(dayOfTheMonthLayout)
        }
    }

    /**
     * Hides and blanks all 42 cells so cells from an earlier month don't show; populateDays then
     * makes only the used cells visible.
     */
    private fun hideAllDays() {
        for (day in 1..42) {
            calendarRoot.findViewWithTag<ViewGroup>(dayOfTheMonthLayoutTag + day).visibility =
                View.INVISIBLE
            calendarRoot.findViewWithTag<ViewGroup>(dayOfTheMonthBackgroundTag + day)
                .setBackgroundColor(whiteColor)

            val textView = calendarRoot.findViewWithTag<TextView>(dayOfTheMonthTextTag + day)
            textView.text = null
            textView.visibility = View.INVISIBLE

            calendarRoot.findViewWithTag<TextView>(appointmentCountTag + day).visibility =
                View.INVISIBLE
            calendarRoot.findViewWithTag<View>(selectIndicatorTag + day).visibility =
                View.INVISIBLE
        }
    }

    /**
     * Turns Calendar's Sunday-first numbering into a Monday-first index from 1 to 7. Monday (2)
     * gives 1, Saturday (7) gives 6 and Sunday (1) gives 7. populateDays uses this index as the
     * first cell number.
     */
    private fun dayOfWeekIndex(date: Date): Int {
        tempCalendar.time = date
        val dow = tempCalendar[Calendar.DAY_OF_WEEK]
        return if (dow == Calendar.SUNDAY) {
            7
        } else {
            dow - 1
        }
    }

    private fun adjustHeight() {
        // Cell 36 starts the sixth row. If populateDays left it without text, the month fits in
        // five rows and cells 36 to 42 are set to GONE.
        val textView = calendarRoot.findViewWithTag<TextView>(dayOfTheMonthTextTag + "36")
        val number = textView.text
        if (number == null || number.isEmpty()) {
            for (i in 36..42) {
                calendarRoot.findViewWithTag<ViewGroup>(dayOfTheMonthLayoutTag + i).visibility =
                    View.GONE
            }
        }
        // The height is six times the value e_2.b returns for cellSize, at full parent width.
        val height = e_2.b(cellSize) * 6
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        layoutParams = params
    }

    private fun init(attrs: AttributeSet?) {
        if (null != attrs) {
            val a = context.obtainStyledAttributes(attrs, vn.fenmelio.velsaren.ai.R.styleable.FullCalendarView)
            // Attribute at index 0 selects the small day layout
            smallLayout = a.getBoolean(0, false)
            a.recycle()
        }
        // With no attributes, smallLayout keeps its true default, so the small cell layout and a
        // cellSize of 40 are used.
        if (smallLayout) {
            cellSize = 40f
        }

        // With attachToRoot true, inflate returns this view, and the column layouts are then found
        // inside it by tag.
        val calendarRoot = LayoutInflater.from(context)
            .inflate(vn.fenmelio.velsaren.ai.R.layout.roboto_calendar_week_layout, this, true)
        this.calendarRoot = calendarRoot
        inflateDayViews(calendarRoot)
    }

    private fun styleDay(
        day: CalendarItem,
        now: Calendar,
        date: Calendar,
        dayOfTheMonthText: TextView,
        dayOfTheWeekLayout: ViewGroup
    ) {
        val calendarItemDay = date[Calendar.DAY_OF_MONTH]
        val calendarItemMonth = date[Calendar.MONTH]
        val calendarItemYear = date[Calendar.YEAR]
        // Today is matched on year, month and day only, so the difference in time of day between
        // now and date has no effect here.
        if ((now[Calendar.YEAR] == calendarItemYear && now[Calendar.MONTH] == calendarItemMonth && now[Calendar.DAY_OF_MONTH] == calendarItemDay)) {
            dayOfTheMonthText.setBackgroundResource(vn.fenmelio.velsaren.ai.R.drawable.circle)
            dayOfTheMonthText.setTextColor(whiteColor)
            // Today stays tappable even when the item is not available.
            setEvent(dayOfTheWeekLayout)
        } else {

            dayOfTheMonthText.setBackgroundColor(whiteColor)
            // Days before now or after maxDate count as past. maxDate is lateinit, so setMaxDay
            // must run before any day other than today is styled.
            val isPast = now.after(date) or date.after(maxDate)
            if (day.isAvailable && !isPast) {
                dayOfTheMonthText.setTextColor(enabledTextColor)
                setEvent(dayOfTheWeekLayout)
            } else {
                dayOfTheMonthText.setTextColor(disabledTextColor)
                // Removing the listener makes disabled cells ignore taps.
                dayOfTheWeekLayout.setOnClickListener(null)
            }

        }
    }

    private fun populateDays() {
        // Fixed at 7:00 today, this calendar serves as now in styleDay and as the template cloned
        // for each item.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 7
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // The first item goes into the cell matching its weekday, and each later item takes the
        // next cell. For a Wednesday start, items fill cells 3, 4, 5 and on. The start index plus
        // the item count minus one must stay at or below 42, because no higher cell exists.
        var dayIndex = dayOfWeekIndex(data.date)
        for (positionIndex in 1..data.data.size) {
            val day = data.data[positionIndex - 1]
            // Clone to prevent time from changing
            val date = calendar.clone() as Calendar
            date.time = day.date

            val dayOfTheWeekLayout =
                calendarRoot.findViewWithTag<ViewGroup>(dayOfTheMonthLayoutTag + dayIndex)
            val dayOfTheMonthBackground =
                calendarRoot.findViewWithTag<ViewGroup>(dayOfTheMonthBackgroundTag + dayIndex)
            dayOfTheMonthBackground.setBackgroundColor(whiteColor)
            val dayOfTheMonthText =
                dayOfTheWeekLayout.findViewWithTag<TextView>(dayOfTheMonthTextTag + dayIndex)
            dayOfTheMonthText.visibility = View.VISIBLE
            dayOfTheMonthText.text = date[Calendar.DAY_OF_MONTH].toString()

            styleDay(day, calendar, date, dayOfTheMonthText, dayOfTheWeekLayout)

            val appointmentText =
                dayOfTheWeekLayout.findViewWithTag<TextView>(appointmentCountTag + dayIndex)
            // A null or empty appointments list hides the count; otherwise the list size is shown.
            if (day.appointments.isNullOrEmpty()) {
                appointmentText.text = "0"
                appointmentText.visibility = View.INVISIBLE
            } else {
                appointmentText.text = "${day.appointments?.size}"
                appointmentText.visibility = View.VISIBLE
            }

            val indicator = dayOfTheWeekLayout.findViewWithTag<View>(selectIndicatorTag + dayIndex)
            // isSelected is nullable, and null counts as not selected.
            indicator.visibility = if (day.isSelected == true) View.VISIBLE else View.INVISIBLE

            dayOfTheWeekLayout.visibility = View.VISIBLE

            // Don't increment the day of the month after
            if (positionIndex != data.data.size) {
                dayIndex++

            }
        }
    }

    /**
     * Order matters. Hiding first clears stale cells, and adjustHeight must follow populateDays
     * because it reads cell 36's text.
     */
    private fun refresh() {
        hideAllDays()
        populateDays()
        adjustHeight()
    }

    fun setData(data: FullCalendarItem, position: Int) {
        selectedPosition = position
        this.data = data
        refresh()
    }

    fun setListener(listener: OnDayClickListener) {
        this.listener = listener
    }

    fun setMaxDay(maxDay: Int) {
        this.maxDay = maxDay
        // maxDate is now plus maxDay days. With maxDay 30, days after that instant, 30 days ahead,
        // are disabled.
        maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DATE, maxDay)
    }

    private fun setEvent(view: View) {
        // Goes through the companion so the tapped cell's own tag decides which item is reported.
        view.setOnClickListener { dispatchDayClick(this, it) }
    }

    companion object {
        /** A day cell's click (also ClickRouter case 8). */
        @JvmStatic
        fun dispatchDayClick(calendar: FullCalendarView, it: View) = with(calendar) {
            // Recovers the item index from the cell number. With tag dayOfTheMonthLayout12 and
            // data.date on a Wednesday (3), position is 9, the tenth item.
            val beginDay = dayOfWeekIndex(data.date)
            val day =
                it.tag.toString().substring(dayOfTheMonthLayoutTag.length)
                    .toInt()

            val position = day - beginDay
            val item = data.data[position]
            // Taps on an item that is already selected are ignored.
            if (item.isSelected == true) return@with
            listener?.onDayClicked(selectedPosition, item)
        }
    }
}
