/*
 * Each tab owns its own ActivitiesHistoryViewModel and reloads it with its business-type code. The
 * observer turns every result into the adapter's list and the empty label. Row, reorder and rating
 * taps go through ScreenNameNavigator with metadata built from the row. The navigator reports back
 * either through the activity-result launcher or through a callback, and both call load again. The
 * adapter takes Kotlin Function1 listeners, which listener builds around typed lambdas.
 */
package vn.fenmelio.velsaren.view.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attrs.ToastUtils
import app.history.ui.ActivitiesHistoryViewModel
import app.history.ui.ActivityHistoryAdapter
import app.history.ui.BriveVelContract
import app.home.ScreenNameNavigator
import app.result.ErrorResult
import app.result.SuccessResult
import app.ui.click.BaseFragment
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistory
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistoryDetail

/**
 * One tab of AllActivitiesHistoryActivity: the activities of one business type ("code",
 * v1/Activity/history). A row, or its reorder button, opens the row's screen as the history tab
 * does; the rating box rates it; after a cancel, a rating or a pull the list is loaded again.
 */
class HistoryTabFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so each page of the pager loads and holds its own list.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ActivitiesHistoryViewModel::class.java] }
    /**
     * Created with the fragment, so it outlives a recreated view and keeps its rows until the next
     * result.
     */
    private val adapter = ActivityHistoryAdapter()
    /**
     * An empty string when the fragment has no arguments; newInstance always sets the code.
     */
    private val code get() = arguments?.getString("code") ?: ""

    /**
     * Registered as a property so it exists before the fragment starts, which the activity-result
     * API requires; a true result reloads the list.
     */
    private val itemLauncher = registerForActivityResult(BriveVelContract()) { if (it) load() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_history_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rcvHistory)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Row and reorder taps open the same screen, chosen by the row's business type.
        adapter.setOnItemClickListener(listener { open(it, screenOf(it)) })
        adapter.setOnReorderListener(listener { open(it, screenOf(it)) })
        adapter.setOnRatingListener(listener { open(it, ServiceScreen.RatingService) })
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.setOnRefreshListener { load() }
        viewModel.getHistoryDetailData().observe(viewLifecycleOwner) {
            // Stops the refresh spinner on every result, success or not.
            swipe.isRefreshing = false
            // Anything but a success carrying ActivitiesHistoryDetail gives an empty list, so an
            // error clears the rows and shows the empty label.
            val items = ((it as? SuccessResult)?.data as? ActivitiesHistoryDetail)?.items ?: arrayListOf()
            if (it is ErrorResult) ToastUtils.showToast(activity, it.message)
            adapter.setData(items, requireContext())
            view.findViewById<TextView>(R.id.tvEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        load()
    }

    /**
     * The first load, a pull and every reload all use this same call, with this tab's code, 0 and
     * PAGE_SIZE.
     */
    private fun load() = viewModel.getHistoryDetail(code, 0, PAGE_SIZE)

    /** The screen a row opens, by its business type, as the history tab maps it. */
    private fun screenOf(item: ActivitiesHistory) = when (item.businessTypeCode) {
        "HealthCareService", "MKOrder" -> ServiceScreen.DetailOrderMkServices
        "MedicineDelivery" -> ServiceScreen.DetailMedicineDelivery
        "TakingSample" -> ServiceScreen.TakingSampleActivitiesHistory
        "OrderRequestHomeCare" -> ServiceScreen.HomeCareActivitiesHistory
        "MKOrderCallInstant" -> ServiceScreen.DetailCallInstantActivitiesHistory
        "OrderRequestRetail" -> ServiceScreen.OrderRetailActivitiesHistory
        else -> ServiceScreen.None
    }

    private fun open(item: ActivitiesHistory, screen: ServiceScreen) {
        // A missing ratingObjectId or invId becomes -1, and a missing business type an empty code.
        val metadata = ScreenMetaData.caseActivitiesHistory(
            screen, item.ratingObjectId ?: -1, item.orderId, item.invId ?: -1, item.businessTypeCode ?: "",
        )
        ScreenNameNavigator(requireActivity() as AppCompatActivity).handleScreen(
            metadata,
            activitiesHistoryLauncher = itemLauncher,
            callBackDataScreen = { action, _ ->
                if (action == ActionServiceScreen.CancelServiceComplete || screen == ServiceScreen.RatingService) load()
            },
        )
    }

    /**
     * Wraps a typed lambda as the Function1 the adapter takes. The value is cast to
     * ActivitiesHistory, and Unit is returned as the listener's result.
     */
    private fun listener(block: (ActivitiesHistory) -> Unit) = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            block(p1 as ActivitiesHistory)
            return Unit
        }
    }

    companion object {
        private const val PAGE_SIZE = 99

        /**
         * The code goes into arguments, which the fragment manager restores, so the tab keeps its
         * type after recreation.
         */
        fun newInstance(code: String) = HistoryTabFragment().apply { arguments = Bundle().apply { putString("code", code) } }
    }
}
