/*
 * Loads a clinic's detail through ApiService using the id held in the screen metadata. When that
 * id is absent, it returns null without making any request.
 */
package app.home

import api2.ApiService
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.model.ScreenMetaData

class FetchClinicDetail(
    private val data: ScreenMetaData,
    private val api: ApiService
) {
    suspend fun fetch():  DetailClinic?{
        val id = data.serviceScreenId ?: return null

        val completed = api.fetchClinicById(
            id.toInt()
        )
        return completed

    }
}
