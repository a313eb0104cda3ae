/*
 * Collects stateless helpers used across screens: strict dd/MM/yyyy parsing, a date-of-birth check
 * that shows a toast when it fails, a table from server error codes to localized messages, and
 * formatters for weekdays, months, relative days, money amounts and the cart badge. It also starts
 * the in-app review flow. The only stored state is appThemingResource. Every other member works
 * from its arguments, the default locale and time zone, and a Calendar or SimpleDateFormat created
 * inside the call, so no formatter instance is shared between calls or threads.
 */
package t7

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.retail.model.Product

object DateUtils {
    /** The theme ThemingLoader loaded at start (tab icons, launch screen); null until then. */
    @JvmStatic
    var appThemingResource: vn.fenmelio.velsaren.model.AppThemingResource? = null

    @JvmStatic
    fun isLowDensityScreen(context: Context): Boolean {
        // densityDpi is the bucket the system reports, so a 280 dpi screen counts as low density
        // and a 320 dpi screen does not. The limit of 300 is exclusive.
        return context.resources.displayMetrics.densityDpi < 300
    }

    @JvmStatic
    fun validateDateOfBirth(
        context: Context,
        dobStr: String,
    ): Boolean {
        // result stays false on every path except the one where the parsed date gives an age in
        // range. Each failing path shows the same toast, so callers only need the returned flag.
        var result = false
        // Exactly ten characters are required, so a shorter form such as "1/2/2000" is rejected
        // here before any parsing.
        if (dobStr.length == 10) {
            if (!isValidDateFormat(dobStr)) {
                ToastUtils.showToast(
                    context,
                    context.getString(R.string.error_ngay_thang_chua_dung),
                )
            } else {
                // This uses the same pattern and non-lenient mode as isValidDateFormat, so a
                // string that passed that check parses here too. Non-lenient parsing rejects
                // impossible days such as 31/02.
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                date.isLenient = false
                val dob = date.parse(dobStr)
                val currentDay: Calendar = Calendar.getInstance()
                if (dob != null) {
                    currentDay.setTime(dob)
                } else {
                    currentDay.set(1922, Calendar.FEBRUARY, 1)
                }
                // This is the milliseconds from the birth date to now, in the default time zone. A
                // birth date in the future gives a negative value.
                val mills = Calendar.getInstance().getTimeInMillis() - currentDay.getTimeInMillis()
                // The conversion truncates to whole days. A birth date of today at midnight,
                // checked at 15:00, gives 0 days and fails, while yesterday gives 1 day and
                // passes.
                val age = TimeUnit.DAYS.convert(mills, TimeUnit.MILLISECONDS)
                // age in days must be at least one day and below 36641 days
                if ((dob != null && (1..36640).contains(age)).also {
                        result = it
                    }!!
                ) {
                } else {
                    ToastUtils.showToast(
                        context,
                        context.getString(R.string.error_ngay_thang_chua_dung),
                    )
                }
            }
        } else {
            ToastUtils.showToast(
                context,
                context.getString(R.string.error_ngay_thang_chua_dung),
            )
        }

        return result
    }

    @JvmStatic
    fun isValidDateFormat(value: String): Boolean {
        var date: Date? = null
        // Any exception from parsing is swallowed and leaves date null, so the method answers
        // false instead of throwing. Examples are a ParseException for text that does not match
        // the pattern, or an out-of-range day under non-lenient mode.
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            sdf.isLenient = false
            date = sdf.parse(value)
        } catch (e: Exception) {
        }

