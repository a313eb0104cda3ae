/*
 * Holds the views of the address-choosing dialog: a toolbar, three tappable rows for province,
 * district and ward, each with a text and a separator line, and a custom view pager. The fields
 * only carry references. Nothing here switches the pager or updates the texts.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import vn.fenmelio.velsaren.view.address.add_address.CustomViewPager;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_fragment_choose_address: the views its callers use.
 */
public final class DialogFragmentChooseAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDistrict;

  @NonNull
  public final RelativeLayout llProvince;

  @NonNull
  public final RelativeLayout llWard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDistrict;

  /**
   * The separators are typed as plain View, so without a cast only View methods, such as
   * visibility or background changes, are available on them.
   */
  @NonNull
  public final View tvLineFirst;

  @NonNull
  public final View tvLineSecond;

  @NonNull
  public final View tvLineThird;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvWard;

  /**
   * The field keeps the project's own pager subclass type, so its extra methods are reachable
   * without a cast.
   */
  @NonNull
  public final CustomViewPager vpMain;

  public DialogFragmentChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDistrict,
      @NonNull RelativeLayout llProvince,
      @NonNull RelativeLayout llWard,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvDistrict,
      @NonNull View tvLineFirst,
      @NonNull View tvLineSecond,
      @NonNull View tvLineThird,
      @NonNull TextView tvProvince,
      @NonNull TextView tvWard,
      @NonNull CustomViewPager vpMain) {
    this.rootView = rootView;
    this.llDistrict = llDistrict;
    this.llProvince = llProvince;
    this.llWard = llWard;
    this.toolbar = toolbar;
    this.tvDistrict = tvDistrict;
    this.tvLineFirst = tvLineFirst;
    this.tvLineSecond = tvLineSecond;
    this.tvLineThird = tvLineThird;
    this.tvProvince = tvProvince;
    this.tvWard = tvWard;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
