package app.home

import api2.ApiService
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.RequestBodyClientRelation

/**
 * Add a client relation for the service screen in the B2B payment flow. Returns null when there is
 * no data or no service screen id.
 */
internal suspend fun addClientRelation(data: ScreenMetaData?, api: ApiService): Unit? {
    // Both a null data and a null id return null without calling the API.
    val serviceScreenId = data?.serviceScreenId ?: return null
    api.addClientRelation(
        RequestBodyClientRelation(serviceScreenId)
    )
    // Unit signals the request was sent, distinguishing success from the null skip.
    return Unit
}
