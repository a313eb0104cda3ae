package app.booking

/** What the group health-check booking shows before payment: the service, its time and the patient. */
data class BookingSummary(val serviceName: String, val time: String, val fullName: String)
