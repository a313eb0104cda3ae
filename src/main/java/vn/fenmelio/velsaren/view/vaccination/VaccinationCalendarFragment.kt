/*
 * Loads one person's vaccine history on a background thread and lists only the future shots. Each
 * shot is shown as a line with its month and vaccine names. The list is loaded when the view is
 * created and again through delegateReloadBook. All subscriptions and view references are dropped
 * in onDestroyView.
 */
package vn.fenmelio.velsaren.view.vaccination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import api2.ApiProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.Shot

/**
 * The vaccination calendar of one person ("customerId"): each coming shot, its month and the
 * vaccines due. The book is loaded again when a change to it is observed (delegateReloadBook).
 */
class VaccinationCalendarFragment : Fragment() {

    /**
     * Holds each load's subscription so onDestroyView can stop those still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Nullable because the view is released in onDestroyView.
     */
    private var listView: ListView? = null
    private var emptyView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vaccination_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.lvVaccinationCalendar)
        emptyView = view.findViewById(R.id.tvVaccinationCalendarEmpty)
        loadBook()
    }

    fun loadBook() {
        // Missing arguments give -1.
        val customerId = arguments?.getInt("customerId", -1) ?: -1
        // Runs on the io scheduler and delivers on the main thread; each call adds one more
        // subscription.
        disposables.add(
            Single.wrap(ApiProvider.provideApi(requireContext()).getVaccineAppointmentHistory(customerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showShots(it.futureShots.orEmpty()) }, { showShots(emptyList()) })
        )
    }

    private fun showShots(shots: List<Shot>) {
        val rows = shots.map { shot ->
            val vaccines = shot.vaccines.orEmpty().mapNotNull { it.vaccineNameDisplay }.joinToString(", ")
            "${shot.monthYear.orEmpty()}: $vaccines"
        }
        // A new adapter replaces the old one on every load.
        listView?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        // The empty label shows exactly when there are no rows.
        emptyView?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container can take the next view's subscriptions.
        disposables.clear()
        listView = null
        emptyView = null
        super.onDestroyView()
    }

    companion object {
        /** The observed book changed: the calendar is loaded again. */
        @JvmStatic
        fun delegateReloadBook(fragment: VaccinationCalendarFragment, value: Any?) {
            // Reloads only while the view exists, since loadBook needs a context and showShots
            // writes to the views; otherwise the next onViewCreated loads it anyway.
            if (fragment.view != null) fragment.loadBook()
        }
    }
}
