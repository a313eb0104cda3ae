/*
 * Edits a list of Value options and hands the edited list back to the caller. Starter.start sends
 * the options under EXTRA_OPTIONS together with a title. onCreate passes the options to
 * SelectionProfileAdapter, which changes each item's state as the user ticks it. confirm() copies
 * the adapter's items back under the same EXTRA_OPTIONS key. The confirm button is wired through
 * SelectionClickListener id 0, and the companion's static handlers call into the private confirm()
 * or finish(). A missing options extra gives an empty list rather than a failure.
 */
package vn.fenmelio.velsaren.view.profile_v2

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.healthprofile.SelectionClickListener
import app.healthprofile.SelectionProfileAdapter
import app.healthprofile.Value
import app.ui.click.BaseActivity
import vn.fenmelio.velsaren.ai.R

/**
 * Lets the user tick any of the options of a health-profile list (e.g. the diseases). Each option
 * keeps its state as its value, "true" or "false"; confirming returns the whole list as the
 * "options" extra with RESULT_OK.
 */
class SelectionProfileActivity : BaseActivity() {

    /**
     * Assigned in onCreate; confirm() reads its items, so it must not run before onCreate.
     */
    private lateinit var adapter: SelectionProfileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection_profile)
        findViewById<TextView>(R.id.tvSelectionTitle).text = intent.getStringExtra(EXTRA_TITLE)
        val options = intent.getParcelableArrayListExtra<Value>(EXTRA_OPTIONS) ?: arrayListOf()
        adapter = SelectionProfileAdapter(options, this)
        findViewById<RecyclerView>(R.id.rvSelectionOptions).apply {
            layoutManager = LinearLayoutManager(this@SelectionProfileActivity)
            // Qualified with this@SelectionProfileActivity because inside apply a bare adapter
            // means the RecyclerView's own property.
            adapter = this@SelectionProfileActivity.adapter
        }
        findViewById<android.view.View>(R.id.btnSelectionConfirm).setOnClickListener(SelectionClickListener(this, 0))
    }

    private fun confirm() {
        // Wrapped in a new ArrayList because putParcelableArrayListExtra takes an ArrayList; each
        // item carries the state the adapter last gave it.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_OPTIONS, ArrayList(adapter.items)))
        finish()
    }

    class Starter {
        /** Opens the list for the fragment, which gets it back in onActivityResult under requestCode. */
        fun start(fragment: Fragment, options: List<Value>?, title: String?, requestCode: Int) {
            // A null options list is sent as an empty list, so onCreate always receives one.
            val intent = Intent(fragment.requireContext(), SelectionProfileActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_OPTIONS, ArrayList(options ?: emptyList()))
                .putExtra(EXTRA_TITLE, title)
            // Uses the fragment's startActivityForResult so the result is delivered to that
            // fragment, not to its activity.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        const val EXTRA_OPTIONS = "options"
        const val EXTRA_TITLE = "title"

        @JvmField
        val starter = Starter()

        /** SelectionClickListener 0: confirm the ticked options; any other id: close without a result. */
        @JvmStatic
        fun onPrimaryClick(activity: SelectionProfileActivity, view: android.view.View) = activity.confirm()

        /**
         * No result is set, so the caller gets Android's default RESULT_CANCELED with null data.
         */
        @JvmStatic
        fun onSecondaryClick(activity: SelectionProfileActivity, view: android.view.View) = activity.finish()
    }
}
