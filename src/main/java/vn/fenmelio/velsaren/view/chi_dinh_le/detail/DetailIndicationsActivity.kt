package vn.fenmelio.velsaren.view.chi_dinh_le.detail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup

/** Detail of the indications (sample groups) of an order for customer "name"; "isConfirm" marks the confirm flow. */
class DetailIndicationsActivity : AppCompatActivity() {

    class Navigator {
        fun start(context: Context, name: String, groups: ArrayList<SuggestionGroup>, isConfirm: Boolean) {
            context.startActivity(
                Intent(context, DetailIndicationsActivity::class.java)
                    .putExtra("name", name)
                    .putParcelableArrayListExtra("groups", groups)
                    .putExtra("isConfirm", isConfirm)
            )
        }
    }

    companion object {
        @JvmField
        val navigator = Navigator()

        /** ClickRouter case 5: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: DetailIndicationsActivity, view: View) = activity.finish()
    }
}
