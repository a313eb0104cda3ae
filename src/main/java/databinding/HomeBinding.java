/*
 * Binds the home tab's layout views. bind looks up 45 required children under an already inflated
 * root, in the order of the constructor's parameters. It passes them with the root to one object
 * whose final fields give typed access to the app bar, search box, banner carousel, hot-deal view,
 * several lists, headers and policy texts. The first child that cannot be found ends binding with
 * a NullPointerException naming its resource id. The root must be a ConstraintLayout, and that is
 * checked only after every child is found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_home (the home tab): the views its callers use.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed View, like most headers, panels and buttons here, so only the plain View API is
   * available without a cast.
   */
  @NonNull
  public final View appbar;

  @NonNull
  public final View btnFindOut;

  /**
   * Held at its concrete class HotDealToDayView so callers reach its own methods directly; bind
   * casts to this class explicitly.
   */
  @NonNull
  public final vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView containerHotDealView;

  @NonNull
  public final View contentContainer;

  /**
   * Kept as TextView, which exposes text access and listeners to callers without a cast.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final View homeScrollView;

  @NonNull
  public final View hotDealTodayContainer;

  /**
   * Kept as ImageCarousel so callers can hand it banner items through the binding without casting.
   */
  @NonNull
  public final ImageCarousel imageBanner;

  @NonNull
  public final View imgOpenLink;

  @NonNull
  public final View notiPanel;

  /**
   * A LinearLayout, so callers can add or remove children in it through the ViewGroup API.
   */
  @NonNull
  public final LinearLayout otherContent;

  /**
   * One of five RecyclerView fields (with rcvRecommendHealthConsultant, rvProductForHealth,
   * rvPromotion and rvTopPromotionVoucher). Each needs its own adapter and layout manager set by
   * the caller.
   */
  @NonNull
  public final RecyclerView rclMainMenu;

  @NonNull
  public final RecyclerView rcvRecommendHealthConsultant;

  @NonNull
  public final View recommendHealthConsultant;

  @NonNull
  public final View rlGuildeLine;

  @NonNull
  public final View rlMessage;

  @NonNull
  public final RecyclerView rvProductForHealth;

  @NonNull
  public final RecyclerView rvPromotion;

  /**
   * Typed RecyclerView here, while FragmentHomeBinding holds a field of the same name typed only
   * as View. Code that moves between the two bindings must account for the difference.
   */
  @NonNull
  public final RecyclerView rvTopPromotionVoucher;

  @NonNull
  public final View searchBox;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFindOut;

  /**
   * Like tvNotiUnRead below, a TextView that callers can write a count or label into directly.
   */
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

  /**
   * Also present in FragmentHomeBinding. The two bindings store their references separately and
   * share nothing.
   */
  @NonNull
  public final View voucherTopListHeader;

  @NonNull
  public final View consultantContent;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final View healthAdviceContent;

  @NonNull
  public final View healthAdviceHeader;

  @NonNull
  public final TextView inspectionText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final View policyContainer;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView productInfoText;

  @NonNull
  public final View promotionContent;

  @NonNull
  public final View promotionHeader;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final View spotlightHeader;

  @NonNull
  public final TextView termsText;

  /**
   * Takes 46 positional arguments and stores them unchecked. Because most share the type View or
   * TextView, two swapped arguments still compile and bind the wrong views; bind supplies them in
   * field order.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appbar,
      @NonNull View btnFindOut,
      @NonNull vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView containerHotDealView,
      @NonNull View contentContainer,
      @NonNull TextView edtSearch,
      @NonNull View homeScrollView,
      @NonNull View hotDealTodayContainer,
      @NonNull ImageCarousel imageBanner,
      @NonNull View imgOpenLink,
      @NonNull View notiPanel,
      @NonNull LinearLayout otherContent,
      @NonNull RecyclerView rclMainMenu,
      @NonNull RecyclerView rcvRecommendHealthConsultant,
      @NonNull View recommendHealthConsultant,
      @NonNull View rlGuildeLine,
      @NonNull View rlMessage,
      @NonNull RecyclerView rvProductForHealth,
      @NonNull RecyclerView rvPromotion,
      @NonNull RecyclerView rvTopPromotionVoucher,
      @NonNull View searchBox,
      @NonNull TextView tvAppName,
      @NonNull TextView tvFindOut,
      @NonNull TextView tvMessageUnred,
      @NonNull TextView tvNotiUnRead,
      @NonNull View txtWatchAll,
      @NonNull View veilLayout,
      @NonNull View viewAllProduct,
      @NonNull View viewAllPromotion,
      @NonNull View voucherTopListHeader,
      @NonNull View consultantContent,
      @NonNull TextView emailText,
      @NonNull View healthAdviceContent,
      @NonNull View healthAdviceHeader,
      @NonNull TextView inspectionText,
      @NonNull TextView operationText,
      @NonNull TextView paymentText,
      @NonNull View policyContainer,
      @NonNull TextView privacyText,
      @NonNull TextView productInfoText,
      @NonNull View promotionContent,
      @NonNull View promotionHeader,
      @NonNull TextView returnText,
      @NonNull TextView shippingText,
      @NonNull View spotlightHeader,
      @NonNull TextView termsText) {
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
    this.consultantContent = consultantContent;
    this.emailText = emailText;
    this.healthAdviceContent = healthAdviceContent;
    this.healthAdviceHeader = healthAdviceHeader;
    this.inspectionText = inspectionText;
    this.operationText = operationText;
    this.paymentText = paymentText;
    this.policyContainer = policyContainer;
    this.privacyText = privacyText;
    this.productInfoText = productInfoText;
    this.promotionContent = promotionContent;
    this.promotionHeader = promotionHeader;
    this.returnText = returnText;
    this.shippingText = shippingText;
    this.spotlightHeader = spotlightHeader;
    this.termsText = termsText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which Java allows for an override, so
   * callers get the layout's own API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Must receive the root of the inflated home layout. It either returns a complete binding or
   * throws, so a partly bound object never escapes.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so once control leaves the block it still holds the id that
    // returned null.
    int id;
    // A break out of this labelled block is the only way to reach the error path below. The normal
    // path always ends at the return inside it.
    missingId: {
      id = R.id.appbar;
      // Lookups follow the field order from appbar to termsText; when several views are missing,
      // only the earliest in this order is named.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.btnFindOut;
      View btnFindOut = ViewBindings.findChildViewById(rootView, id);
      if (btnFindOut == null) {
        break missingId;
      }
      id = R.id.containerHotDealView;
      // The only explicit cast in this method. The others get their target type by inference from
      // the declared local. Either way, a view of the wrong class under the id throws
      // ClassCastException rather than a missing-view error.
      vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView containerHotDealView = (vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView) ViewBindings.findChildViewById(rootView, id);
      if (containerHotDealView == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      // The inferred TextView type accepts any TextView subclass under this id, such as an
      // EditText.
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.homeScrollView;
      View homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }
      id = R.id.hotDealTodayContainer;
      View hotDealTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotDealTodayContainer == null) {
        break missingId;
      }
      id = R.id.imageBanner;
      // The local's declared type makes the lookup return an ImageCarousel, so a different view
      // under this id fails here.
      ImageCarousel imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }
      id = R.id.imgOpenLink;
      View imgOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenLink == null) {
        break missingId;
      }
      id = R.id.notiPanel;
      View notiPanel = ViewBindings.findChildViewById(rootView, id);
      if (notiPanel == null) {
        break missingId;
      }
      id = R.id.otherContent;
      // A LinearLayout is required; another ViewGroup type under this id throws at this
      // assignment.
      LinearLayout otherContent = ViewBindings.findChildViewById(rootView, id);
      if (otherContent == null) {
        break missingId;
      }
      id = R.id.rclMainMenu;
      RecyclerView rclMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rclMainMenu == null) {
        break missingId;
      }
      id = R.id.rcvRecommendHealthConsultant;
      RecyclerView rcvRecommendHealthConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommendHealthConsultant == null) {
        break missingId;
      }
      id = R.id.recommendHealthConsultant;
      View recommendHealthConsultant = ViewBindings.findChildViewById(rootView, id);
      if (recommendHealthConsultant == null) {
        break missingId;
      }
      id = R.id.rlGuildeLine;
      View rlGuildeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlGuildeLine == null) {
        break missingId;
      }
      id = R.id.rlMessage;
      View rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }
      id = R.id.rvProductForHealth;
      RecyclerView rvProductForHealth = ViewBindings.findChildViewById(rootView, id);
      if (rvProductForHealth == null) {
        break missingId;
      }
      id = R.id.rvPromotion;
      RecyclerView rvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }
      id = R.id.rvTopPromotionVoucher;
      // Inferred here as RecyclerView, although FragmentHomeBinding stores the same id as a plain
      // View.
      RecyclerView rvTopPromotionVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvTopPromotionVoucher == null) {
        break missingId;
      }
      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      id = R.id.tvFindOut;
      TextView tvFindOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOut == null) {
        break missingId;
      }
      id = R.id.tvMessageUnred;
      TextView tvMessageUnred = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnred == null) {
        break missingId;
      }
      id = R.id.tvNotiUnRead;
      TextView tvNotiUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiUnRead == null) {
        break missingId;
      }
      id = R.id.txtWatchAll;
      View txtWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchAll == null) {
        break missingId;
      }
      id = R.id.veilLayout;
      View veilLayout = ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }
      id = R.id.viewAllProduct;
      View viewAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAllProduct == null) {
        break missingId;
      }
      id = R.id.viewAllPromotion;
      View viewAllPromotion = ViewBindings.findChildViewById(rootView, id);
      if (viewAllPromotion == null) {
        break missingId;
      }
      id = R.id.voucherTopListHeader;
      // The last of the first 29 lookups; the ones after it, consultantContent through termsText,
      // follow in the same order as the later constructor parameters.
      View voucherTopListHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherTopListHeader == null) {
        break missingId;
      }
      id = R.id.consultantContent;
      View consultantContent = ViewBindings.findChildViewById(rootView, id);
      if (consultantContent == null) {
        break missingId;
      }
      id = R.id.emailText;
      // The policy texts (emailText, inspectionText, operationText, paymentText, privacyText,
      // productInfoText, returnText, shippingText, termsText) are all required TextViews, so the
      // layout must contain every one of them.
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      id = R.id.healthAdviceContent;
      View healthAdviceContent = ViewBindings.findChildViewById(rootView, id);
      if (healthAdviceContent == null) {
        break missingId;
      }
      id = R.id.healthAdviceHeader;
      View healthAdviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthAdviceHeader == null) {
        break missingId;
      }
      id = R.id.inspectionText;
      TextView inspectionText = ViewBindings.findChildViewById(rootView, id);
      if (inspectionText == null) {
        break missingId;
      }
      id = R.id.operationText;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }
      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }
      id = R.id.policyContainer;
      // policyContainer is required on its own, separately from the texts under it, so each must
      // carry its own id in the layout.
      View policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }
      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }
      id = R.id.productInfoText;
      TextView productInfoText = ViewBindings.findChildViewById(rootView, id);
      if (productInfoText == null) {
        break missingId;
      }
      id = R.id.promotionContent;
      View promotionContent = ViewBindings.findChildViewById(rootView, id);
      if (promotionContent == null) {
        break missingId;
      }
      id = R.id.promotionHeader;
      View promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }
      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }
      id = R.id.shippingText;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }
      id = R.id.spotlightHeader;
      View spotlightHeader = ViewBindings.findChildViewById(rootView, id);
      if (spotlightHeader == null) {
        break missingId;
      }
      id = R.id.termsText;
      // termsText is the final lookup; passing this check means all 45 children exist.
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      // The root is cast only here. For example, a root that is a FrameLayout passes all 45 child
      // lookups and then throws ClassCastException at this line.
      return new HomeBinding((ConstraintLayout) rootView, appbar, btnFindOut, containerHotDealView, contentContainer, edtSearch, homeScrollView, hotDealTodayContainer, imageBanner, imgOpenLink, notiPanel, otherContent, rclMainMenu, rcvRecommendHealthConsultant, recommendHealthConsultant, rlGuildeLine, rlMessage, rvProductForHealth, rvPromotion, rvTopPromotionVoucher, searchBox, tvAppName, tvFindOut, tvMessageUnred, tvNotiUnRead, txtWatchAll, veilLayout, viewAllProduct, viewAllPromotion, voucherTopListHeader, consultantContent, emailText, healthAdviceContent, healthAdviceHeader, inspectionText, operationText, paymentText, policyContainer, privacyText, productInfoText, promotionContent, promotionHeader, returnText, shippingText, spotlightHeader, termsText);
    }
    // The local shares its name with the block label, which is legal because labels and variables
    // live in separate namespaces. getResourceName gives the full package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
