/*
 * Extensions on Context that forward to ToastUtils, so Kotlin code calls them on any context
 * without passing it along.
 */
package ext

import android.content.Context
import android.widget.Toast
import app.attrs.ToastUtils

// Context helpers the payment screens call: toasts and the connectivity check.

@JvmOverloads
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.showToast(this, message, duration)

fun Context.showSuccessToast(message: String?) = ToastUtils.showSuccessToast(this, message)

fun Context.hasInternet(): Boolean = ToastUtils.isNetworkAvailable(this)

/**
 * Property form of hasInternet; it asks ToastUtils again on every read.
 */
val Context.isConnected: Boolean
    get() = ToastUtils.isNetworkAvailable(this)
