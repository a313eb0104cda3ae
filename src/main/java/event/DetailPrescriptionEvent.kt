package event

import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription

/** Posted on RxBus when the price page has loaded the prescription of the order. */
data class DetailPrescriptionEvent(val detailPrescription: DetailPrescription)
