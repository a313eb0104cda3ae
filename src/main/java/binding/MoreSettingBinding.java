/*
 * Holds the views of a settings bottom sheet: four CardViews for delete, language, policy and user
 * guide, a user guide icon and label, and a nested ChatHeaderBinding for its header. The caller
 * builds the nested header binding and finds every view, and the constructor stores them unchanged
 * in argument order.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout more_setting_bottom_sheet: the views its callers use.
 */
public final class MoreSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardLanguage;

  @NonNull
  public final CardView cardPolicy;

  @NonNull
  public final CardView cardUserGuide;

  @NonNull
  public final ChatHeaderBinding header;

  @NonNull
  public final AppCompatImageView imvUserGuide;

  @NonNull
  public final TextView tvUserGuide;

  /**
   * The four CardView arguments share one type, so their order alone decides which card lands in
   * which field.
   */
  public MoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDelete,
      @NonNull CardView cardLanguage,
      @NonNull CardView cardPolicy,
      @NonNull CardView cardUserGuide,
      @NonNull ChatHeaderBinding header,
      @NonNull AppCompatImageView imvUserGuide,
      @NonNull TextView tvUserGuide) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardLanguage = cardLanguage;
    this.cardPolicy = cardPolicy;
    this.cardUserGuide = cardUserGuide;
    this.header = header;
    this.imvUserGuide = imvUserGuide;
    this.tvUserGuide = tvUserGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root; the header is reached through the header field, not from
    // here.
    return rootView;
  }
}