        return date != null
    }

    @JvmStatic
    fun getErrorMessage(
        context: Context,
        code: String,
    ): String {
        // Codes are matched exactly and case-sensitively. Several map to a resource whose name
        // differs from the code, for example customer_had_service_order_at_time_slot.
        // AppointmentStatusInvalidForChangeDate yields an empty string rather than a message, and
        // any code not listed falls back to err_service_error.
        return when (code) {
            "model_insert_emty" -> {
                context.getString(R.string.errcode_model_insert_emty)
            }

            "model_update_emty" -> {
                context.getString(R.string.errcode_model_update_emty)
            }

            "ActualDateMustBeGreaterThanDobCustomer" -> {
                context.getString(R.string.ActualDateMustBeGreaterThanDobCustomer)
            }

            "ActualDateMustBeGreaterThanLeftIndex" -> {
                context.getString(R.string.ActualDateMustBeGreaterThanLeftIndex)
            }

            "ActualDateMustBeLessThanRightIndex" -> {
                context.getString(R.string.ActualDateMustBeLessThanRightIndex)
            }

            "ActualDateMustBeLessThanOrEqualToday" -> {
                context.getString(R.string.ActualDateMustBeLessThanOrEqualToday)
            }

            "service_order_is_expired" -> {
                context.getString(R.string.errcode_service_order_is_expired)
            }

            "AppointmentStatusInvalidForChangeDate" -> {
                ""
            }

            "ConfirmUpdateProfileFail" -> {
                context.getString(R.string.ConfirmUpdateProfileFail)
            }

            "service_order_already_cancelled" -> {
                context.getString(R.string.errcode_service_order_already_cancelled)
            }

            "CustomerRlsInvalid" -> {
                context.getString(R.string.errcode_CustomerRlsInvalid)
            }

            "ClinicInvalid" -> {
                context.getString(R.string.errcode_ClinicInvalid)
            }

            "ClientInvalid" -> {
                context.getString(R.string.errcode_ClientInvalid)
            }

            "CustomerInvalid" -> {
                context.getString(R.string.errcode_CustomerInvalid)
            }

            "CustomerNameInvalid" -> {
                context.getString(R.string.errcode_CustomerNameInvalid)
            }

            "PhoneCodeClientIsExisting" -> {
                context.getString(R.string.errcode_PhoneCodeClientIsExisting)
            }

            "GenderIsRequired" -> {
                context.getString(R.string.errcode_GenderIsRequired)
            }

            "NameIsRequired" -> {
                context.getString(R.string.errcode_NameIsRequired)
            }

            "FamilyHistoryMaxLength" -> {
                context.getString(R.string.errcode_FamilyHistoryMaxLength)
            }

            "MedicalRecordDetailInvalid" -> {
                context.getString(R.string.errcode_MedicalRecordDetailInvalid)
            }

            "AppointmentInvalid" -> {
                context.getString(R.string.errcode_AppointmentInvalid)
            }

            "AppointmentCodeIsRequired" -> {
                context.getString(R.string.errcode_AppointmentCodeIsRequired)
            }

            "contact_name_is_required" -> {
                context.getString(R.string.errcode_contact_name_is_required)
            }

            "contact_phone_is_required" -> {
                context.getString(R.string.errcode_contact_phone_is_required)
            }

            "customer_address_is_required" -> {
                context.getString(R.string.errcode_customer_address_is_required)
            }

            "customer_has_invalid_relationship" -> {
                context.getString(R.string.errcode_customer_has_invalid_relationship)
            }

            "AppointmentIsRated" -> {
                context.getString(R.string.errcode_AppointmentIsRated)
            }

            "AppointmentInvalidForRating" -> {
                context.getString(R.string.errcode_AppointmentInvalidForRating)
            }

            "RatingExpired" -> {
                context.getString(R.string.errcode_RatingExpired)
            }

            "AppointmentCanceledBefore" -> {
                context.getString(R.string.errcode_AppointmentCanceledBefore)
            }

            "RatingValueInRange1_5" -> {
                context.getString(R.string.errcode_RatingValueInRange1_5)
            }

            "DeviceInvalid" -> {
                context.getString(R.string.errcode_DeviceInvalid)
            }

            "customer_had_service_order_at_time_slot" -> {
                context.getString(R.string.errcode_order_exist_at_time_slot)
            }

            "AppointmentTimeSlotMustGreaterThanNow" -> {
                context.getString(R.string.errcode_AppointmentTimeSlotMustGreaterThanNow)
            }

            "db_exception" -> {
                context.getString(R.string.errcode_db_exception)
            }

            "province_is_empty" -> {
                context.getString(R.string.errcode_province_is_empty)
            }

            "service_is_required" -> {
                context.getString(R.string.errcode_service_is_required)
            }

            "service_is_invalid" -> {
                context.getString(R.string.errcode_service_is_invalid)
            }

            "invalid_nursing" -> {
                context.getString(R.string.errcode_invalid_nursing)
            }

            "address_is_invalid" -> {
                context.getString(R.string.errcode_address_is_invalid)
            }

            "registered_doctor" -> {
                context.getString(R.string.registered_doctor)
            }

            "doctor_is_exists_register" -> {
                context.getString(R.string.doctor_is_exists_register)
            }

            "invalid_service_order" -> {
                context.getString(R.string.errcode_invalid_service_order)
            }

            "year_customer_is_invalid2" -> {
                context.getString(R.string.year_customer_is_invalid2)
            }

            "invalid_service_at_province" -> {
                context.getString(R.string.errcode_invalid_service_at_province)
            }

            "timeslot_of_service_order_is_invalid" -> {
                context.getString(R.string.errcode_service_order_timeslot_invalid)
            }

            "service_order_status_is_invalid_to_cancel" -> {
                context.getString(R.string.errcode_cancel_with_current_order_status)
            }

            "target_type_is_empty" -> {
                context.getString(R.string.errcode_target_type_is_empty)
            }

            "start_time_is_required" -> {
                context.getString(R.string.errcode_start_time_is_required)
            }

            "end_time_is_required" -> {
                context.getString(R.string.errcode_end_time_is_required)
            }

            "content_note_is_required" -> {
                context.getString(R.string.errcode_content_note_is_required)
            }

            "tracking_status_is_required" -> {
                context.getString(R.string.errcode_tracking_status_required)
            }

            "update_dob_to_continue" -> {
                context.getString(R.string.update_dob_to_continue)
            }

            "collaborator_is_invalid" -> {
                context.getString(R.string.errcode_collaborator_is_invalid)
            }

            else -> context.getString(R.string.err_service_error)
        }
    }

    @JvmStatic
    fun requestInAppReview(activity: Activity) {
        // The manager is created from the application context, falling back to the activity. The
        // activity itself is still passed when the flow is launched.
        val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        // requestReviewFlow is asynchronous. The flow is launched only from its completion
        // listener and only when the request succeeded, so a failed request ends without showing
        // anything or reporting to the caller.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // The outcome of the launched flow is ignored, so callers get no signal either
                // way.
                flow.addOnCompleteListener { _ -> }
            }
        }
    }

    /** The callers' name for isLowDensityScreen. */
    @JvmStatic
    fun isSmallScreen(context: Context): Boolean = isLowDensityScreen(context)

    /** The callers' name for getDayOfWeekName. */
    @JvmStatic
    fun formatDate(date: Date, context: Context): String = getDayOfWeekName(date, context)

    /** The callers' name for formatMonthYear. */
    @JvmStatic
    fun formatMonth(date: Date, context: Context): String = formatMonthYear(date, context)

    @JvmStatic
    fun formatMonthYear(
        date: Date,
        context: Context,
    ): String {
        // Month and year are read in the default time zone, so a date near a month boundary can
        // land in the neighbouring month depending on the device zone.
        val cal = Calendar.getInstance()
        cal.time = date
        val month: String =
            when (cal.get(Calendar.MONTH)) {
                Calendar.JANUARY -> context.getString(R.string.jan)
                Calendar.FEBRUARY -> context.getString(R.string.feb)
                Calendar.MARCH -> context.getString(R.string.mar)
                Calendar.APRIL -> context.getString(R.string.apr)
                Calendar.MAY -> context.getString(R.string.may)
                Calendar.JUNE -> context.getString(R.string.jun)
                Calendar.JULY -> context.getString(R.string.jul)
                Calendar.AUGUST -> context.getString(R.string.aug)
                Calendar.SEPTEMBER -> context.getString(R.string.sep)
                Calendar.OCTOBER -> context.getString(R.string.oct)
                Calendar.NOVEMBER -> context.getString(R.string.nov)
                else -> context.getString(R.string.dec)
            }
        // The result is the month label, a dot, then the year appended as a plain integer with no
        // grouping separator.
        return month + "." + cal.get(Calendar.YEAR)
    }

    @JvmStatic
    fun updateCartBadge(
        badgeView: TextView,
        cart: ArrayList<Product>,
    ) {
        // Quantities are summed across every product's ItemAddToShoppingCart. A cart holding 3 of
        // one product and 4 of another shows 7, not 2.
        var totalItems = 0
        for (item in cart) {
            totalItems += item.ItemAddToShoppingCart
        }
        // A total of 0 hides the badge and resets its text. A total from 1 to 99 shows the number,
        // and anything above 99 shows "99+". A negative total matches no branch and leaves the
        // view as it was.
        if (totalItems == 0) {
            badgeView.visibility = View.GONE
            badgeView.text = "0"
        } else if (totalItems in 1..99) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = totalItems.toString()
        } else if (totalItems > 99) {
            badgeView.visibility = View.VISIBLE
            badgeView.text = "99+"
        }
    }

    @JvmStatic
    fun formatCurrency(
        currencyName: String,
        quantity: Double?,
    ): String {
        // A null amount skips formatting and returns "0", a space and the currency name.
        if (quantity == null) {
            return "0 " + currencyName
        }
        // The formatter uses the default locale's symbols, so its grouping separator may be a dot
        // or a comma. The replace below turns any dot into a comma, so 1500000 becomes "1,500,000"
        // followed by the name under either kind of locale.
        val formatter = DecimalFormat("###,###,###")
        // No fraction digits are kept. DecimalFormat rounds half-even by default, so 2.5 gives "2"
        // and 3.5 gives "4".
        formatter.maximumFractionDigits = 0
        var result = formatter.format(quantity)
        result += " $currencyName"
        // The replace runs over the whole string, so a dot inside currencyName is also turned into
        // a comma.
        result = result.replace(".", ",", false)
        return result
    }

    @JvmStatic
    fun formatVnd(quantity: Double?): String {
        return formatCurrency("\u0111", quantity)
    }

    /** An amount with its thousands separated by commas, e.g. 1500000 -> "1,500,000". */
    @JvmStatic
    fun formatMoney(amount: Number?): String =
        DecimalFormat("#,##0", java.text.DecimalFormatSymbols(Locale.US)).format(amount ?: 0)

    /** An amount as shown on the payment screens, e.g. "300,000 \u0111". */
    @JvmStatic
    fun format(amount: Double?): String = formatVnd(amount)

    /** A price as shown on the booking screens, e.g. "300,000 \u0111". */
    @JvmStatic
    fun toPrice(amount: Double?): String = formatVnd(amount)

    /** A price as shown on the group health check page, e.g. "300,000 \u0111". */
    @JvmStatic
    fun formatPrice(amount: Double?): String = formatVnd(amount)

    /** The call form with the default-argument mask; the values given are used as they are. */
    @JvmStatic
    fun formatRelativeDate(relativeDate: String, isServerType: Boolean, showOnlyDayMonth: Boolean, mask: Int): String =
        formatRelativeDate(relativeDate, isServerType, showOnlyDayMonth)

    @JvmStatic
    fun formatRelativeDate(
        relativeDate: String,
        isServerType: Boolean = false,
        showOnlyDayMonth: Boolean = false,
    ): String {
        // This uses the device's current date in the default time zone. Locale.US keeps the digits
        // ASCII whatever the device locale is.
        val date = Calendar.getInstance()
        var dateFormat =
            when {
                isServerType -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
                else -> SimpleDateFormat("dd/MM/yyyy", Locale.US)
            }
        // showOnlyDayMonth takes precedence over isServerType. With both set, the result is
        // "dd/MM", not "yyyy-MM-dd".
        if (showOnlyDayMonth) {
            dateFormat = SimpleDateFormat("dd/MM", Locale.US)
        }

        // Only the exact lowercase strings "today" and "tomorrow" are recognised. Anything else
        // returns an empty string.
        return when (relativeDate) {
            "today" -> dateFormat.format(date.time)
            "tomorrow" -> {
                // Adding to DAY_OF_YEAR rolls over month and year ends. The last day of a year
                // plus one gives the first day of the next year.
                date.add(Calendar.DAY_OF_YEAR, 1)
                dateFormat.format(date.time)
            }
            else -> ""
        }
    }

    @JvmStatic
    fun getDayOfWeekName(
        date: Date?,
        context: Context,
    ): String {
        // A null date gives an empty string rather than a weekday.
        if (date == null) return ""
        val cal = Calendar.getInstance()
        cal.time = date
        // The weekday is read in the default time zone. The else branch covers Saturday, the only
        // DAY_OF_WEEK value left after the six listed.
        return when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> context.getString(R.string.sunday)
            Calendar.MONDAY -> context.getString(R.string.monday)
            Calendar.TUESDAY -> context.getString(R.string.tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.wednesday)
            Calendar.THURSDAY -> context.getString(R.string.thursday)
            Calendar.FRIDAY -> context.getString(R.string.friday)
            else -> context.getString(R.string.saturday)
        }
    }

    @JvmStatic
    fun isDateAfterDay(
        date1: Date,
        date2: Date,
    ): Boolean {
        // date1 is moved to 00:00:00 of its own day. Its milliseconds are left as they were.
        val calendar1 = Calendar.getInstance().apply { time = date1 }
        calendar1.set(Calendar.HOUR_OF_DAY, 0)
        calendar1.set(Calendar.MINUTE, 0)
        calendar1.set(Calendar.SECOND, 0)

        val calendar2 = Calendar.getInstance().apply { time = date2 }
        // Only the seconds of date2 are replaced, with 30. Its hour and minute are kept.
        calendar2.set(Calendar.SECOND, 30)

        // Any date2 from the start of date1's day onward counts as after, even one earlier on that
        // same day. For example, date1 at 18:00 and date2 at 09:00 on the same day returns true,
        // while any date2 on the previous day returns false.
        return calendar2.after(calendar1)
    }

    @JvmStatic
    fun reformatDate(
        dateString: String?,
        fromFormat: String,
        toFormat: String,
    ): String {
        // Null and empty input return an empty string without any attempt to parse.
        if (dateString.isNullOrEmpty()) {
            return ""
        }
        try {
            // fromFormat is read as a SimpleDateFormat pattern in the default locale. toFormat is
            // applied by android.text.format.DateFormat instead.
            val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
            // parse reads from the start of the string and can stop before trailing text. Text
            // that does not match, or an invalid pattern, throws and is caught below, so the
            // method returns an empty string.
            val date = sdf.parse(dateString)
            val format = android.text.format.DateFormat.format(toFormat, date)
            return format.toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The date of [day] ("tomorrow", otherwise today): "yyyy-MM-dd" when [apiFormat], else
     * "dd/MM/yyyy" as shown on screen. Bits 2 and 4 of [mask] leave the flags at their default,
     * false; [withWeekday] adds the weekday before a shown date.
     */
    @JvmStatic
    fun getDayLabel(day: String, apiFormat: Boolean, withWeekday: Boolean, mask: Int): String {
        // The mask bits override the flags. Mask 6 with both flags true yields the plain on-screen
        // date, and any bits other than 2 and 4 have no effect.
        val api = if (mask and 2 != 0) false else apiFormat
        val weekday = if (mask and 4 != 0) false else withWeekday
        val cal = Calendar.getInstance()
        // Any value other than exactly "tomorrow", including "today" or an unknown word, gives
        // today's date.
        if (day == "tomorrow") cal.add(Calendar.DAY_OF_YEAR, 1)
        if (api) return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
        val shown = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(cal.time)
        // The weekday name follows the device locale while the date digits use Locale.US. The
        // result is the weekday, a comma and a space, then the shown date.
        return if (weekday) SimpleDateFormat("EEEE", Locale.getDefault()).format(cal.time) + ", " + shown else shown
    }
}
