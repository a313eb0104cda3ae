/*
 * Fetches the home screen's banners, menus, categories and sections and publishes them through
 * HealthRecordViewModel. The suspending loaders call ApiService directly, and the ones built on
 * safeApiCall turn a missing answer into EmptyResult. The entry points launch work in the view
 * model's scope with its mapper context, except notifications, which subscribe through RxJava into
 * the composite.
 */
@file:JvmName("HomeLoaders")
@file:Suppress("FunctionName")

package app.viewmodel

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import api2.ApiService
import app.core.ResultUnwrapper.safeApiCall
import app.event.UserPreferences
import app.result.EmptyResult
import app.result.PaymentState
import device.DeviceIdProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import state.ResultState
import vn.fenmelio.velsaren.model.MenuItemNewHome
import vn.fenmelio.velsaren.model.banner.PrivateClientBannerResponse
import vn.fenmelio.velsaren.view.market_place.model.PromixResponse
import vn.fenmelio.velsaren.view.retail.model.Category

// The home screen's loads (HomeRefresher runs the section loaders side by side) and the
// HealthRecordViewModel entry points that start them. Version, platform and first token are the
// values the other v1/Guests callers send.
private const val VERSION = "1.29.6"
/**
 * Sent as the platform argument of every device-specific call here.
 */
private const val PLATFORM = "android"
/**
 * Sent as the last argument of the hot product and home section calls.
 */
private const val FIRST_TOKEN = "YOUR_API_KEY"

/**
 * The size class string sent to the server. systemDeviceSize passes smallestScreenWidthDp >= 600,
 * so 411 gives Phone and 600 gives Tablet. The view-model loaders pass viewModel.isTablet instead.
 */
private fun deviceSize(isTablet: Boolean) = if (isTablet) "Tablet" else "Phone"

/** The size class of this device, for loaders that are not handed the view model. */
private fun systemDeviceSize() = deviceSize(Resources.getSystem().configuration.smallestScreenWidthDp >= 600)

/** Campaign banners of the home carousel. */
suspend fun RegisterDeviceIdCoroutine(api: ApiService, deviceId: String): PrivateClientBannerResponse =
    api.getCampaignBanner(PLATFORM, VERSION, deviceId, systemDeviceSize())

/** Search suggestions, top banner and main functions. */
suspend fun FetchSettingsCoroutine(api: ApiService): MenuItemNewHome = api.getHomeMenuItems()

/** The promotion banners shown under the main functions. */
suspend fun DeviceRegistrar(api: ApiService, deviceId: String): PromixResponse =
    api.getBottomBanners(PLATFORM, VERSION, deviceId, systemDeviceSize())

/** Health product categories shown on the home screen. */
suspend fun SyncWithServerCoroutine(api: ApiService): List<Category> = api.getRetailCategoriesByHome(true)

/** Today's hot products (the spotlight strip). */
suspend fun HotProductLoader(api: ApiService, viewModel: HealthRecordViewModel): PaymentState =
    safeApiCall {
        // The device id is read at call time. If safeApiCall yields null, the section gets
        // EmptyResult rather than null.
        api.getRandomHotProducts(VERSION, DeviceIdProvider.getUniqueDeviceId(), deviceSize(viewModel.isTablet), PLATFORM, FIRST_TOKEN)
    } ?: EmptyResult

/** The home sections; HomeRefresher takes the outstanding services from them. */
suspend fun HomeDataLoader(api: ApiService, viewModel: HealthRecordViewModel): PaymentState =
    safeApiCall {
        // Same arguments as the hot product call; only the endpoint differs.
        api.getHomeSectionOutstandingServices(VERSION, DeviceIdProvider.getUniqueDeviceId(), deviceSize(viewModel.isTablet), PLATFORM, FIRST_TOKEN)
    } ?: EmptyResult

/** The home sections; HomeRefresher takes the health advice from them. */
suspend fun RunDeviceRegistration(api: ApiService, viewModel: HealthRecordViewModel): PaymentState =
    safeApiCall {
        // Also falls back to EmptyResult, so every section loader returns a PaymentState.
        api.getHomeSectionHighlights(VERSION, DeviceIdProvider.getUniqueDeviceId(), deviceSize(viewModel.isTablet), PLATFORM, FIRST_TOKEN)
    } ?: EmptyResult

/** A view model's PaymentState live data as typed ResultStates. */
fun <T> resultStates(source: LiveData<*>): LiveData<ResultState<T>> = source.map { ResultState.from<T>(it) }

/** loadHomeData: refreshes the home sections, then records whose data the view model holds. */
fun loadHomeData(viewModel: HealthRecordViewModel) {
    // viewModel.mapper is added to the coroutine context, and the scope ends with the view model.
    viewModel.viewModelScope.launch(viewModel.mapper) {
        // The coroutine's own scope is passed in, which ties whatever refresh starts to this
        // launch and its cancellation.
        HomeRefresher(viewModel).refresh(this)
        // Reached only when refresh returns normally; if refresh throws, cachedUserId keeps its
        // earlier value.
        viewModel.cachedUserId = UserPreferences.getCustomerId()
    }
}

/** fetchPopupBanner: the app banner for this device goes to the view model's errorLive. */
fun fetchPopupBanner(viewModel: HealthRecordViewModel, isTablet: Boolean) {
    // isTablet comes from the caller here, not from viewModel.isTablet.
    viewModel.viewModelScope.launch(viewModel.mapper) { DeviceInfoPublisher(viewModel, isTablet).run() }
}

/** loadTopVouchers: the first page of promotions goes to the view model's resultLive. */
fun loadTopVouchers(viewModel: HealthRecordViewModel) {
    viewModel.viewModelScope.launch(viewModel.mapper) { PromotionPublisher(viewModel).run() }
}

/** loadNotificationCount: the notification totals (first page of all categories) go to promotionLive. */
fun loadNotificationCount(viewModel: HealthRecordViewModel) {
    // Uses RxJava rather than a coroutine. The request runs on io, and its answer reaches
    // PromotionLoadCallback kind 1 on the main thread; a failure clears loading through
    // setErrorResult.
    viewModel.compositeDisposable.add(
        ApiProvider.provideApi(viewModel.getApplication<Application>())
            .getNotifications(0, DeviceIdProvider.getUniqueDeviceId(), 0, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ PromotionLoadCallback(viewModel, 1).invoke(it) }, { viewModel.setErrorResult(it) })
    )
}
