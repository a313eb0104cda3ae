/*
 * Rebuilds the home screen content of a HealthRecordViewModel in one pass. It starts seven loaders
 * concurrently in the given scope and waits for all of them. It then replaces the view model's
 * lists with the new results. Finally it maps those lists into one HomeScreenData and posts it to
 * countLive, after posting LoadingResult at the start.
 */
package app.viewmodel

import api2.ApiProvider
import app.adapter2.HomeMenuItem
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem as ViewHolderItem
import app.core.ResultUnwrapper.safeCall
import device.DeviceIdProvider
import app.event.AppUtils
import app.home.HomeScreenData
import app.result.LoadingResult
import app.result.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.model.HomeSectionOutstandingServiceResponse
import vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay
import vn.fenmelio.velsaren.view.recommend_consultant.HomeSectionHighlightResponse
import vn.fenmelio.velsaren.view.retail.model.Product

class HomeRefresher(private val viewModel: HealthRecordViewModel) {

    suspend fun refresh(coroutineScope: CoroutineScope) {
        val hasToken = AppUtils.hasToken()
        // A refresh runs only when token presence differs from pending. For example, a second call
        // while still logged in, after a logged-in refresh, returns without posting anything.
        if (hasToken == viewModel.pending) return

        viewModel.countLive.postValue(LoadingResult)
        // pending is updated before any network work, so a repeated call made while this refresh
        // is still loading is also skipped.
        viewModel.pending = hasToken
        safeCall {
            val deviceId = DeviceIdProvider.getDeviceId()
            val api = ApiProvider.provideApi(viewModel.getApplication())
            // Every async is started before the first await, so the requests run in parallel and
            // the total wait is roughly that of the slowest one.
            val bannerNew =
                coroutineScope.async { RegisterDeviceIdCoroutine(api, deviceId) }
            val listSetting = coroutineScope.async {
                FetchSettingsCoroutine(api)
            }
            val deferredBanner =
                coroutineScope.async { DeviceRegistrar(api, deviceId) }
            val category =
                coroutineScope.async { SyncWithServerCoroutine(api) }
            val deferredDrug =
                coroutineScope.async { HotProductLoader(api, viewModel) }
            val deferredVelsaRen =
                coroutineScope.async { HomeDataLoader(api, viewModel) }
            val healthAdviceList =
                coroutineScope.async { RunDeviceRegistration(api, viewModel) }
            // The timestamp is taken after all loaders are launched and is compared at the end to
            // enforce a short minimum loading time.
            val currentTimeMillis = System.currentTimeMillis()
            val newBanner = bannerNew.await().banners
            val banner = deferredBanner.await()
            val listSettingResponse = listSetting.await()
            val categoryResponse = category.await()
            val drugResponse = deferredDrug.await()
            val mapFeedHealthAdvice = healthAdviceList.await()
            val velsaRen = deferredVelsaRen.await()
            // Each list is cleared before addAll, so the new results replace the previous
            // refresh's data instead of being appended to it.
            viewModel.items.clear()
            viewModel.items.addAll(newBanner)
            viewModel.images.clear()
            viewModel.images.addAll(banner.banners)
            banner.hasPromotionLink
            viewModel.groups.clear()
            viewModel.groups.addAll(listSettingResponse.mainFunctions)
            viewModel.details.clear()
            viewModel.details.addAll(categoryResponse)
            viewModel.names.clear()
            // Any result other than SuccessResult leaves names empty, since it was cleared just
            // above.
            when (drugResponse) {
                is SuccessResult -> {
                    viewModel.names.addAll(drugResponse.value as List<Product>)
                }

                else -> {
                    viewModel.names.addAll(emptyList())
                }
            }
            viewModel.selected.clear()
            when (velsaRen) {
                is SuccessResult -> {
                    val value = velsaRen.value as HomeSectionOutstandingServiceResponse
                    // Items from every section coded SERVICE_HIGHLIGHT are added, so several
                    // matching sections all contribute to selected.
                    value.sections.forEach { item ->
                        if (item.sectionCode == "SERVICE_HIGHLIGHT") {
                            item.screenHomeSectionId
                            viewModel.selected.addAll(item.items)
                        }
                    }
                }

                else -> {}
            }
            viewModel.tags.clear()
            when (mapFeedHealthAdvice) {
                is SuccessResult -> {
                    // Only the first section coded HEALTH_ADVICE is used. pageIndex becomes its
                    // screenHomeSectionId, or -1 when no such section exists.
                    val safeList =
                        (mapFeedHealthAdvice.value as HomeSectionHighlightResponse).sections.firstOrNull { it.sectionCode == "HEALTH_ADVICE" }
                    viewModel.pageIndex = safeList?.screenHomeSectionId ?: -1
                    // A missing serviceScreenId becomes -1L, and a missing name or keyword becomes
                    // an empty string. When no section was found, result is null and tags stays
                    // empty.
                    val result = safeList?.items?.map { item ->
                        ItemHealthAdviceDisplay(
                            screenHomeSectionItemId = item.screenHomeSectionItemId,
                            screenHomeSectionId = safeList.screenHomeSectionId,
                            serviceScreenId = item.serviceScreenId?.toLong() ?: -1L,
                            itemScreenName = item.itemScreenName.orEmpty(),
                            itemScreenKeyword = item.itemScreenKeyword.orEmpty(),
                            title = item.itemTitle,
                            imgUrl = item.itemUrlIconHome,
                            itemDescription = item.itemDescription,
                        )
                    }
                    if (result != null) {
                        viewModel.tags.addAll(result)
                    } else {
                        viewModel.tags.addAll(emptyList())
                    }
                }

                else -> {
                    viewModel.tags.addAll(emptyList())
                }
            }
            // result
            val result = HomeScreenData(
                listSettingResponse,
                viewModel.items.map {
                    // A banner without a URL becomes a carousel item with an empty string.
                    ViewHolderItem(it.urlBannerHomePage.orEmpty())
                },
                viewModel.groups.map { item ->
                    HomeMenuItem(item.urlImage.orEmpty(), item.title.orEmpty())
                },
                viewModel.details.map { item ->
                    HomeMenuItem(
                        item.urls?.getOrNull(0)?.url.orEmpty(),
                        item.categoryName.orEmpty()
                    )
                },
                viewModel.images.map { item ->
                    HomeMenuItem(item.backgroundImageURL.orEmpty(), item.title.orEmpty())
                },
                viewModel.names,
                viewModel.tags,
                viewModel.selected
            )
            // hold on
            val catchUp = System.currentTimeMillis() - currentTimeMillis
            // When the loaders finished in under 1000 ms, posting waits another 500 ms. For
            // example, 300 ms elapsed means the result is posted at about 800 ms, while 1200 ms
            // elapsed means it is posted at once.
            if (catchUp < 1000) delay(500)
            viewModel.countLive.postValue(SuccessResult(result))
        }
    }
}
