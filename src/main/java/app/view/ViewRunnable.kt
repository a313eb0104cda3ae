/*
 * Wraps one of two view actions as a Runnable so it can be passed to code that runs it later.
 */
package app.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Type 0 re-enables [view]; any other type shows the soft keyboard for [view].
 */
class ViewRunnable(private val view: View, private val type : Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                view.isEnabled = true
            }

            else -> {
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT only requests the keyboard; it normally appears only if the view
                // can take input focus.
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
