/*
 * Holds one payment row's binding and records which of four binding classes it wraps, so binding
 * code can cast directly. Each constructor passes the binding's root to PaymentViewHolder and sets
 * viewType: 0 for MultiRootBinding, 1 for PaymentMethodCardBinding, 2 for MultiLayoutBinding and 3
 * for ProgressBinding.
 */
package app.payment.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.MultiLayoutBinding;
import binding.MultiRootBinding;
import binding.PaymentMethodCardBinding;
import binding.ProgressBinding;

import androidx.viewbinding.ViewBinding;

import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;

public final class PaymentMethodViewHolder extends PaymentViewHolder {
    /**
     * PaymentMethodAdapter.onBindViewHolder reads this to choose the cast for binding, so it must
     * match the constructor used.
     */
    public final int viewType;
    public final ViewBinding binding;

    public PaymentMethodViewHolder(MultiRootBinding multiRootBinding) {
        super((CardView) multiRootBinding.container);
        viewType = 0;
        binding = multiRootBinding;
        return;
    }

    public PaymentMethodViewHolder(PaymentMethodCardBinding paymentMethodCardBinding) {
        super(paymentMethodCardBinding.getRoot());
        viewType = 1;
        binding = paymentMethodCardBinding;
        return;
    }

    public PaymentMethodViewHolder(MultiLayoutBinding multiLayoutBinding) {
        super((CardView) multiLayoutBinding.container);
        viewType = 2;
        binding = multiLayoutBinding;
        return;
    }

    public PaymentMethodViewHolder(ProgressBinding progressBinding) {
        super((android.view.ViewGroup) progressBinding.getRoot());
        viewType = 3;
        binding = progressBinding;
        return;
    }

    /**
     * Renders a wallet row that cannot be used: the reason goes in parentheses after the title, so
     * "Wallet" with reason "R" gives "Wallet (R)". It then shows extra (0 is View.VISIBLE),
     * changes the title colour and disables the frame container.
     */
    public static final void bindUnavailableMethod(ItemViewInfoPaymentMethod itemViewInfoPaymentMethod, MultiRootBinding multiRootBinding, String string) {
        multiRootBinding.textView.setText(itemViewInfoPaymentMethod.getTitle() + " (" + string + ')');
        ((ImageView) multiRootBinding.extra).setVisibility(0);
        multiRootBinding.textView.setTextColor(Color.parseColor("#60606060"));
        ((ConstraintLayout) multiRootBinding.frameContainer).setEnabled(false);
        return;
    }
}
