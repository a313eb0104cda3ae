/*
 * Loads app search results and keeps an index from group code to the groups loaded last. search
 * fetches keyword results near the saved location, records each group's position and flattens the
 * groups into one list with separator items between them. loadMore fetches a single product list,
 * wraps it as one group and replaces the earlier groups and index. Both post their result to
 * resultsLiveData, or EmptyState when safeApiCall gives null, and findGroup reads whatever the
 * most recently finished call stored.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.UserPreferences
import api2.ApiProvider
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import app.result.EmptyResult as EmptyState
import app.result.PaymentState as UiState
import app.core.ResultUnwrapper.safeApiCall
import vn.fenmelio.velsaren.model.appsearch.AppSearchFunctionGroup

class AppSearchViewModel(
    app: Application
) : AndroidViewModel(app) {
    private val mkResults = MutableLiveData<UiState>()
    val resultsLiveData: LiveData<UiState>
        get() = mkResults

    private var functionGroups: List<AppSearchFunctionGroup>? = null
    private val groupIndexes = HashMap<String, Int>()
    /**
     * Returns null before any load has set functionGroups, or when the type's groupCode was absent
     * from the last response. For example, groups A, B, C give indexes {A:0, B:1, C:2}, so a type
     * with code B returns the second group; a repeated code keeps its later index.
     */
    fun findGroup(type: ItemType): AppSearchFunctionGroup? {
        if (functionGroups == null) return null
        val index = groupIndexes.getOrElse(type.groupCode) { -1 }
        return if (index != -1) {
            functionGroups!![index]
        } else null
    }

    fun loadMore(query: String, forceSign: Boolean) {
        val api = ApiProvider.provideApi(getApplication())

        viewModelScope.launch {
            mkResults.postValue(safeApiCall {
                // Requests page 0 with up to 1000 items.
                api.getMoreMkProducts(query, 0, 1000, forceSign).let {
                    val group = it.createGroup()
                    functionGroups = listOf(group)
                    groupIndexes.clear()
                    groupIndexes[group.groupCode] = 0
                    it.mkProductConversion()
                }
            } ?: EmptyState)
        }
    }

    fun search(query: String, province: String, forceSign: Boolean) {
        val api = ApiProvider.provideApi(getApplication())

        viewModelScope.launch {
            mkResults.postValue(safeApiCall {
                val currentLocation = app.payment4.AppUtils.getAppSettings(getApplication<Application>()).run {
                    // Falls back to (0.0, 0.0) when no location is saved.
                    UserPreferences.getSavedLocation() ?: LatLng(0.0, 0.0)
                }
                // Requests page 0 with up to 100 groups.
                val response = api.searchByKeyword(
                    query,
                    province,
                    currentLocation.latitude,
                    currentLocation.longitude,
                    0,
                    100,
                    forceSign
                ).run {
                    this.items
                }
                functionGroups = response
                // For example, three groups give lastIndex 2, so the list is A's items, a
                // separator, B's items, a separator, then C's items; an empty response gives an
                // empty list.
                val lastIndex = response.size - 1
                ArrayList<Any?>().apply {
                    groupIndexes.clear()
                    response.forEachIndexed { index, group ->
                        groupIndexes[group.groupCode] = index
                        addAll(group.itemList())
                        // A separator item follows every group except the last
                        if (index != lastIndex) {
                            // A viewMore of null counts as false and produces a
                            // DividerWithGapItem.
                            add(
                                if (group.viewMore == true) SeparatorItem()
                                else DividerWithGapItem()
                            )
                        }
                    }
                }
            } ?: EmptyState)
        }

    }
}
