package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout home: the views its callers use.
 */
public final class HomeBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View appbar;

  @NonNull
  public final View btnFindOut;

  @NonNull
  public final View containerHotDealView;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View edtSearch;

  @NonNull
  public final View homeScrollView;

  @NonNull
  public final View hotDealTodayContainer;

  @NonNull
  public final View imageBanner;

  @NonNull
  public final View imgOpenLink;

  @NonNull
  public final View notiPanel;

  @NonNull
  public final View otherContent;

  @NonNull
  public final View rclMainMenu;

  @NonNull
  public final View rcvRecommendHealthConsultant;

  @NonNull
  public final View recommendHealthConsultant;

  @NonNull
  public final View rlGuildeLine;

  @NonNull
  public final View rlMessage;

  @NonNull
  public final View rvProductForHealth;

  @NonNull
  public final View rvPromotion;

  @NonNull
  public final View rvTopPromotionVoucher;

  @NonNull
  public final View searchBox;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFindOut;

  @NonNull
  public final TextView tvMessageUnred;

  @NonNull
  public final TextView tvNotiUnRead;

  @NonNull
  public final View txtWatchAll;

  @NonNull
  public final View veilLayout;

  @NonNull
  public final View viewAllProduct;

  @NonNull
  public final View viewAllPromotion;

  @NonNull
  public final View voucherTopListHeader;

  public HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appbar,
      @NonNull View btnFindOut,
      @NonNull View containerHotDealView,
      @NonNull View contentContainer,
      @NonNull View edtSearch,
      @NonNull View homeScrollView,
      @NonNull View hotDealTodayContainer,
      @NonNull View imageBanner,
      @NonNull View imgOpenLink,
      @NonNull View notiPanel,
      @NonNull View otherContent,
      @NonNull View rclMainMenu,
      @NonNull View rcvRecommendHealthConsultant,
      @NonNull View recommendHealthConsultant,
      @NonNull View rlGuildeLine,
      @NonNull View rlMessage,
      @NonNull View rvProductForHealth,
      @NonNull View rvPromotion,
      @NonNull View rvTopPromotionVoucher,
      @NonNull View searchBox,
      @NonNull TextView tvAppName,
      @NonNull TextView tvFindOut,
      @NonNull TextView tvMessageUnred,
      @NonNull TextView tvNotiUnRead,
      @NonNull View txtWatchAll,
      @NonNull View veilLayout,
      @NonNull View viewAllProduct,
      @NonNull View viewAllPromotion,
      @NonNull View voucherTopListHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFindOut = btnFindOut;
    this.containerHotDealView = containerHotDealView;
    this.contentContainer = contentContainer;
    this.edtSearch = edtSearch;
    this.homeScrollView = homeScrollView;
    this.hotDealTodayContainer = hotDealTodayContainer;
    this.imageBanner = imageBanner;
    this.imgOpenLink = imgOpenLink;
    this.notiPanel = notiPanel;
    this.otherContent = otherContent;
    this.rclMainMenu = rclMainMenu;
    this.rcvRecommendHealthConsultant = rcvRecommendHealthConsultant;
    this.recommendHealthConsultant = recommendHealthConsultant;
    this.rlGuildeLine = rlGuildeLine;
    this.rlMessage = rlMessage;
    this.rvProductForHealth = rvProductForHealth;
    this.rvPromotion = rvPromotion;
    this.rvTopPromotionVoucher = rvTopPromotionVoucher;
    this.searchBox = searchBox;
    this.tvAppName = tvAppName;
    this.tvFindOut = tvFindOut;
    this.tvMessageUnred = tvMessageUnred;
    this.tvNotiUnRead = tvNotiUnRead;
    this.txtWatchAll = txtWatchAll;
    this.veilLayout = veilLayout;
    this.viewAllProduct = viewAllProduct;
    this.viewAllPromotion = viewAllPromotion;
    this.voucherTopListHeader = voucherTopListHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = c_2.h(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.btnFindOut;
      View btnFindOut = c_2.h(rootView, id);
      if (btnFindOut == null) {
        break missingId;
      }
      id = R.id.containerHotDealView;
      View containerHotDealView = c_2.h(rootView, id);
      if (containerHotDealView == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      View contentContainer = c_2.h(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      View edtSearch = c_2.h(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.homeScrollView;
      View homeScrollView = c_2.h(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }
      id = R.id.hotDealTodayContainer;
      View hotDealTodayContainer = c_2.h(rootView, id);
      if (hotDealTodayContainer == null) {
        break missingId;
      }
      id = R.id.imageBanner;
      View imageBanner = c_2.h(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }
      id = R.id.imgOpenLink;
      View imgOpenLink = c_2.h(rootView, id);
      if (imgOpenLink == null) {
        break missingId;
      }
      id = R.id.notiPanel;
      View notiPanel = c_2.h(rootView, id);
      if (notiPanel == null) {
        break missingId;
      }
      id = R.id.otherContent;
      View otherContent = c_2.h(rootView, id);
      if (otherContent == null) {
        break missingId;
      }
      id = R.id.rclMainMenu;
      View rclMainMenu = c_2.h(rootView, id);
      if (rclMainMenu == null) {
        break missingId;
      }
      id = R.id.rcvRecommendHealthConsultant;
      View rcvRecommendHealthConsultant = c_2.h(rootView, id);
      if (rcvRecommendHealthConsultant == null) {
        break missingId;
      }
      id = R.id.recommendHealthConsultant;
      View recommendHealthConsultant = c_2.h(rootView, id);
      if (recommendHealthConsultant == null) {
        break missingId;
      }
      id = R.id.rlGuildeLine;
      View rlGuildeLine = c_2.h(rootView, id);
      if (rlGuildeLine == null) {
        break missingId;
      }
      id = R.id.rlMessage;
      View rlMessage = c_2.h(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }
      id = R.id.rvProductForHealth;
      View rvProductForHealth = c_2.h(rootView, id);
      if (rvProductForHealth == null) {
        break missingId;
      }
      id = R.id.rvPromotion;
      View rvPromotion = c_2.h(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }
      id = R.id.rvTopPromotionVoucher;
      View rvTopPromotionVoucher = c_2.h(rootView, id);
      if (rvTopPromotionVoucher == null) {
        break missingId;
      }
      id = R.id.searchBox;
      View searchBox = c_2.h(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      id = R.id.tvAppName;
      TextView tvAppName = (TextView) c_2.h(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      id = R.id.tvFindOut;
      TextView tvFindOut = (TextView) c_2.h(rootView, id);
      if (tvFindOut == null) {
        break missingId;
      }
      id = R.id.tvMessageUnred;
      TextView tvMessageUnred = (TextView) c_2.h(rootView, id);
      if (tvMessageUnred == null) {
        break missingId;
      }
      id = R.id.tvNotiUnRead;
      TextView tvNotiUnRead = (TextView) c_2.h(rootView, id);
      if (tvNotiUnRead == null) {
        break missingId;
      }
      id = R.id.txtWatchAll;
      View txtWatchAll = c_2.h(rootView, id);
      if (txtWatchAll == null) {
        break missingId;
      }
      id = R.id.veilLayout;
      View veilLayout = c_2.h(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }
      id = R.id.viewAllProduct;
      View viewAllProduct = c_2.h(rootView, id);
      if (viewAllProduct == null) {
        break missingId;
      }
      id = R.id.viewAllPromotion;
      View viewAllPromotion = c_2.h(rootView, id);
      if (viewAllPromotion == null) {
        break missingId;
      }
      id = R.id.voucherTopListHeader;
      View voucherTopListHeader = c_2.h(rootView, id);
      if (voucherTopListHeader == null) {
        break missingId;
      }
      return new HomeBinding((ConstraintLayout) rootView, appbar, btnFindOut, containerHotDealView, contentContainer, edtSearch, homeScrollView, hotDealTodayContainer, imageBanner, imgOpenLink, notiPanel, otherContent, rclMainMenu, rcvRecommendHealthConsultant, recommendHealthConsultant, rlGuildeLine, rlMessage, rvProductForHealth, rvPromotion, rvTopPromotionVoucher, searchBox, tvAppName, tvFindOut, tvMessageUnred, tvNotiUnRead, txtWatchAll, veilLayout, viewAllProduct, viewAllPromotion, voucherTopListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
