package ext

import android.content.Context
import app.attrs.ToastUtils

// Context helpers the payment screens call: toasts and the connectivity check.

fun Context.showToast(message: String?) = ToastUtils.showToast(this, message)

fun Context.showSuccessToast(message: String?) = ToastUtils.showSuccessToast(this, message)

fun Context.hasInternet(): Boolean = ToastUtils.isNetworkAvailable(this)

val Context.isConnected: Boolean
    get() = ToastUtils.isNetworkAvailable(this)
