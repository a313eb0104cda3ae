/*
 * Holds a ConstraintLayout root and a BarcodeView as one view binding, so callers can reach the
 * scanner view directly without searching the hierarchy for it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  public ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull BarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
