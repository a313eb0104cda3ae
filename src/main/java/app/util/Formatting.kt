package app.util

import android.content.Context
import t7.DateUtils

/** A price as shown on the booking screens, e.g. "300,000 đ"; null shows "0 đ". */
fun Double?.formatPrice(): String = DateUtils.formatVnd(this)

/** The same price text, as a plain function. */
@JvmName("formatPriceOf")
fun formatPrice(price: Double?): String = price.formatPrice()

/** The message for a server error code; unknown codes give the generic service error. */
fun Context.errorMessage(code: String?): String = DateUtils.getErrorMessage(this, code ?: "")
