/*
 * When invoked, the returned lambda starts a KYC upload using the face, video, front and back
 * images and the token cached on CameraKycDialogFragment, unless the fragment's isUploading flag
 * is already set. UploadPipeline is launched in a new main-dispatcher scope, and its two callbacks
 * clear the flag.
 */
package bootstrap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.KycApi
import upload.UploadPipeline

fun UploadKycFragment.bootstrapCoroutine(): suspend CoroutineScope.() -> Unit = {
    // Only one upload may run at a time.
    if (!isUploading) {
        // The flag is set before launching, so any further call is skipped while this upload is
        // running.
        isUploading = true
        val api = KycApi()
        val faceData = CameraKycDialogFragment.cachedFaceData
        val videoData = CameraKycDialogFragment.cachedVideoData
        val mainImage = CameraKycDialogFragment.cachedImageFront
        val backImage = CameraKycDialogFragment.cachedImageBack
        val bearerTokenSession = CameraKycDialogFragment.cachedToken
        // Both success and failure clear the flag, so a later call can start a new upload.
        val onUploadFailed = { isUploading = false }
        val onUploadCompleted = { isUploading = false }
        val uploadPipeline = UploadPipeline(
            api,
            faceData,
            onUploadCompleted,
            videoData,
            backImage,
            mainImage,
            bearerTokenSession,
            onUploadFailed
        )
        // The pipeline runs in its own scope with its own Job, not in the scope that runs this
        // lambda.
        CoroutineScope(Dispatchers.Main + Job()).launch(block = uploadPipeline)
    }
}
