/*
 * Implements both PDF viewer listener interfaces so one object can receive render and error
 * events. Each event is forwarded with the owning fragment to static helpers on
 * MediaDisplayFragment.ShowPdfCoroutine.
 */
package listeners;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

// Forwards the PDF view's first render and error callbacks to MediaDisplayFragment.
public final class ProgressErrorListener implements OnRenderListener, OnErrorListener {

    public final MediaDisplayFragment owner;

    public ProgressErrorListener(MediaDisplayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // The page count and page size from the first render are passed on unchanged.
        MediaDisplayFragment.ShowPdfCoroutine.forwardPageScroll(owner, nbPages, pageWidth, pageHeight);
    }

    @Override
    public void onError(Throwable error) {
        MediaDisplayFragment.ShowPdfCoroutine.forwardLoadError(owner, error);
    }
}
