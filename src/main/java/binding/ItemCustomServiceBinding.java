/*
 * Holds one custom service card under a LinearLayoutCompat root: an image, a titlePromoMix text
 * and a btnNavigateScreen view. btnNavigateScreen is typed TextView, so any click handling is
 * attached to a TextView. The constructor only stores the views, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_custom_services: the views its callers use.
 */
public final class ItemCustomServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView btnNavigateScreen;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final TextView titlePromoMix;

  public ItemCustomServiceBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextView btnNavigateScreen,
      @NonNull ImageView imgService,
      @NonNull TextView titlePromoMix) {
    this.root = root;
    this.btnNavigateScreen = btnNavigateScreen;
    this.imgService = imgService;
    this.titlePromoMix = titlePromoMix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
