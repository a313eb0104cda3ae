/*
 * Click listener for the UserPaymentGuideline screen that passes the stored screen and the clicked
 * view to one of seven static handlers chosen by checkType. The handlers are contact, support,
 * back, payment method, next, agree, and dismiss for 6 or any other value.
 */
package app.ui.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline;

public final class PaymentGuidelineClickListener implements View.OnClickListener {
    public final int checkType;
    public final UserPaymentGuideline guideline;

    public PaymentGuidelineClickListener(UserPaymentGuideline guideline, int checkType) {
        this.checkType = checkType;
        this.guideline = guideline;
    }

    @Override
    public final void onClick(View view) {
        UserPaymentGuideline target = this.guideline;
        // Cases 0 to 5 are explicit and dismiss is the fallback. A new handler therefore needs its
        // own case number, or its checkType would reach dismiss.
        switch(this.checkType) {
            case 0:
                UserPaymentGuideline.onContactClick(target, view);
                break;
            case 1:
                UserPaymentGuideline.onSupportClick(target, view);
                break;
            case 2:
                UserPaymentGuideline.onBackClick(target, view);
                break;
            case 3:
                UserPaymentGuideline.onPaymentMethodClick(target, view);
                break;
            case 4:
                UserPaymentGuideline.onNextClick(target, view);
                break;
            case 5:
                UserPaymentGuideline.onAgreeClick(target, view);
                break;
            default:
                UserPaymentGuideline.onDismissClick(target, view);
                break;
        }

    }

}
