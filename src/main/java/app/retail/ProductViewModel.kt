/*
 * Loads retail product detail, the category list and product search results from the API, and
 * publishes each into its own LiveData for observers. Detail and search run as coroutines in
 * viewModelScope and wrap the call in safeApiCall. Categories use an Rx stream that is observed on
 * the main thread, tracked in compositeDisposable, and sends errors to setErrorResult. Each fetch
 * sets loading to true first.
 */
package app.retail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.result.EmptyResult
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.core.ResultUnwrapper.safeApiCall
import vn.fenmelio.velsaren.view.retail.model.Category

class ProductViewModel(application: Application) : BaseViewModel(application) {
    val detailLiveData = MutableLiveData<Any>()
    val categoriesLiveData = MutableLiveData<ArrayList<Category>>()
    val searchLiveData    = MutableLiveData<Any>()


    fun fetchDetailProduct(id: Int?) {
        loading.value = true
        viewModelScope.launch {
            // A missing result is published as EmptyResult
            detailLiveData.value = safeApiCall {
                ApiProvider.provideApi(getApplication()).getRetailProduct(id)
            } ?: EmptyResult
        }
    }

    fun fetchCategories() {
        loading.value = true
        // The subscription is added to compositeDisposable so it can be disposed along with the
        // view model. Results are observed on the main thread because LiveData.value may only be
        // set there.
        compositeDisposable.add(ApiProvider.provideApi(getApplication()).getRetailCategories()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                loading.value = false
                categoriesLiveData.value = it
            }, this::setErrorResult))
    }

    fun searchProducts(keyword: String?, filter: String?) {
        loading.value = true
        viewModelScope.launch {
            // The same null-to-EmptyResult fallback as the detail call applies, so observers
            // receive a value for every finished search.
            searchLiveData.value = safeApiCall {
                ApiProvider.provideApi(getApplication()).searchMarketProducts(keyword, 999, arrayListOf(filter ?: ""))
            } ?: EmptyResult
        }
    }
}
