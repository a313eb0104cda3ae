/*
 * Fills a ViewPager2 from the Media list in the intent and keeps the counter in step with the
 * page. It saves the shown item by downloading it to the cache and then copying it into shared
 * storage. The view callbacks (GalleryClickListener, GalleryResultListener, GalleryFileCallback)
 * hold the activity and call the companion's static handlers, which reach the private pager,
 * header and saveShown. items and pager are set in onCreate, so saving relies on onCreate having
 * run.
 */
package vn.fenmelio.velsaren.view.gallaries

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import gallery.GalleryClickListener
import gallery.GalleryFileCallback
import gallery.GalleryResultListener
import gallery.PagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Media
import vn.fenmelio.velsaren.model.MediaType
import java.io.File
import java.net.URL

/**
 * Photos and PDFs (Media, the "key" extra; "pos" the one shown first, as PhotoViewDialog takes them) page by page
 * (gallery.PagerAdapter) under a header with a "current/total" counter; a tap on a page shows or hides the header.
 * Its buttons close the screen (0) and save the shown item to the device (1): a photo into the gallery's
 * Pictures, a PDF into Downloads.
 */
class GallaryActivity : AppCompatActivity() {
    private var items = ArrayList<Media>()
    private lateinit var pager: ViewPager2
    private lateinit var header: View

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallary)
        // A missing extra gives an empty list; the pager then shows nothing and saving does
        // nothing.
        items = intent.getParcelableArrayListExtra<Media>("key") ?: ArrayList()
        header = findViewById(R.id.gallery_header)
        findViewById<View>(R.id.gallery_back).setOnClickListener(GalleryClickListener(this, 0))
        findViewById<View>(R.id.gallery_download).setOnClickListener(GalleryClickListener(this, 1))
        val adapter = PagerAdapter()
        adapter.setItems(items, this, lifecycleScope)
        adapter.setTouchListener(GalleryResultListener(this, 0) as ValueCallback<Int>)
        val count = findViewById<TextView>(R.id.gallery_count)
        pager = findViewById(R.id.gallery_pager)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                count.text = "${position + 1}/${items.size}"
            }
        })
        // Jumps to "pos" without animation. The callback is registered first, so a page change
        // here updates the counter; the line below also sets the counter directly for the case
        // where no page change happens.
        pager.setCurrentItem(intent.getIntExtra("pos", 0), false)
        count.text = "${pager.currentItem + 1}/${items.size}"
    }

    /** Downloads the shown item off the main thread, then files it by its kind (GalleryFileCallback). */
    private fun saveShown() {
        // Nothing is saved when the list is empty or the index is out of range.
        val media = items.getOrNull(pager.currentItem) ?: return
        val pdf = media.mediaExtension == MediaType.pdf
        val file = File(cacheDir, "gallery_" + System.currentTimeMillis() + if (pdf) ".pdf" else ".jpg")
        // The last argument picks the kind, 1 for a PDF and 0 for everything else, matching the
        // .pdf or .jpg extension chosen above.
        val filed = GalleryFileCallback(GalleryResultListener(this, 1), this, this, if (pdf) 1 else 0)
        // lifecycleScope ties the download to the activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                try {
                    // Runs on the IO dispatcher; any failure, from opening the URL to writing the
                    // file, becomes false.
                    URL(media.mediaUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    true
                } catch (e: Exception) {
                    false
                }
            }
            // Back on the main thread, a failed download shows the failure toast directly and
            // skips the filing step.
            if (loaded) filed.onReceiveValue(file) else onUriResult(this@GallaryActivity, null)
        }
    }

    companion object {
        @JvmStatic
        fun onFirstButtonClick(activity: GallaryActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSecondButtonClick(activity: GallaryActivity, view: View) = activity.saveShown()

        /** A downloaded photo goes into the gallery; the callback gets its Uri (null when it could not be saved). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onFileResult(callback: ValueCallback<*>, activity: GallaryActivity, context: Context, file: File) =
            (callback as ValueCallback<Uri?>).onReceiveValue(save(context, file, "image/jpeg", Environment.DIRECTORY_PICTURES))

        /** A downloaded PDF goes into Downloads. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onOtherFileResult(callback: ValueCallback<*>, activity: GallaryActivity, context: Context, file: File) =
            (callback as ValueCallback<Uri?>).onReceiveValue(save(context, file, "application/pdf", Environment.DIRECTORY_DOWNLOADS))

        /** A tap on a page: the header shows or hides. */
        @JvmStatic
        fun onIntResult(activity: GallaryActivity, position: Int) {
            // The page position is not needed; every tap flips the header between visible and
            // gone.
            activity.header.visibility = if (activity.header.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun onUriResult(activity: GallaryActivity, uri: Uri?) = Toast.makeText(activity,
            if (uri != null) R.string.gallery_saved else R.string.gallery_save_failed, Toast.LENGTH_SHORT).show()

        private fun save(context: Context, file: File, mimeType: String, folder: String): Uri? = try {
            // From Android 10 (Q), files go in through MediaStore with a relative path, using the
            // Downloads collection for the Downloads folder and the images collection for
            // everything else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
                val into = if (folder == Environment.DIRECTORY_DOWNLOADS) MediaStore.Downloads.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // A null from insert makes save return null.
                context.contentResolver.insert(into, values)?.also { uri ->
                    context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
                }
            } else {
                // Older versions copy straight into the public folder, overwriting a file of the
                // same name, and return a file Uri.
                Uri.fromFile(file.copyTo(File(Environment.getExternalStoragePublicDirectory(folder), file.name), true))
            }
        } catch (e: Exception) {
            // Any exception, including a null output stream, makes save return null.
            null
        }
    }
}
