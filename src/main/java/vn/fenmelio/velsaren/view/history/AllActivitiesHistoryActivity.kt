/*
 * Loads the activity history through the view model and builds the tab pager from the business
 * types in the response. The types are kept in a field so tab titles can be read back by position.
 * An error, no network or any other result only shows a toast. Extras set by open decide the first
 * tab and whether a home-care order dialog opens first. The companion also holds a live value that
 * the rating dialog updates, for other screens to observe.
 */
package vn.fenmelio.velsaren.view.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.attrs.ToastUtils
import app.history.ui.ActivitiesHistoryViewModel
import app.history.ui.FragmentListAdapter
import app.homecare2.HomecareActions
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.ui.click.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistoryDetail
import vn.fenmelio.velsaren.view.history.history_vaccination.model.BusinessTypes

/**
 * All activities, one tab (HistoryTabFragment) per business type that v1/Activity/history names.
 * "tab" "tab_two" opens on the second tab (the medicine orders' "view all"); an "invId" other than
 * -1 opens that home-care order's dialog once, as the history tab does.
 */
class AllActivitiesHistoryActivity : BaseActivity() {

    /**
     * Lazy, so the provider runs only when onCreate first reads it, once the activity is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ActivitiesHistoryViewModel::class.java] }
    private var types: List<BusinessTypes> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_activities_history)
        findViewById<View>(R.id.btnBack).setOnClickListener { onViewClick(this, it) }
        // -1 means no order; open stores -1 whenever it is given null.
        val invId = intent.getIntExtra("invId", -1)
        // Skipped on recreation, so a rotation does not open the dialog again.
        if (savedInstanceState == null && invId != -1) {
            HomecareActions.show(invId).show(supportFragmentManager, null)
        }
        // Each success replaces the tabs; any other result shows a toast and leaves the current
        // tabs as they are.
        viewModel.getHistoryDetailData().observe(this) {
            when (it) {
                is SuccessResult -> showTabs((it.data as ActivitiesHistoryDetail).businessTypes)
                is ErrorResult -> ToastUtils.showToast(this, it.message)
                // NetworkErrorResult is a single object, so it is matched by equality rather than
                // by type.
                NetworkErrorResult -> ToastUtils.showToast(this, getString(R.string.no_network_connection))
                else -> ToastUtils.showToast(this, getString(R.string.no_data))
            }
        }
        viewModel.getHistoryDetail("", 0, 1)
    }

    private fun showTabs(businessTypes: List<BusinessTypes>) {
        // Must be set before attach below, because the mediator calls configureTab right away for
        // each position.
        types = businessTypes
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        // One tab fragment per business type, in the response's order; a later success builds a
        // new adapter and mediator.
        pager.adapter = FragmentListAdapter(businessTypes.map { HistoryTabFragment.newInstance(it.code) }, this)
        TabLayoutMediator(findViewById(R.id.tabLayout), pager) { tab, position -> configureTab(this, tab, position) }.attach()
        // Jumps without animation, and only when a second tab exists; with a single type the first
        // tab stays selected.
        if (intent.getStringExtra("tab") == "tab_two" && businessTypes.size > 1) pager.setCurrentItem(1, false)
    }

    companion object {
        /** The type last rated (BriveVelRatingDialog reports it), for the history screen to reload. */
        val rated = androidx.lifecycle.MutableLiveData<app.melvanix.CallType>()

        /** What the rating dialog reports to: this companion. */
        val instance get() = this

        /**
         * Uses postValue, so it may be called from any thread; observers receive only the latest
         * type.
         */
        fun onRated(type: app.melvanix.CallType) = rated.postValue(type)

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, invId: Int?, tab: String? = null) {
            // A null invId becomes -1, and a null tab leaves the first tab selected.
            context.startActivity(
                Intent(context, AllActivitiesHistoryActivity::class.java)
                    .putExtra("invId", invId ?: -1)
                    .putExtra("tab", tab)
            )
        }

        /** Back. */
        @JvmStatic
        fun onViewClick(activity: AllActivitiesHistoryActivity, view: View) = activity.finish()

        /** A tab is titled with its business type's name. */
        @JvmStatic
        fun configureTab(activity: AllActivitiesHistoryActivity, tab: TabLayout.Tab, position: Int) {
            // The position matches the index in types because the adapter was built from the same
            // list.
            tab.text = activity.types[position].name
        }
    }
}
