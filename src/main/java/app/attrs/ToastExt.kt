/*
 * Adds Context extensions that forward to ToastUtils.showToast with its default duration and no
 * forced post, plus a View helper that opens the soft keyboard.
 */
package app.attrs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Extension forms of [ToastUtils.showToast] used by the Kotlin screens (`activity?.showToast(msg)`). */
fun Context.showToast(message: String?) = ToastUtils.showToast(this, message)

fun Context.showToastMessage(message: String?) = ToastUtils.showToast(this, message)

fun Context.toast(message: String?) = ToastUtils.showToast(this, message)

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    // Focus comes first because showSoftInput acts on the view that holds input focus.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
