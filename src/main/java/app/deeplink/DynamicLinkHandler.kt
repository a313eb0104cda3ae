/*
 * Resolves an incoming intent into a Firebase Dynamic Link, or else a direct link whose path
 * contains "dpl", and turns that link's query parameters into a ScreenMetaData navigation request.
 * handleIntent performs the Firebase lookup and sets a "passed_first_in" preference on the first
 * run. handleUri then logs the click to the API on a background coroutine and invokes the
 * callback. The callback fires only when a link is found and it carries a non-blank screenName;
 * lookup failures end silently.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import api2.ApiProvider
import device.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.event.AppGlobals
import app.event.UserPreferences
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.model.LogDynamicLinkPayload
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

class DynamicLinkHandler {
    fun handleIntent(intent: Intent, callback: (ScreenMetaData) -> Unit) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                UserPreferences.init(VelsaRenApplication.instance)
                // Read the flag before it is set, so the first launch is still recognised below
                val passedFirstIn = UserPreferences.prefs?.getBoolean("passed_first_in", false) ?: false
                // The flag is written only once, so on every later launch passedFirstIn reads
                // true.
                if (!passedFirstIn) {
                    UserPreferences.prefs?.edit { putBoolean("passed_first_in", true) }
                }
                val deepLink = pendingDynamicLinkData?.link
                if (deepLink != null) {
                    handleUri(deepLink, passedFirstIn, callback)
                } else {
                    // Fall back to a direct link whose path contains "dpl"
                    val data = intent.data
                    // This fallback runs only when Firebase yields no link; a null path counts as
                    // no match.
                    if (data != null && data.path?.contains("dpl") == true) {
                        handleUri(data, passedFirstIn, callback)
                    }
                }
            }
            .addOnFailureListener {
                // Failures are ignored
            }
    }

    private fun handleUri(
        uri: Uri, isFirstTimeInUse: Boolean, callback: (ScreenMetaData) -> Unit
    ) {
        val application = VelsaRenApplication.instance
        // A missing aihLink falls back to "0", and a non-numeric value such as "abc" also becomes
        // 0.
        val aihLinkId = (uri.getQueryParameter("aihLink") ?: "0").toIntOrNull() ?: 0
        // The event type is "OpenApp" when the stored flag was already set, and "DownloadApp" when
        // it was not yet set.
        val dynamicLinkPayload = LogDynamicLinkPayload(
            "YOUR_FIRST_TOKEN", aihLinkId, DeviceIdProvider.getUniqueDeviceId(),
            if (isFirstTimeInUse) "OpenApp" else "DownloadApp",
            uri.getQueryParameter("src"),
            uri.getQueryParameter("utm_source"),
            uri.getQueryParameter("utm_campaign")
        )
        // Lưu lại lịch sử link đã click
        AppGlobals.selectedIndex = dynamicLinkPayload.aihLinkId
        // The call is not awaited, so navigation below proceeds whether logging succeeds or not; a
        // null application makes the !! throw inside the try, which is swallowed too.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ApiProvider.provideApi(application!!).logDynamicLink(dynamicLinkPayload)
            } catch (e: Throwable) {
                // Logging failures are ignored
            }
        }

        val screenName = uri.getQueryParameter("screenName") ?: ""
        val serviceScreenId = uri.getQueryParameter("serviceScreenId")
        val screenId = (serviceScreenId ?: "0").toIntOrNull() ?: 0
        // Only the first redirectObjectContent value is used, and it becomes keySearch.
        val contentId = uri.getQueryParameters("redirectObjectContent")?.getOrNull(0)
        // toBoolean gives true only for "true" in any letter case; any other value, or none, gives
        // false.
        val autoSearch = uri.getQueryParameter("autoSearch")?.toBoolean() ?: false

        // A blank or missing screenName skips the callback, though the click has already been
        // logged.
        if (screenName.isNotBlank()) {
            val service = ServiceScreen.fromKey(screenName)
            callback(ScreenMetaData(
                screenName = service,
                autoSearch = autoSearch,
                keySearch = contentId,
                case = "fromDynamicLink",
                serviceScreenId = screenId
            ))
        }
    }
}
