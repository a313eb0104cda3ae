/*
 * Keeps five views in final fields a to e, assigned once in constructor order: a ConstraintLayout,
 * Toolbar, TabLayout, TextView and ViewPager2.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_order_history_all_product: the views its callers use.
 */
public final class Base64Util implements ViewBinding {
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final Toolbar b;

  @NonNull
  public final TabLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ViewPager2 e;

  public Base64Util(@NonNull ConstraintLayout a,
      @NonNull Toolbar b,
      @NonNull TabLayout c,
      @NonNull TextView d,
      @NonNull ViewPager2 e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  /**
   * Returns a, the ConstraintLayout taken first by the constructor; the other four views are
   * reached only through their fields.
   */
  @Override
  @NonNull
  public View getRoot() {
    return a;
  }
}
