package vn.fenmelio.velsaren.view.appointment_group_health_check

import androidx.appcompat.app.AppCompatActivity

/** Group health check payment; callers put "clinicId". */
class AppointmentGroupHealthCheckPaymentActivity : AppCompatActivity()
