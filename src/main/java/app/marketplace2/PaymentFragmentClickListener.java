/*
 * Routes clicks on views tied to a PaymentDetailsBinding item to one of three static handlers on
 * PaymentGuidelineFragment, chosen by an action code fixed at construction, so one class can back
 * several views.
 */
package app.marketplace2;

import android.view.View;

import binding.PaymentDetailsBinding;

public final class PaymentFragmentClickListener implements View.OnClickListener 
{
    public final int action;
    public final PaymentGuidelineFragment owner;
    public final PaymentDetailsBinding item;

    public PaymentFragmentClickListener(PaymentGuidelineFragment owner, PaymentDetailsBinding item, int action)
    {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 selects the payment-code handler and 1 the account handler; every other value,
        // negatives included, falls through to handlePaymentAccountCopy.
        switch ( this.action )
        {
            case 0:
                PaymentGuidelineFragment.handlePaymentCodeClick( this.owner, this.item, view );
                break;
            case 1:
                PaymentGuidelineFragment.handlePaymentAccountClick( this.owner, this.item, view );
                break;
            default:
                PaymentGuidelineFragment.handlePaymentAccountCopy( this.owner, this.item, view );
                break;
        }
    }
}
