/*
 * Holds one bank row: its icon view, the click function shared from the adapter, and the bank last
 * bound, which stays null until the first bind.
 */
package app.bank;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ClickRouter;

import kotlin.jvm.functions.Function1;

import app.payment.BankInfo2;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public BankInfo2 bank;
    public final Function1 clickListener;
    public final ImageView imageView;

    public BankViewHolder(View view, Function1 onClick) {
        super(view);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.clickListener = onClick;
        View findViewById = view.findViewById(R.id.imageBank);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageBank)");
        ImageView imageView = (ImageView) findViewById;
        this.imageView = imageView;
        // One listener is set per view at construction and receives this holder rather than a
        // bank, so the bank field it can reach is whatever was bound most recently.
        view.setOnClickListener(new ClickRouter(12, this));
    }
}
