/*
 * Dispatches a click by kind, reading the four untyped slots through casts that throw
 * ClassCastException when they do not match the kind. Kinds 0, 1 and 2 pass a fragment, an Int
 * list and two radio buttons to ExposureFactorFragment's exercise handlers. Any other kind reads
 * the slots as a local path, a MessageAdapter, a view holder and a Message. It then either opens
 * the local video or starts a background download into a new file, and a VideoUploadStatusListener
 * follows that download.
 */
package app.chat.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.view.View
import android.widget.RadioButton
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.MessageAdapter
import chat.adapter.MessageViewHolder
import chat.adapter.VideoUploadStatusListener
import com.milatro.messaging.Message
import download.VideoDownloadTask
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.app.ActivityCompat
import app.payment4.AppUtils
import app.core.PermissionChecker
import vn.fenmelio.velsaren.chat.view.ConversationActivity

/**
 * Click listener shared by the exercise answer radio buttons (kinds 0 to 2)
 * and the video message of the chat (any other kind).
 */
class ActionClickListener(
    val owner: Any?,
    val items: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> ExposureFactorFragment.invokeExerciseNo(owner as ExposureFactorFragment, items as List<Int>, first as RadioButton, second as RadioButton, view)
            1 -> ExposureFactorFragment.invokeExerciseYes(owner as ExposureFactorFragment, items as List<Int>, first as RadioButton, second as RadioButton, view)
            2 -> ExposureFactorFragment.invokeExerciseOften(owner as ExposureFactorFragment, items as List<Int>, first as RadioButton, second as RadioButton, view)
            else -> {
                val path = owner as String?
                val adapter = items as MessageAdapter
                val holder = first as RecyclerView.ViewHolder
                val message = second as Message
                val context = adapter.mContext
                // A local copy of the video exists: open it
                if (path != null && path.trim { it <= ' ' }.isNotEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val file = File(path)
                        // The authority is the package name plus ".fileprovider". getUriForFile
                        // throws IllegalArgumentException if no matching provider is declared or
                        // the file lies outside its configured paths.
                        val uri: Uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "video/mp4")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        // Below API 24 the raw path is parsed straight into the intent's Uri, with
                        // a wildcard type instead of video/mp4.
                        val uri = Uri.parse(path)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setDataAndType(uri, "*/*")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } else {
                    // On API 23 and up, when hasPermission reports true, this click only asks for
                    // PermissionChecker.PERMISSIONS with request code 0 and returns without
                    // downloading. The context must be a ConversationActivity here, or the cast
                    // throws.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.hasPermission(context as ConversationActivity)) {
                        ActivityCompat.requestPermissions(context as Activity, PermissionChecker.PERMISSIONS, 0)
                        return
                    }
                    // No local copy yet: download the video
                    val messageHolder = holder as MessageViewHolder
                    // The progress bar is shown before the task starts so the holder shows the
                    // download at once.
                    messageHolder.progressBar.visibility = View.VISIBLE
                    messageHolder.videoIconView?.setVisibility(8)
                    // The name carries a timestamp to the second, so two downloads started within
                    // the same second get the same file name.
                    val videoPath = AppUtils.getStorageFile(context, "video_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".mp4", "video/mp4").getAbsolutePath()
                    val fileUrl = message.fileUrl
                    // Runs on the shared thread pool, so several downloads can proceed in
                    // parallel. It is given an empty Message array as its parameters.
                    VideoDownloadTask(fileUrl, videoPath, VideoUploadStatusListener(holder, message, videoPath)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOfNulls<Message>(0))
                }
            }
        }
    }
}
