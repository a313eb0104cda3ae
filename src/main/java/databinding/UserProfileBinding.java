/*
 * Holds the views of the profile screen and finds them under a root view it is given. bind looks
 * up each required id in a fixed order and builds the binding only when every lookup succeeds. If
 * any view is missing, it throws with the name of that id. getRoot then returns the
 * ConstraintLayout that bind was given.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout user_profile: the views its callers use.
 */
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Most fields are typed as plain View, so a caller needs a cast to reach anything beyond View
   * methods.
   */
  @NonNull
  public final View btnNext;

  @NonNull
  public final View cardHotline;

  @NonNull
  public final View cardMoreSetting;

  @NonNull
  public final View cardPIN;

  @NonNull
  public final View cardPayment;

  @NonNull
  public final View cardSighOut;

  @NonNull
  public final View llBtnLogin;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final RecyclerView rcListRecentMedical;

  @NonNull
  public final View rlListUser;

  @NonNull
  public final RecyclerView rvListUser;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final View tvMedicalRecord;

  @NonNull
  public final TextView tvVersion;

  public UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnNext,
      @NonNull View cardHotline,
      @NonNull View cardMoreSetting,
      @NonNull View cardPIN,
      @NonNull View cardPayment,
      @NonNull View cardSighOut,
      @NonNull View llBtnLogin,
      @NonNull View loadingBar,
      @NonNull RecyclerView rcListRecentMedical,
      @NonNull View rlListUser,
      @NonNull RecyclerView rvListUser,
      @NonNull RecyclerView rvSettings,
      @NonNull View tvMedicalRecord,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardHotline = cardHotline;
    this.cardMoreSetting = cardMoreSetting;
    this.cardPIN = cardPIN;
    this.cardPayment = cardPayment;
    this.cardSighOut = cardSighOut;
    this.llBtnLogin = llBtnLogin;
    this.loadingBar = loadingBar;
    this.rcListRecentMedical = rcListRecentMedical;
    this.rlListUser = rlListUser;
    this.rvListUser = rvListUser;
    this.rvSettings = rvSettings;
    this.tvMedicalRecord = tvMedicalRecord;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every view listed in the constructor is required, and none may be absent from the tree.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for, so on failure it holds the id
    // that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with a
    // single break, skipping the return.
    missingId: {
      id = R.id.btnNext;
      // The search runs among the views below rootView, and a null result means the layout has no
      // view with that id.
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        // Lookups stop at the first missing id, so only that one is reported. For example, if
        // cardPIN is absent, the later ids are never searched.
        break missingId;
      }
      id = R.id.cardHotline;
      View cardHotline = ViewBindings.findChildViewById(rootView, id);
      if (cardHotline == null) {
        break missingId;
      }
      id = R.id.cardMoreSetting;
      View cardMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreSetting == null) {
        break missingId;
      }
      id = R.id.cardPIN;
      View cardPIN = ViewBindings.findChildViewById(rootView, id);
      if (cardPIN == null) {
        break missingId;
      }
      id = R.id.cardPayment;
      View cardPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardPayment == null) {
        break missingId;
      }
      id = R.id.cardSighOut;
      View cardSighOut = ViewBindings.findChildViewById(rootView, id);
      if (cardSighOut == null) {
        break missingId;
      }
      id = R.id.llBtnLogin;
      View llBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLogin == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rcListRecentMedical;
      // The cast throws ClassCastException, not the missing-view error, when a view with this id
      // exists but is not a RecyclerView.
      RecyclerView rcListRecentMedical = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcListRecentMedical == null) {
        break missingId;
      }
      id = R.id.rlListUser;
      View rlListUser = ViewBindings.findChildViewById(rootView, id);
      if (rlListUser == null) {
        break missingId;
      }
      id = R.id.rvListUser;
      RecyclerView rvListUser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListUser == null) {
        break missingId;
      }
      id = R.id.rvSettings;
      RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }
      id = R.id.tvMedicalRecord;
      View tvMedicalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecord == null) {
        break missingId;
      }
      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      // rootView must itself be a ConstraintLayout; any other root throws ClassCastException here.
      return new UserProfileBinding((ConstraintLayout) rootView, btnNext, cardHotline, cardMoreSetting, cardPIN, cardPayment, cardSighOut, llBtnLogin, loadingBar, rcListRecentMedical, rlListUser, rvListUser, rvSettings, tvMedicalRecord, tvVersion);
    }
    // getResourceName gives the full "package:id/name" form of the id that failed. The local
    // String shares the label's name, which Java allows because labels and variables have separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
