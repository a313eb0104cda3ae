/*
 * Shows the health advice items it is given, then replaces them with the full list of their
 * section once the view model loads it. The section id comes from the first item passed in. Both
 * the first list and the loaded one go through showItems, so the current search text is applied
 * again to whatever list arrives. The search box, the clear button and the result-count label all
 * act on the adapter's filter. Tapping an item opens its detail screen.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HealthAdviceAdapter
import app.result.SuccessResult
import app.ui.click.BaseActivity
import binding.ConsultantBinding
import selection.SelectClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.recommend_consultant.detail.DetailPathologicalActivity

/**
 * "See all" of the home tab's health advice: the advice list with a search box; an item opens
 * DetailPathologicalActivity. The list passed in is shown at once and then refreshed from the
 * section (getAllHealthAdviceSection).
 */
class RecommendHealthConsultantActivity : BaseActivity() {

    private lateinit var binding: ConsultantBinding
    /**
     * One adapter lives for the whole activity; setItems and the filter always act on this same
     * instance.
     */
    private val adapter = HealthAdviceAdapter(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsultantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back listener is given the activity and the clear listener the binding, matching the
        // parameters of the companion's static handlers below.
        binding.btnBack.setOnClickListener(SelectClickListener(4, this))
        binding.btnClear.setOnClickListener(SelectClickListener(5, binding))
        binding.rvHealthAdvice.layoutManager = LinearLayoutManager(this)
        binding.rvHealthAdvice.adapter = adapter
        // The safe cast means any item that is not an ItemHealthAdviceDisplay is ignored instead
        // of crashing.
        adapter.onItemClick { item: Any? ->
            (item as? ItemHealthAdviceDisplay)?.let {
                startActivity(DetailPathologicalActivity.newIntent(this, it))
            }
        }
        // The label is rewritten each time the adapter reports a count, so it follows the current
        // filter.
        adapter.setResultCountListener { count: Any? ->
            binding.tvResultCount.text = getString(R.string.health_advice_count, count as Int)
        }
        // Every edit filters again; a null Editable counts as an empty query, which matches all
        // items.
        binding.edtSearch.doAfterTextChanged { adapter.filter.filter(it?.toString() ?: "") }

        // A missing extra gives an empty list, so the screen still opens.
        val advices = intent.getParcelableArrayListExtra<ItemHealthAdviceDisplay>(EXTRA_DATA) ?: arrayListOf()
        // The passed-in items show right away, before any network result arrives.
        showItems(advices)

        // The section of the items passed in is reloaded so the list is complete and current.
        val sectionId = advices.firstOrNull()?.screenHomeSectionId ?: return
        val viewModel = ViewModelProvider(this)[RecommendHealthConsultantViewModel::class.java]
        // Set before getList so the request can use it.
        viewModel.isTablet = resources.getBoolean(R.bool.isTablet)
        // Loading and error states, or a value of another type, return early and leave the current
        // list on screen.
        viewModel.allHealthAdvice.observe(this) { state ->
            val items = ((state as? SuccessResult)?.value as? AllHealthAdviceSectionResponse)?.sectionItems
                ?: return@observe
            // Each section item becomes a display item; the arguments follow the constructor's
            // field order, so a swap would put text in the wrong fields.
            showItems(items.map {
                ItemHealthAdviceDisplay(
                    it.screenHomeSectionItemId, it.screenHomeSectionId, it.serviceScreenId, it.itemScreenName,
                    it.itemScreenKeyword, it.itemTitle, it.itemURLImageDetail, it.itemShortDescription, it.itemDescription
                )
            })
        }
        // Called only after the observer is attached.
        viewModel.getList(sectionId)
    }

    /**
     * Sets the items, then reapplies the current search text so a refreshed list stays filtered.
     * For example, with "ho" typed, a refresh still shows only the matching items.
     */
    private fun showItems(items: List<ItemHealthAdviceDisplay>) {
        adapter.setItems(items)
        adapter.filter.filter(binding.edtSearch.text?.toString() ?: "")
    }

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * Copied into an ArrayList because the parcelable-list extra needs one.
         */
        fun newIntent(context: Context, healthAdvices: List<ItemHealthAdviceDisplay>): Intent =
            Intent(context, RecommendHealthConsultantActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_DATA, ArrayList(healthAdvices))

        /** Back. */
        @JvmStatic
        fun onConsultantClick(activity: RecommendHealthConsultantActivity, view: View) {
            // Finishing gives no result to the caller.
            activity.finish()
        }

        /** Clears the search, which shows the whole list again. */
        @JvmStatic
        fun onConsultantBindingClick(binding: ConsultantBinding, view: View) {
            // Setting empty text fires doAfterTextChanged, which filters with an empty query.
            binding.edtSearch.setText("")
        }
    }
}
