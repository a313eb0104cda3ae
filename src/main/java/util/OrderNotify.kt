package util

import android.app.Activity

/** Tells the screen that opened the booking that an order was created. */
fun notifyOrderCreated(activity: Activity) = activity.setResult(Activity.RESULT_OK)
