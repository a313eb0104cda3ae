/*
 * One binding type serves two forms of a picture item: a CardView file row with an icon and a
 * name, or a LinearLayout picture row with a card and two images. Each constructor sets the other
 * form's fields to null, so callers must know which form they hold before reading a field.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_picture_prescription: the views its callers use.
 */
public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;
  /** Same view as rootView. */
  public final ViewGroup root;

  /** The file row form (CardView root): icon and file name; null in the picture form. */
  public final RoundedImageView imgIcon;
  public final TextView tvFileName;

  /**
   * Picture form only (LinearLayout root): cardView, imgPdf and imgPrescription are null in the
   * file row form.
   */
  public final CardView cardView;

  public final RoundedImageView imgPdf;

  public final RoundedImageView imgPrescription;

  public MediaItemBinding(@NonNull CardView rootView, @NonNull RoundedImageView imgIcon,
      @NonNull TextView tvFileName) {
    // Both root fields get the same argument, and getRoot returns rootView.
    this.rootView = this.root = rootView;
    this.imgIcon = imgIcon;
    this.tvFileName = tvFileName;
    this.cardView = null;
    this.imgPdf = null;
    this.imgPrescription = null;
  }

  public MediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull RoundedImageView imgPdf,
      @NonNull RoundedImageView imgPrescription) {
    this.rootView = this.root = rootView;
    this.imgIcon = null;
    this.tvFileName = null;
    this.cardView = cardView;
    this.imgPdf = imgPdf;
    this.imgPrescription = imgPrescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
