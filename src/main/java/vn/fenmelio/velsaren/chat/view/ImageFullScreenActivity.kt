package vn.fenmelio.velsaren.chat.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.milatro.messaging.Message
import unnamed.ClickDispatcher

/** A chat photo (the "message" extra) on the whole screen; a tap shows or hides the action bar. */
class ImageFullScreenActivity : AppCompatActivity() {
    /** The shown photo's message; its file path is repointed once the photo is saved (ErrorOrSuccessListener). */
    @JvmField var message: Message? = null
    /** Spinner shown while an image loads (ImageLoadListener); none on this plain screen. */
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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        imageView.setOnClickListener(ClickDispatcher(12, this))
        this.imageView = imageView
        message = intent.getSerializableExtra("message") as Message?
        // A photo just sent is shown from its local file until it is uploaded.
        val localPath = message?.filePath
        val source = if (!localPath.isNullOrBlank()) "file://$localPath" else message?.fileUrl
        Glide.with(this).load(source).into(imageView)
    }

    /** Shows the photo from the local file at path. */
    fun showImage(path: String) {
        imageView?.let { Glide.with(this).load("file://$path").into(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
