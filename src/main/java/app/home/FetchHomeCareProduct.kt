/*
 * Loads a home-care product through ApiService by the screen metadata's id. When the metadata has
 * no id, it returns null and sends no request.
 */
package app.home

import api2.ApiService
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct

class FetchHomeCareProduct(
    private val data: ScreenMetaData,
    private val api: ApiService
) {

    suspend fun fetch():  HomeCareProduct?{

        val id = data.serviceScreenId ?: return null
        val completed = api.fetchHomeCareProduct(
            id.toInt()
        )
        return completed
    }
}
