/*
 * Shows a list of bank code strings as icons in a RecyclerView, diffed by StringDiffCallback.
 * Unlike BankAdapter it passes no click handler, so its BankImageViewHolder rows only display.
 * Each bind builds the icon address from the code string itself.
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

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class VietQrBankAdapter extends ListAdapter {
    public VietQrBankAdapter() {
        super(StringDiffCallback.stringDiff);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BankImageViewHolder bankImageViewHolder = (BankImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bankImageViewHolder, "holder");
        Object listData = getItem(i);
        Intrinsics.checkNotNullExpressionValue(listData, "bank");
        String bank = (String) listData;
        // Bank icon is loaded by the bank code, resized to 150x150
        u_2 requestManager1 = u_2.d();
        requestManager1.j = false;
        a0_2 requestManager = requestManager1.e("https://static.elsatra.vn/image_bank/icon_banks/icon" + bank + "@2x.png");
        y requestManager2 = requestManager.b;
        requestManager2.a(150, 150);
        requestManager2.e = true;
        requestManager.a(bankImageViewHolder.imageView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = Helpers.inflateLayout(viewGroup, "parent", R.layout.payme_item_supported_bank_vietqr, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BankImageViewHolder(view);
    }
}
