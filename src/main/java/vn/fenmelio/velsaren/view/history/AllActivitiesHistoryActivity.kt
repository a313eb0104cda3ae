package vn.fenmelio.velsaren.view.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts ActivitiesHistoryV2Fragment; "invId" (and the tab) reach it as arguments. */
class AllActivitiesHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    // By name: the fragment is not in the build yet (excluded-sources.txt).
                    supportFragmentManager.fragmentFactory.instantiate(classLoader, "vn.fenmelio.velsaren.view.history.ActivitiesHistoryV2Fragment")
                        .apply { arguments = intent.extras ?: Bundle() }
                )
                .commit()
        }
    }

    companion object {
        /** The type last rated (BriveVelRatingDialog reports it), for the history screen to reload. */
        val rated = androidx.lifecycle.MutableLiveData<app.melvanix.CallType>()

        /** What the rating dialog reports to: this companion. */
        val instance get() = this

        fun onRated(type: app.melvanix.CallType) = rated.postValue(type)

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, invId: Int?, tab: String? = null) {
            context.startActivity(
                Intent(context, AllActivitiesHistoryActivity::class.java)
                    .putExtra("invId", invId ?: -1)
                    .putExtra("tab", tab)
            )
        }
    }
}
