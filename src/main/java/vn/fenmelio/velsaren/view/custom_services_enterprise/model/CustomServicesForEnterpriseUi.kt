package vn.fenmelio.velsaren.view.custom_services_enterprise.model

/** The enterprise services screen as shown: the promo mix's name, its banner and its service cards. */
data class CustomServicesForEnterpriseUi(
    val customServiceName: String,
    val customServiceBackgroundUrl: String,
    val serviceItems: List<DisplayItemCustomService>
)
