/*
 * Holds a marketplace option row: a radio button for picking the option, title text, new and old
 * price text, a no-support-location text, an info icon and a divider. The root and rootLayout are
 * plain Views passed separately, and getRoot returns only rootView. The constructor stores each
 * argument unchanged, so callers fill in prices and toggle the location notice through the fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_market_place_detail: the views its callers use.
 */
public final class ItemMarketPlaceDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIcInfo;

  @NonNull
  public final View rootLayout;

  /**
   * The selection state lives only in this radio button, because the binding keeps no checked flag
   * of its own; recycled rows keep whatever state they were last given until a caller sets it
   * again.
   */
  @NonNull
  public final MaterialRadioButton radioOption;

  @NonNull
  public final TextView txtNewPrice;

  @NonNull
  public final TextView txtNoSupportLocation;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtTitle;

  public ItemMarketPlaceDetailBinding(@NonNull View rootView,
      @NonNull View divider,
      @NonNull ImageView imgIcInfo,
      @NonNull View rootLayout,
      @NonNull MaterialRadioButton radioOption,
      @NonNull TextView txtNewPrice,
      @NonNull TextView txtNoSupportLocation,
      @NonNull TextView txtOldPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgIcInfo = imgIcInfo;
    this.rootLayout = rootLayout;
    this.radioOption = radioOption;
    this.txtNewPrice = txtNewPrice;
    this.txtNoSupportLocation = txtNoSupportLocation;
    this.txtOldPrice = txtOldPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
