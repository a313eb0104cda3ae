/*
 * Inflates the activity_search_hospital layout and binds its CoordinatorLayout root, a bottom
 * sheet, buttons, clinic panels and a list. inflate looks up children by ID in order and breaks to
 * a shared error path on the first miss. The loading view is not stored directly; it is first
 * wrapped in a ProgressBinding. The constructor fills each view field once, then copies several
 * into second fields. Two names can therefore refer to one object, and a change made through
 * either is visible through both.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class SearchHospitalBinding
    implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnDirection;

  @NonNull
  public final ImageView imvClinicLogo;

  @NonNull
  public final ProgressBinding loadingView;

  @NonNull
  public final RelativeLayout panelAddFavoriteClinic;

  @NonNull
  public final RelativeLayout panelLastedClinic;

  @NonNull
  public final RecyclerView rvFavoriteClinic;

  @NonNull
  public final TextView tvChooseClinic;

  @NonNull
  public final TextView tvClinicName;

  // The screens' names for the views above (same objects).
  public final RelativeLayout addFavoritePanel;
  public final RelativeLayout lastedClinicPanel;
  public final RecyclerView favoriteClinicList;
  /**
   * rvClinic and favoriteClinicList both alias rvFavoriteClinic, so three fields hold the same
   * RecyclerView. Setting an adapter through any one of them sets it for all three.
   */
  public final RecyclerView rvClinic;
  public final TextView chooseClinicText;
  public final TextView clinicNameText;

  /**
   * hintView and searchPanel are typed as plain View, so any view class with these IDs is
   * accepted.
   */
  @NonNull
  public final View hintView;

  @NonNull
  public final View searchPanel;

  public SearchHospitalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView btnBack,
      @NonNull ImageButton btnDirection, @NonNull ImageView imvClinicLogo,
      @NonNull ProgressBinding loadingView, @NonNull RelativeLayout panelAddFavoriteClinic,
      @NonNull RelativeLayout panelLastedClinic, @NonNull RecyclerView rvFavoriteClinic,
      @NonNull TextView tvChooseClinic, @NonNull TextView tvClinicName, @NonNull View hintView,
      @NonNull View searchPanel) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnDirection = btnDirection;
    this.imvClinicLogo = imvClinicLogo;
    this.loadingView = loadingView;
    this.panelAddFavoriteClinic = panelAddFavoriteClinic;
    this.panelLastedClinic = panelLastedClinic;
    this.rvFavoriteClinic = rvFavoriteClinic;
    this.tvChooseClinic = tvChooseClinic;
    this.tvClinicName = tvClinicName;
    // Alias assignments come from the constructor parameters, not from separate lookups. Each
    // alias is therefore the same instance as its source field.
    this.addFavoritePanel = panelAddFavoriteClinic;
    this.lastedClinicPanel = panelLastedClinic;
    this.favoriteClinicList = rvFavoriteClinic;
    this.rvClinic = rvFavoriteClinic;
    this.chooseClinicText = tvChooseClinic;
    this.clinicNameText = tvClinicName;
    this.hintView = hintView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated for the root, so layout_ attributes
    // on the root element are not applied. The caller attaches the returned view itself.
    View rootView = inflater.inflate(R.layout.activity_search_hospital, null, false);
    int id;
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDirection;
      ImageButton btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      // imvAddPlace must be present for inflate to succeed, but it is not passed on.
      id = R.id.imvAddPlace;
      ImageView imvAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (imvAddPlace == null) {
        break missingId;
      }

      id = R.id.imvClinicLogo;
      ImageView imvClinicLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvClinicLogo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The view with ID loading_view must itself be a ContentLoadingProgressBar. Otherwise this
      // cast throws ClassCastException instead of reaching the missing-view path.
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) loadingView;
      // The same bar is passed as both the first and second argument, together with the constant
      // 4.
      ProgressBinding binding_loadingView = new ProgressBinding(loadingBar, loadingBar, 4);

      id = R.id.panelAddFavoriteClinic;
      RelativeLayout panelAddFavoriteClinic = ViewBindings.findChildViewById(rootView, id);
      if (panelAddFavoriteClinic == null) {
        break missingId;
      }

      id = R.id.panelLastedClinic;
      RelativeLayout panelLastedClinic = ViewBindings.findChildViewById(rootView, id);
      if (panelLastedClinic == null) {
        break missingId;
      }

      id = R.id.rvFavoriteClinic;
      RecyclerView rvFavoriteClinic = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteClinic == null) {
        break missingId;
      }

      id = R.id.tvChooseClinic;
      TextView tvChooseClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseClinic == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      View searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of the wrong class therefore
      // surfaces as ClassCastException at the very end.
      return new SearchHospitalBinding((CoordinatorLayout) rootView, bottomSheet, btnBack,
          btnDirection, imvClinicLogo, binding_loadingView, panelAddFavoriteClinic,
          panelLastedClinic, rvFavoriteClinic, tvChooseClinic, tvClinicName, hintView, searchPanel);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, for example
    // R.id.hintView if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
