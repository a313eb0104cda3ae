package app.attrs

import android.content.Context

/** Extension forms of [ToastUtils.showToast] used by the Kotlin screens (`activity?.showToast(msg)`). */
fun Context.showToast(message: String?) = ToastUtils.showToast(this, message)

fun Context.showToastMessage(message: String?) = ToastUtils.showToast(this, message)
