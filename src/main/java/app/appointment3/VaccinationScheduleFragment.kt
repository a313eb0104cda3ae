/*
 * Loads the user's future vaccination shots once the view exists and shows them in the shared list
 * layout, or shows the no-data frame when there are none. The binding lives from onCreateView to
 * onDestroyView, while the adapter belongs to the fragment itself. The load runs in the view's
 * lifecycle scope, so it stops together with the view.
 */
package app.appointment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api2.ApiProvider
import app.melrevex.VaccinationMonthAdapter
import app.ui.click.BaseFragment
import app.viewmodel.ConfigFetcher
import binding.AppointmentListBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.view.history.history_vaccination.model.VaccinationListV2Response

/**
 * Page 1 of AppointmentV2Fragment: the user's coming vaccination shots, month by month, in the
 * same list frame as the appointment page (AppointmentListFragment).
 */
class VaccinationScheduleFragment : BaseFragment() {

    private var binding: AppointmentListBinding? = null
    /**
     * Created with the fragment, so the same adapter is handed to each new RecyclerView when the
     * view is recreated.
     */
    private val adapter = VaccinationMonthAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val views = AppointmentListBinding.inflate(layoutInflater, container)
        binding = views
        views.rcvAppointment.layoutManager = LinearLayoutManager(requireContext())
        views.rcvAppointment.adapter = adapter
        return views.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A result that is not a VaccinationListV2Response becomes null through the as? cast
            // and also ends on the no-data frame.
            val shots = try {
                (ConfigFetcher(ApiProvider.provideApi(requireContext())).run() as? VaccinationListV2Response)?.futureShots
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a destroyed view stops the coroutine, instead
                // of being shown as a failed load.
                throw e
            } catch (e: Exception) {
                null
            }
            // The binding is cleared in onDestroyView, so a result arriving after that is dropped
            // without touching any views.
            val views = binding ?: return@launch
            // No shots, or a failed load, shows the no-data frame.
            if (shots.isNullOrEmpty()) {
                views.containerNoData.visibility = View.VISIBLE
                views.rcvAppointment.visibility = View.GONE
            } else {
                adapter.setData(shots, requireContext())
                views.containerNoData.visibility = View.GONE
                views.rcvAppointment.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): VaccinationScheduleFragment = VaccinationScheduleFragment()
    }
}
