// Alias of AndroidPdfViewer's OnRenderListener (renamed pdfviewer.OnProgressListener, its arguments seen
// as (float, float, int)); the stand-in PDFView calls onInitiallyRendered, which hands them on.
package pdfviewer;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public interface OnProgressListener extends OnRenderListener {
    void onProgress(float pageWidth, float pageHeight, int nbPages);

    @Override
    default void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        onProgress(pageWidth, pageHeight, nbPages);
    }
}
