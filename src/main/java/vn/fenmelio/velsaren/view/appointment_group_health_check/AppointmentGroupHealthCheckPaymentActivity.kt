/*
 * Starts loading the group booking for the "clinicId" extra and puts BookingHealthCheckFragment
 * into the container, both only once. It also holds examinationService, which the booking page
 * sets and reads.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.click.BookingHealthCheckFragment
import obnotia.AppointmentGroupHealthCheckViewModel
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ServiceItemForProviderModel

/**
 * Group health check booking; callers put "clinicId" (the B2B screen id the group booking is
 * loaded for). Hosts BookingHealthCheckFragment, which shares this activity's view model.
 */
class AppointmentGroupHealthCheckPaymentActivity : AppCompatActivity() {
    /**
     * The view model is lazy, so the provider is first asked in onCreate, after the activity is
     * attached. The same instance comes back after a configuration change.
     */
    private val viewModel: AppointmentGroupHealthCheckViewModel by lazy {
        ViewModelProvider(this).get(AppointmentGroupHealthCheckViewModel::class.java)
    }

    /** The package of the booking that holds the examination, as the booking page found it. */
    var examinationService: ServiceItemForProviderModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_group_health_check_payment)
        // On recreation the view model still holds what was loaded, and the fragment manager
        // restores the fragment. A missing extra passes -1.
        if (savedInstanceState == null) {
            viewModel.loadOrderDetail(intent.getIntExtra("clinicId", -1))
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingHealthCheckFragment.newInstance())
                .commit()
        }
    }

    /**
     * The only way to change the property from outside this class, since its setter is private;
     * other callers can only read examinationService.
     */
    fun setExaminationService(service: ServiceItemForProviderModel) {
        examinationService = service
    }
}
