/*
 * Finds and holds the views of a product screen: a back control, a cart panel, an image with name,
 * price, description and doctor texts, category and product RecyclerViews, a search bar, a loading
 * bar and a not-found view. bind looks the children up one by one in a labeled block, recording
 * each ID in id before the search, and breaks out on the first absent view. After the block it
 * throws with the resource name of that ID. On success it returns from inside the block, casting
 * the views held as plain View to their field types.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout product: the views its callers use.
 */
public final class ProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stored as plain View, so any view type in the layout satisfies it; the same holds for
   * cartPanel and tvNotFound.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final View cartPanel;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View tvNotFound;

  @NonNull
  public final TextView tvPrice;

  public ProductBinding(@NonNull ConstraintLayout root,
      @NonNull View btnBack,
      @NonNull View cartPanel,
      @NonNull ShapeableImageView image,
      @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvProduct,
      @NonNull SearchBarBinding searchBar,
      @NonNull TextView tvCount,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDoctor,
      @NonNull TextView tvName,
      @NonNull View tvNotFound,
      @NonNull TextView tvPrice) {
    this.root = root;
    this.btnBack = btnBack;
    this.cartPanel = cartPanel;
    this.image = image;
    this.loadingBar = loadingBar;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.searchBar = searchBar;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDoctor = tvDoctor;
    this.tvName = tvName;
    this.tvNotFound = tvNotFound;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.cartPanel;
      View cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }
      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      // Fetched as View and cast to ContentLoadingProgressBar only at the constructor call. A
      // different view type in the layout throws ClassCastException there, after all lookups have
      // passed.
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rvCategory;
      RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }
      id = R.id.rvProduct;
      RecyclerView rvProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }
      id = R.id.searchBar;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // The nested binding is built right after the search-bar view is found and before the
      // remaining lookups, so any failure inside it surfaces before the later IDs are checked.
      SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);
      id = R.id.tvCount;
      // tvCount is also kept as View here and cast to TextView in the constructor call, so its
      // type is checked only after every lookup has succeeded.
      View tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvDoctor;
      TextView tvDoctor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvNotFound;
      View tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      return new ProductBinding((ConstraintLayout) rootView, btnBack, cartPanel, image, (ContentLoadingProgressBar) loadingBar, rvCategory, rvProduct, searchBar, (TextView) tvCount, tvDesc, tvDoctor, tvName, tvNotFound, tvPrice);
    }
    // Reached only through a break, with id holding the ID whose lookup came back null. For
    // example, a layout that lacks rvProduct reports the resource name of R.id.rvProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
