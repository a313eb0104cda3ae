package vn.fenmelio.velsaren.view.vaccination.model

/**
 * Information about vaccination
 * @param vaccineName : Name of the vaccine
 * @param isSelected : Whether or not it has been selected
 * @param dateSelected : The vaccination date was selected by the user
 * */
data class GetAllVaccinationsResponse(
    var items: List<Items>,
    var vaccineId: Int,
    val vaccineName : String,
    var minQty : Int,
    var maxQty : Int,
    var vaccineFromAge : Int,
    var vaccineToAge : Int,
    var countCheck : Int,
    var isSelected : Boolean = false,
    var dateSelected: String = " ",
    var dateSelectedSubmit: String = " ",
    )
