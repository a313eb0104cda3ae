/*
 * Finds and holds the views of a detail screen with a banner image, a web view, a progress bar and
 * a row of service buttons beneath a shared header. Callers get an instance only through inflate
 * or bind, because the constructor is private. bind looks up each required child by ID and fails
 * fast with the resource name of the first absent one. It then casts the found views by position
 * into the constructor, wrapping the header child in its own LayoutHeaderBinding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.extension.BannerImageView;

/**
 * View binding for layout activity_detail_pathological (DetailPathologicalActivity): the views its
 * caller uses.
 */
public final class PathologicalDetailBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LayoutHeaderBinding header;
  @NonNull public final LinearLayout layoutDetail;
  @NonNull public final BannerImageView imageView;
  @NonNull public final View contentDetailPromotion;
  @NonNull public final View vipServiceRemain;
  @NonNull public final ProgressBar serviceRemainProgressBar;
  @NonNull public final WebView webview;
  @NonNull public final LinearLayout groupButtonService;
  @NonNull public final Button negativeBtn;
  @NonNull public final Button btCareService;
  @NonNull public final Button btDetail;

  private PathologicalDetailBinding(LinearLayout rootView, LayoutHeaderBinding header,
      LinearLayout layoutDetail, BannerImageView imageView, View contentDetailPromotion,
      View vipServiceRemain, ProgressBar serviceRemainProgressBar, WebView webview,
      LinearLayout groupButtonService, Button negativeBtn, Button btCareService, Button btDetail) {
    this.rootView = rootView;
    this.header = header;
    this.layoutDetail = layoutDetail;
    this.imageView = imageView;
    this.contentDetailPromotion = contentDetailPromotion;
    this.vipServiceRemain = vipServiceRemain;
    this.serviceRemainProgressBar = serviceRemainProgressBar;
    this.webview = webview;
    this.groupButtonService = groupButtonService;
    this.negativeBtn = negativeBtn;
    this.btCareService = btCareService;
    this.btDetail = btDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into LayoutParams
   * until the caller adds it to a container.
   */
  @NonNull
  public static PathologicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_detail_pathological, null, false));
  }

  @NonNull
  public static PathologicalDetailBinding bind(@NonNull View rootView) {
    // The order here is the contract with the constructor call below: views[i] is cast by index,
    // so inserting an ID anywhere but the end shifts every later cast. For example, views[5] must
    // be the ProgressBar and views[0] the header.
    int[] ids = {R.id.header, R.id.layoutDetail, R.id.imageView, R.id.contentDetailPromotion,
        R.id.vipServiceRemain, R.id.serviceRemainProgressBar, R.id.webview, R.id.groupButtonService,
        R.id.negativeBtn, R.id.btCareService, R.id.btDetail};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Reports the first missing ID as its full resource name, so a layout that lacks a view
        // fails here rather than later through a null field.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new PathologicalDetailBinding((LinearLayout) rootView, LayoutHeaderBinding.bind(views[0]),
        (LinearLayout) views[1], (BannerImageView) views[2], views[3], views[4],
        (ProgressBar) views[5], (WebView) views[6], (LinearLayout) views[7], (Button) views[8],
        (Button) views[9], (Button) views[10]);
  }
}
