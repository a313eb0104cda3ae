/*
 * One binding class serves two layouts: the home care list screen and a single product item. The
 * constructor chosen decides the shape. The RelativeLayout constructor fills the list-screen
 * fields and nulls the item fields, and the LinearLayout constructor does the reverse. A caller
 * must therefore know which form it holds before reading any field other than rootView. getRoot
 * returns the root of either form.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_app_search_home_care: the views its callers use.
 */
public final class HomeCareBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because it holds a RelativeLayout in one form and a LinearLayout in the
   * other.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Item-form fields: set only by the LinearLayout constructor and null in the list-screen form.
   */
  public final ShapeableImageView image;

  public final TextView tvDesc;

  public final TextView tvName;

  public final TextView tvPrice;

  /** Views of the home care list screen (fragment_homecare); null in the item form. */
  public final ImageView btnBack;
  public final ProgressBinding loadingView;
  public final RecyclerView rvCategory;
  public final RecyclerView rvProduct;
  public final SearchBarBinding searchBar;
  public final TextView tvHotline;
  public final TextView tvNotFound;

  public HomeCareBinding(@NonNull RelativeLayout rootView, ImageView btnBack, ProgressBinding loadingView,
      RecyclerView rvCategory, RecyclerView rvProduct, SearchBarBinding searchBar, TextView tvHotline,
      TextView tvNotFound) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.searchBar = searchBar;
    this.tvHotline = tvHotline;
    this.tvNotFound = tvNotFound;
    // Final fields must be assigned in every constructor, so the fields of the other form are set
    // to null explicitly.
    this.image = null;
    this.tvDesc = null;
    this.tvName = null;
    this.tvPrice = null;
  }

  public HomeCareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image,
      @NonNull TextView tvDesc,
      @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.btnBack = null;
    this.loadingView = null;
    this.rvCategory = null;
    this.rvProduct = null;
    this.searchBar = null;
    this.tvHotline = null;
    this.tvNotFound = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
