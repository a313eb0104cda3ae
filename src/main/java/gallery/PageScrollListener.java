package gallery;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

/**
 * Forwards the first render of one pager view holder's PDF to PdfBindCoroutine.
 */
public final class PageScrollListener implements OnRenderListener {
    public final PagerAdapter.PagerViewHolder holder;

    public PageScrollListener(PagerAdapter.PagerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        PagerAdapter.onPageChanged(holder, nbPages, pageWidth, pageHeight);
    }
}
