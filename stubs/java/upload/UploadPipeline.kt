// Stands in for the PayMe wallet SDK's KYC upload pipeline (not served by any registry): it hands the
// captured data to the KYC API stand-in and reports completion only when that accepts it.
package upload

import kotlinx.coroutines.CoroutineScope
import network.KycApi

fun UploadPipeline(
    api: KycApi,
    faceData: ByteArray?,
    onCompleted: () -> Unit,
    videoData: ByteArray?,
    backImage: ByteArray?,
    mainImage: ByteArray?,
    token: String?,
    onFailed: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (api.submit(faceData, videoData, mainImage, backImage, token)) onCompleted() else onFailed()
}
