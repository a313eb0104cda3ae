/*
 * Shows a list of BankInfo2 entries in a RecyclerView, each as a bank icon. Items are diffed by
 * BankDiffCallback, and every created BankViewHolder receives the same click function passed to
 * the constructor. Binding stores the bank on the holder and loads an icon whose address is built
 * from the bank's swiftCode.
 */
package app.bank;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;

import de.a0_2;
import de.u_2;
import de.y;

import kotlin.jvm.functions.Function1;

import app.payment.BankInfo2;

import payment2.PaymentStatusCallback;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class BankAdapter extends ListAdapter {
    public final Function1 clickListener;

    public BankAdapter(PaymentStatusCallback paymentStatusCallback) {
        super(BankDiffCallback.bankDiff);
        this.clickListener = paymentStatusCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bankViewHolder, "holder");
        Object listData = getItem(i);
        Intrinsics.checkNotNullExpressionValue(listData, "flower");
        BankInfo2 flower = (BankInfo2) listData;
        // Rebinding a recycled holder overwrites this, so the holder refers to the bank at its
        // current position.
        bankViewHolder.bank = flower;
        // Bank icon is loaded by the bank code, resized to 150x150
        u_2 requestManager1 = u_2.d();
        requestManager1.j = false;
        // A null swiftCode is concatenated as the text "null", giving an icon address that names
        // no bank code.
        a0_2 requestManager = requestManager1.e("https://static.elsatra.vn/image_bank/icon_banks/icon" + flower.swiftCode + "@2x.png");
        y requestManager2 = requestManager.b;
        requestManager2.a(150, 150);
        requestManager2.e = true;
        requestManager.a(bankViewHolder.imageView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = Helpers.inflateLayout(viewGroup, "parent", R.layout.payme_item_bank, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BankViewHolder(view, this.clickListener);
    }
}
