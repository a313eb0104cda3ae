package gallery;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

/**
 * Forwards scroll events for one pager view holder to PdfBindCoroutine.
 */
public final class PageScrollListener implements OnRenderListener {
    public final PagerAdapter.PagerViewHolder holder;

    public PageScrollListener(PagerAdapter.PagerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrolled(float offset, float fraction, int position) {
        // The arguments are passed in a different order than onScrolled receives them: position
        // first, then offset and fraction.
        PagerAdapter.onPageChanged(holder, position, offset, fraction);
    }
}
