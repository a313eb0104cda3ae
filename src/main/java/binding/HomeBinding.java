/*
 * Gathers the views of the home screen layout into final fields so callers reach them without
 * lookups: a ConstraintLayout root plus header, content and container views and the policy and
 * info text views. Nothing here finds views. The constructor takes every view already located, in
 * a fixed order, and only stores it. getRoot hands the root back so the whole screen can be set as
 * content or attached to a parent.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout home: the views its callers use.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final View recommendHealthConsultant;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final View spotlightHeader;

  @NonNull
  public final TextView termsText;

  /**
   * Nine parameters are TextView and eight are View, and a TextView is also accepted as a View, so
   * the compiler cannot catch swapped arguments. For example, exchanging privacyText and termsText
   * silently wires each field to the other view, so callers must keep the declared order.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull View recommendHealthConsultant,
      @NonNull TextView returnText,
      @NonNull TextView shippingText,
      @NonNull View spotlightHeader,
      @NonNull TextView termsText) {
    this.rootView = rootView;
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
    this.recommendHealthConsultant = recommendHealthConsultant;
    this.returnText = returnText;
    this.shippingText = shippingText;
    this.spotlightHeader = spotlightHeader;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, widened to View as ViewBinding
    // requires.
    return rootView;
  }
}
