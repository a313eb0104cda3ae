// Alias of AndroidPdfViewer's OnRenderListener (renamed pager.ScrollCallback, its arguments seen
// as (float, float, int)); the stand-in PDFView calls onInitiallyRendered, which hands them on.
package pager;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public interface ScrollCallback extends OnRenderListener {
    void onScrolled(float pageWidth, float pageHeight, int nbPages);

    @Override
    default void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        onScrolled(pageWidth, pageHeight, nbPages);
    }
}
