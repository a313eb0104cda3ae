package vn.fenmelio.velsaren.view.private_doctor.model

/** v1/MarketPlaces/my-doctor and doctor-suitable-for-you: the doctors listed. */
data class ResponseMyDoctor(
    val items: List<ItemMyDoctor>
)
