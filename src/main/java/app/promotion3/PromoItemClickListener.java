/*
 * Routes a tap on a promotion row to the adapter: a selector of 0 takes the detail path, and any
 * other value takes the apply path.
 */
package app.promotion3;

import android.view.View;

public final class PromoItemClickListener implements View.OnClickListener {

    public final PromoMixVoucherAdapter adapter;
    public final PromoViewHolder holder;
    /**
     * Chooses the action and is not a list index; the row's index is read from the holder at click
     * time.
     */
    public final int position;

    public PromoItemClickListener(PromoMixVoucherAdapter adapter, PromoViewHolder holder, int position) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                PromoMixVoucherAdapter.dispatchDetail(this.adapter, this.holder, view);
                break;
            }
            default: {
                PromoMixVoucherAdapter.dispatchApply(this.adapter, this.holder, view);
            }

        }

    }
}
