/*
 * Holds a row view and looks up its imageBank image view once so binding code can reach it
 * directly; construction fails with an exception if the layout lacks that id.
 */
package app.bank;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class BankImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public BankImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imageBank);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageBank)");
        this.imageView = (ImageView) findViewById;
    }
}
