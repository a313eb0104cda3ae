package vn.fenmelio.velsaren.view.promotion

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Promotion list; "autoSearch"/"key_search" carry a preset search. */
class MainPromotionActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(autoSearch: Boolean?, keySearch: String?, context: Context) {
            context.startActivity(
                Intent(context, MainPromotionActivity::class.java)
                    .putExtra("autoSearch", autoSearch ?: false)
                    .putExtra("key_search", keySearch)
            )
        }
    }
}
