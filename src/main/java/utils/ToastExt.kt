package utils

import android.app.Activity
import app.attrs.ToastUtils

/** Shows message as a short toast. */
fun Activity.toast(message: String?) = ToastUtils.showToast(this, message)

/** Shows message as a success toast. */
fun Activity.toastSuccess(message: String?) = ToastUtils.showSuccessToast(this, message)
