/*
 * Builds its screen in code: a black, fit-center ImageView with a centered spinner laid over it.
 * The photo comes from the message's local file when filePath is non-blank, otherwise from
 * fileUrl, and showImage can later switch to another local file. Every load goes through load,
 * which reports start, failure and completion to ImageLoadListener around one Glide request.
 */
package vn.fenmelio.velsaren.chat.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import chat.ImageLoadListener
import chat.SystemUiVisibilityListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import imageerror.ImageLoadError
import com.milatro.messaging.Message
import unnamed.ClickDispatcher

/** A chat photo (the "message" extra) on the whole screen; a tap shows or hides the action bar. */
class ImageFullScreenActivity : AppCompatActivity() {
    /** The shown photo's message; its file path is repointed once the photo is saved (ErrorOrSuccessListener). */
    @JvmField var message: Message? = null
    /** Spinner shown while an image loads (ImageLoadListener). */
    @JvmField var loadingView: View? = null
    private var imageView: ImageView? = null
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setBackgroundColor(Color.BLACK)
        setContentView(imageView)
        val spinner = ProgressBar(this)
        // addContentView adds the spinner on top of the image in the content frame, so CENTER
        // gravity places it mid-screen.
        addContentView(spinner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView = spinner
        // The action bar comes back with the system bars.
        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        imageView.setOnClickListener(ClickDispatcher(12, this))
        this.imageView = imageView
        // A missing extra leaves message null, and load then runs with a null source.
        message = intent.getSerializableExtra("message") as Message?
        // A photo just sent is shown from its local file until it is uploaded.
        val localPath = message?.filePath
        val source = if (!localPath.isNullOrBlank()) "file://$localPath" else message?.fileUrl
        load(source, imageView)
    }

    /** Shows the photo from the local file at path. */
    fun showImage(path: String) {
        // Does nothing until onCreate has stored the image view.
        imageView?.let { load("file://$path", it) }
    }

    /** Loads the photo while the spinner shows (ImageLoadListener). */
    private fun load(source: String?, into: ImageView) {
        val listener = ImageLoadListener(this)
        // The listener always gets a string, empty for a null source, while Glide gets the source
        // as it is.
        val uri = source ?: ""
        listener.onLoadingStarted(into, uri)
        Glide.with(this).load(source).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                listener.onLoadingFailed(uri, into, ImageLoadError(e))
                // Returning false leaves the target to Glide's normal handling, so the error or
                // image still reaches it.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                listener.onLoadingComplete(into, uri)
                return false
            }
        }).into(into)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
