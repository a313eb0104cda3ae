/*
 * Inflates a layout with a PDFView and a ProgressBar under a ConstraintLayout root and keeps all
 * three. inflate looks up idPDFView and then loadingBar and throws with the missing id's name if
 * either is absent, so any binding it returns has both views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PDFView idPDFView;

  @NonNull
  public final ProgressBar loadingBar;

  public PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView idPDFView,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.idPDFView = idPDFView;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the view is not added to parent; parent only supplies layout
    // params and may be null.
    View rootView = inflater.inflate(R.layout.item_pdf_view, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If idPDFView is found but loadingBar is not, id holds R.id.loadingBar when the block is
    // left, and that name goes into the exception.
    missingId: {
      id = R.id.idPDFView;
      PDFView idPDFView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (idPDFView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new PdfViewBinding((ConstraintLayout) rootView, idPDFView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
