/*
 * Feeds a pager of Media items, showing images through ViewHelpers and PDFs by downloading each
 * file and passing its bytes to PDFView. setItems must be called first, because it supplies the
 * list, the Context used for error toasts and the lifecycle scope that PDF downloads run in.
 * getItemViewType returns layout IDs, and onCreateViewHolder uses them to choose which of the two
 * bindings a PagerViewHolder wraps. Taps on either kind of view reach the callback given to
 * setTouchListener as the tapped adapter position.
 */
package gallery

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import binding.PdfViewBinding
import binding.PhotoViewFragmentBinding
import app.util.ViewHelpers
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Media
import vn.fenmelio.velsaren.model.MediaType

/**
 * setItems replaces the whole list at once, so it signals a full data change rather than per-item
 * changes.
 */
@SuppressLint("NotifyDataSetChanged")
class PagerAdapter : RecyclerView.Adapter<PagerAdapter.PagerViewHolder>() {
    private val items = arrayListOf<Media>()
    private var context: Context? = null
    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * setTouchListener must run before the first tap, or reading this lateinit field throws.
     */
    private lateinit var onTouchChange: ValueCallback<Int>
    private var enabled = true

    // Downloads the PDF at the given URL and emits its stream, or null when the download fails.
    private fun showPdfFlow(pdfView: PDFView, path: String): Flow<BufferedInputStream?> =
        callbackFlow {
            try {
                val myUrl = URL(path)
                val conn: HttpURLConnection
                conn = if (path.startsWith("https://")) myUrl.openConnection() as HttpsURLConnection
                else myUrl.openConnection() as HttpURLConnection
                try {
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        // The whole body is read into memory first, so the connection can be
                        // disconnected in the finally block before PDFView reads the stream. A
                        // response other than 200 emits nothing, so that page's loading bar stays
                        // visible.
                        trySend(BufferedInputStream(ByteArrayInputStream(conn.inputStream.use { it.readBytes() })))
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: ProtocolException) {
                e.printStackTrace()
            } catch (e: IOException) {
                trySend(null)
            }

            // This keeps the flow open after its single emission until the collecting scope is
            // cancelled; the connection itself is released once the body has been read.
            awaitClose { close() }
        }

    fun setItems(arr: ArrayList<Media>, context: Context, lifecycleScope: LifecycleCoroutineScope) {
        items.clear()
        items.addAll(arr)
        this@PagerAdapter.context = context
        this@PagerAdapter.lifecycleScope = lifecycleScope
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource IDs serve as view types. Any media whose extension is not pdf uses the
        // photo layout.
        return if (items[position].mediaExtension == MediaType.pdf) R.layout.item_pdf_view else R.layout.photo_view_fragment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the photo layout gets a PDF holder.
        return if (viewType == R.layout.photo_view_fragment) {
            val photoViewBinding = PhotoViewFragmentBinding.inflate(inflater, parent)
            val photoViewHolder = PagerViewHolder(photoViewBinding)
            photoViewBinding.photo.setOnClickListener { onItemClicked(photoViewHolder) }
            photoViewHolder
        } else {
            val pdfViewBinding = PdfViewBinding.inflate(inflater, parent)
            val pdfViewHolder = PagerViewHolder(pdfViewBinding)
            pdfViewBinding.idPDFView.setOnClickListener { onItemTapped(pdfViewHolder) }
            pdfViewHolder
        }
    }

    private fun onItemClicked(holder: PagerViewHolder) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is being removed when
        // the tap arrives.
        onTouchChange.onReceiveValue(holder.adapterPosition)
    }

    private fun onItemTapped(holder: PagerViewHolder) {
        onTouchChange.onReceiveValue(holder.adapterPosition)
    }

    fun setTouchListener(listener: ValueCallback<Int>) {
        onTouchChange = listener
    }

    companion object {
        // The item click handlers, for GalleryPageClickListener (0 photo, other PDF view).
        @JvmStatic fun onFirstViewClick(adapter: PagerAdapter, holder: PagerViewHolder, view: View) = adapter.onItemClicked(holder)
        @JvmStatic fun onSecondViewClick(adapter: PagerAdapter, holder: PagerViewHolder, view: View) = adapter.onItemTapped(holder)
        // The PDF's first render (PageScrollListener): the same as hideLoadingIndicator.
        @JvmStatic fun onPageChanged(holder: PagerViewHolder, page: Int, x: Float, y: Float) {
            holder.getItemBinding()?.loadingBar?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val media = items[position]
        if (holder.itemViewType == R.layout.item_pdf_view) {
            // Without a scope from setItems, PDF pages are never loaded.
            lifecycleScope?.let { scope ->
                holder.setIsRecyclable(false)
                holder.getItemBinding()?.idPDFView?.let { pdfView ->
                    showPdfFlow(pdfView, media.mediaUrl ?: "").flowOn(Dispatchers.IO).onEach { inputStream ->
                        holder.getItemBinding()?.loadingBar?.visibility = View.GONE
                        holder.getItemBinding()?.idPDFView?.let {
                            it.fromStream(inputStream)
                                .onError { er ->
                                    showLoadError(holder, er)
                                }
                                .onRender { page, x, y ->
                                    hideLoadingIndicator(holder, page, x, y)
                                }
                                .load()
                        }
                    }.launchIn(scope)

                }
            }
        } else {
            holder.getPhotoBinding()?.apply {
                photo?.let {
                    ViewHelpers.loadImage(it, media.mediaUrl, R.drawable.ic_placeholder)
                }
            }
        }
    }

    private fun hideLoadingIndicator(holder: PagerViewHolder, page: Int, x: Float, y: Float) {
        holder.getItemBinding()?.loadingBar?.visibility = View.GONE
    }

    private fun showLoadError(holder: PagerViewHolder, er: Throwable) {
        // Uses the Context stored by setItems. The toast shows the text of the error message,
        // which may be the word null.
        Toast.makeText(context, er.message.toString(), Toast.LENGTH_SHORT).show()
        holder.getItemBinding()?.loadingBar?.visibility = View.GONE
    }

    /**
     * Exactly one of the two bindings is set, chosen by the constructor called in
     * onCreateViewHolder. The getter for the other kind returns null, so callers use null-safe
     * access.
     */
    inner class PagerViewHolder : RecyclerView.ViewHolder {
        private var itemBinding: PdfViewBinding? = null
        private var photoBinding: PhotoViewFragmentBinding? = null

        constructor(binding: PdfViewBinding) : super(binding.root) {
            this.itemBinding = binding
        }

        constructor(binding: PhotoViewFragmentBinding) : super(binding.root) {
            this.photoBinding = binding
        }

        fun getPhotoBinding(): PhotoViewFragmentBinding? {
            return photoBinding
        }

        fun getItemBinding(): PdfViewBinding? {
            return itemBinding
        }
    }
}
