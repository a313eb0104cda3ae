package listeners;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

// Forwards PDF view progress and error callbacks to MediaDisplayFragment.
public final class ProgressErrorListener implements OnRenderListener, OnErrorListener {

    public final MediaDisplayFragment owner;

    public ProgressErrorListener(MediaDisplayFragment owner) {
        this.owner = owner;
    }

    /**
     * The page count is passed before the scroll values, so this order differs from the callback's
     * own order.
     */
    @Override
    public void onProgress(float scrollRatio, float yOffset, int totalPages) {
        MediaDisplayFragment.ShowPdfCoroutine.forwardPageScroll(owner, totalPages, scrollRatio, yOffset);
    }

    @Override
    public void onError(Throwable error) {
        MediaDisplayFragment.ShowPdfCoroutine.forwardLoadError(owner, error);
    }
}
