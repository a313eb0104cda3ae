package vn.fenmelio.velsaren.view.private_doctor.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

/** Private doctor (DorviNor) screen; callers open it with a plain intent. */
class DorviNorActivity : AppCompatActivity() {
    companion object {
        /** The search field's focus listener (EditTextFocusListener): leaving it hides the keyboard. */
        @JvmStatic
        fun onInputFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
