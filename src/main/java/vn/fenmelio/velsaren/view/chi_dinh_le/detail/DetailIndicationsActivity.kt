/*
 * Shows a customer's name above a list of indicated sample groups, all passed in by the starting
 * intent with no server call. Navigator.start is the way in: it packs name, groups and isConfirm,
 * and onCreate reads name and groups back.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.suggestion.SuggestionGroupAdapter
import app.velsaren.listeners.ClickRouter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup

/** Detail of the indications (sample groups) of an order for customer "name"; "isConfirm" marks the confirm flow. */
class DetailIndicationsActivity : AppCompatActivity() {

    /** The customer's name over the indicated groups (SuggestionGroupAdapter, each group folding open). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_indications)
        findViewById<View>(R.id.btnBack).setOnClickListener(ClickRouter(5, this))
        findViewById<TextView>(R.id.tvName).text = intent.getStringExtra("name")
        // A missing groups extra gives an empty list, so the adapter always gets a list.
        val groups = intent.getParcelableArrayListExtra<SuggestionGroup>("groups") ?: arrayListOf()
        findViewById<RecyclerView>(R.id.rvGroups).apply {
            layoutManager = LinearLayoutManager(this@DetailIndicationsActivity)
            adapter = SuggestionGroupAdapter(groups, this@DetailIndicationsActivity, null)
        }
    }

    /**
     * Builds the intent with the keys that onCreate reads. Callers reach the shared instance
     * through the companion's navigator field.
     */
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
        /**
         * JvmField lets Java callers read navigator as a static field, without a getter.
         */
        @JvmField
        val navigator = Navigator()

        /** ClickRouter case 5: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: DetailIndicationsActivity, view: View) = activity.finish()
    }
}
