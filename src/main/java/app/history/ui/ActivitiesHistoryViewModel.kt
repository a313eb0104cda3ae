/*
 * Keeps two LiveData streams, one for a page of activity history and one for a page of history
 * detail. Coroutines fill them by calling the API through safeApiCall and post EmptyResult when
 * that call gives null. Callers observe getAllHistory or getHistoryDetailData after calling the
 * matching load method, and postValue lets the coroutine deliver from any thread. Exceptions that
 * escape these coroutines reach ViewModelExceptionHandler, which discards them, so a failed
 * request leaves the LiveData unchanged. The view model also stores the selected tab index, which
 * stays -1 until set.
 */
package app.history.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import app.service.ActiveServiceRepository
import app.viewmodel.BaseViewModel
import api2.ApiProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ActivitiesHistoryViewModel constructor(app: Application) : BaseViewModel(app) {
    /**
     * Holds whatever safeApiCall returns, or EmptyResult, which is why it is typed as Any.
     */
    private val allHistory: MutableLiveData<Any> = MutableLiveData()
    private val historyDetail: MutableLiveData<Any> = MutableLiveData()

    private  var selectedTab: Int = -1

    private val exceptionHandler = ViewModelExceptionHandler()

    fun getAllHistoryV2(businessTypeCode:String,state:Int, pageIndex: Int) {
        com.bumptech.glide.f_2.e(this).launch(exceptionHandler) {
            allHistory.postValue(safeApiCall {  ApiProvider.provideApi(
                getApplication()
            ).getActivities(businessTypeCode,state,pageIndex)}?: EmptyResult)
        }
    }

    fun getHistoryDetail(businessTypeCode:String,id: Int, pageIndex: Int) {
        com.bumptech.glide.f_2.e(this).launch(exceptionHandler) {
            historyDetail.postValue(safeApiCall {  ApiProvider.provideApi(
                getApplication()
            ).getActivityHistory(businessTypeCode,id,pageIndex)}?: EmptyResult)
        }
    }

    /**
     * Reports the outcome only through the callback: false if the update throws, and true
     * otherwise. If callback(true) itself throws, the callback is called a second time with false.
     */
    fun updateActiveService(channelId: Int,callback: (Boolean) -> Unit) {
        // The API instance is created on the calling thread before the coroutine starts.
        val apiService = ApiProvider.provideApi(getApplication<Application>())
        com.bumptech.glide.f_2.e(this).launch(exceptionHandler) {
            try {
                val m = ActiveServiceRepository(apiService)
                m.updateActiveService(getApplication(), channelId)
            }
            catch (e:Exception) {
                callback?.invoke(false)
                return@launch
            }
            try {
                callback?.invoke(true)
            }
            catch (e: Exception) {
                callback?.invoke(false)
                return@launch
            }
        }
    }

    class ViewModelExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Bỏ qua ngoại lệ
        }
    }


    /** The form the activity-history tab calls: all business types, one page. */
    fun loadAllHistory(search: String, page: Int, pageSize: Int) = getAllHistoryV2(search, page, pageSize)

    fun getAllHistory(): MutableLiveData<Any> {
        return allHistory
    }

    fun getSelectedTab(): Int {
        return selectedTab;
    }

    fun getHistoryDetailData(): MutableLiveData<Any> {
        return historyDetail
    }

    fun setSelectedTab(i: Int) {
        selectedTab = i
    }
}
