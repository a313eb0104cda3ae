/*
 * Shows one media item as a page, either a PDF downloaded from its URL or an image, and turns taps
 * and drags into a header-bar event. newInstance packs the item, its position and the list size
 * into arguments. onCreateView reads them back and picks the layout. onViewCreated loads the
 * content and then wires the listeners through setEvent. A PDF arrives through the loadPdf flow,
 * and the loading bar is hidden when a stream is emitted, rendered or fails. The owner-taking
 * handlers in ShowPdfCoroutine and Factory repeat these same actions.
 */
package listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.event.EventBus2 as EventBus
import app.event.EventDisplayHeaderBar
import app.ui.click.BaseFragment
import binding.PdfViewBinding
import binding.PhotoViewFragmentBinding
import com.github.barteksc.pdfviewer.PDFView
import extensions.loadImage
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Media
import vn.fenmelio.velsaren.model.MediaType

class MediaDisplayFragment : BaseFragment() {

    /**
     * Both bindings are inflated in onCreateView whatever the media type, so this code and the
     * owner-taking handlers need onCreateView to have run first.
     */
    private lateinit var imagebinding: PhotoViewFragmentBinding
    private lateinit var pdfViewBinding: PdfViewBinding

    private var media: Media? = null
    /**
     * Filled from arguments in onCreateView; position stays -1 until then, becomes 0 when the key
     * is absent, and is the index sent with each header event.
     */
    private var listSize = 0
    private var position = -1

    /**
     * Listeners go on both layouts even though only one is shown. Drag listeners return false so
     * the drag is not consumed, and the second PDF click assignment replaces the first with the
     * same action.
     */
    private fun setEvent() {
        imagebinding.photo.setOnClickListener { displayHeader() }
        pdfViewBinding.idPDFView.setOnClickListener { displayHeader() }
        imagebinding.photo.setOnDragListener { _, _ ->
            displayHeader()
            false
        }

        pdfViewBinding.idPDFView.setOnDragListener { _, _ ->
            displayHeader()
            false
        }

        pdfViewBinding.idPDFView.setOnClickListener { displayHeader() }
    }

    // Publishes the header bar event for this page after a short delay.
    private fun displayHeader() {
        // Each call starts its own coroutine, so three quick taps publish three events, each 300
        // ms after its tap; a pending delay ends with the fragment's lifecycleScope.
        lifecycleScope.launch {
            delay(300)
            EventBus.publisher.onNext(EventDisplayHeaderBar(position))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an "item_image" argument media stays null, so the image layout is returned and
        // onViewCreated loads nothing.
        media = arguments?.getParcelable("item_image")
        position = arguments?.getInt("item_pos", 0) ?: 0
        listSize = arguments?.getInt("list_size", 0) ?: 0

        pdfViewBinding = PdfViewBinding.inflate(inflater, container)
        imagebinding = PhotoViewFragmentBinding.inflate(inflater, container)
        return if (media?.mediaExtension == MediaType.pdf) {
            pdfViewBinding.root
        } else {
            imagebinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        media?.apply {
            if (mediaExtension == MediaType.pdf) {
                pdfViewBinding.loadingBar.visibility = View.VISIBLE
                // Without a mediaUrl the loading bar stays visible and nothing is loaded.
                mediaUrl?.let { url ->
                    lifecycleScope.launch {
                        // collect() does not return on its own, because the loadPdf flow stays
                        // open until lifecycleScope cancels the collector.
                        pdfViewBinding.idPDFView.loadPdf(url).onEach {

                            pdfViewBinding.loadingBar.visibility = View.GONE

                            pdfViewBinding.idPDFView.fromStream(it)
                                .onError { e ->
                                    Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
                                    pdfViewBinding.loadingBar.visibility = View.GONE
                                }
                                .onRender { _, _, _ ->
                                    pdfViewBinding.loadingBar.visibility = View.GONE
                                }
                                .load()
                        }.collect()
                    }
                }

            } else {
                imagebinding.photo.loadImage(
                    media?.mediaUrl,
                    R.drawable.ic_placeholder
                )
            }
        }
        setEvent()
    }

    // Downloads the document on the IO dispatcher and emits its stream, or null on an I/O error.
    fun PDFView.loadPdf(url: String) = channelFlow<BufferedInputStream?> {
        var stream: BufferedInputStream? = null
        // The download runs in the fragment's lifecycleScope, not in the flow's producer scope, so
        // it is not a child of the flow; the PDFView receiver is unused.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val connectionUrl = URL(url)
                val urlConnection: HttpURLConnection =
                    (if (url.startsWith("https://")) connectionUrl.openConnection() as HttpsURLConnection else connectionUrl.openConnection() as HttpURLConnection)

                // Reading responseCode sends the request; any status but 200, such as 404, emits
                // nothing and leaves the loading bar showing.
                val responseCode: Int = urlConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    stream = BufferedInputStream(urlConnection.inputStream)
                    trySend(stream)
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
        }

        // Keeps the channel open after the send until the collector is cancelled.
        awaitClose { close() }
    }

    // The PDF view's onRender and onError handlers of onViewCreated, for ProgressErrorListener.
    object ShowPdfCoroutine {
        /**
         * Mirrors onRender: the page count and offsets are ignored, and only the loading bar is
         * hidden.
         */
        @JvmStatic fun forwardPageScroll(owner: MediaDisplayFragment, totalPages: Int, scrollRatio: Float, yOffset: Float) {
            owner.pdfViewBinding.loadingBar.visibility = View.GONE
        }

        @JvmStatic fun forwardLoadError(owner: MediaDisplayFragment, error: Throwable) {
            Toast.makeText(owner.requireContext(), error.message.toString(), Toast.LENGTH_SHORT).show()
            owner.pdfViewBinding.loadingBar.visibility = View.GONE
        }
    }

    companion object Factory {
        // The handlers of setEvent()'s listeners, for ClickActionListener (0 photo, 1 and 2 PDF view)
        // and DragActionListener (0 photo, 1 PDF view); a drag is never consumed.
        @JvmStatic fun forwardImageClick(owner: MediaDisplayFragment, view: View) = owner.displayHeader()
        @JvmStatic fun forwardPdfClick(owner: MediaDisplayFragment, view: View) = owner.displayHeader()
        @JvmStatic fun forwardPdfViewClick(owner: MediaDisplayFragment, view: View) = owner.displayHeader()
        @JvmStatic fun forwardImageDrag(owner: MediaDisplayFragment, view: View, event: android.view.DragEvent): Boolean {
            owner.displayHeader()
            return false
        }
        @JvmStatic fun forwardPdfDrag(owner: MediaDisplayFragment, view: View, event: android.view.DragEvent) =
            forwardImageDrag(owner, view, event)

        /**
         * The argument keys match those read back in onCreateView, and position becomes the index
         * in each EventDisplayHeaderBar.
         */
        fun newInstance(media: Media, position: Int, listSize: Int): MediaDisplayFragment =
            MediaDisplayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("item_image", media)
                    putInt("item_pos", position)
                    putInt("list_size", listSize)
                }
            }
    }
}
