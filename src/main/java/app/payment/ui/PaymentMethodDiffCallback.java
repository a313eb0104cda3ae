/*
 * Tells ListAdapter how to diff payment method items. Two items are the same entry when
 * CommonUtils.safeEquals matches their ids, and unchanged when it matches their titles, so a
 * change in any other field alone does not rebind the row.
 */
package app.payment.ui;

import androidx.recyclerview.widget.DiffUtil;

import util.CommonUtils;

import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;

public final class PaymentMethodDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return CommonUtils.safeEquals(((ItemViewInfoPaymentMethod) oldItem).getId(), ((ItemViewInfoPaymentMethod) newItem).getId());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return CommonUtils.safeEquals(((ItemViewInfoPaymentMethod) oldItem).getTitle(), ((ItemViewInfoPaymentMethod) newItem).getTitle());
    }
}
