/*
 * Holds the binding for one keyword row. On bind it writes a SearchKeyword's word into the row's
 * label, and the row root serves as the item view.
 */
package app.search.suggestion;

import androidx.recyclerview.widget.RecyclerView;

import binding.LinearLabelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    private final LinearLabelBinding binding;

    public KeywordViewHolder(LinearLabelBinding linearLabelBinding) {
        // super must run first, so a null binding fails on rootView access before the null check
        // is reached.
        super(linearLabelBinding.rootView);
        Intrinsics.checkNotNullParameter(linearLabelBinding, "binding");
        this.binding = linearLabelBinding;
    }

    public final void bind(SearchKeyword searchKeyword) {
        Intrinsics.checkNotNullParameter(searchKeyword, "item");
        this.binding.tvLabel.setText(searchKeyword.getWord());
    }
}
