// Alias of AndroidPdfViewer's OnErrorListener (renamed pdfviewer.OnErrorListener; stand-in in com.github.barteksc.pdfviewer).
package pdfviewer;

public interface OnErrorListener extends com.github.barteksc.pdfviewer.listener.OnErrorListener {
}
