/*
 * Shows one DeleteTermItem in a card row. bind converts the item's HTML text to a Spanned the
 * first time and caches it on the item, then loads the image with a placeholder and sets the text.
 */
package app.deleteaccount;

import android.text.Spanned;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import binding.TermItemBinding;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class TermViewHolder extends RecyclerView.ViewHolder {

    private final TermItemBinding binding;

    public TermViewHolder(TermItemBinding termItemBinding) {
        super(termItemBinding.root);
        Intrinsics.checkNotNullParameter(termItemBinding, "binding");
        this.binding = termItemBinding;
    }

    /**
     * HtmlCompat flag 0 is legacy mode. The result is stored on the item rather than the holder,
     * so a recycled holder does not redo the parse for an item already shown.
     */
    private final void setDefaultText(DeleteTermItem termItem) {
        Spanned fromHtml = HtmlCompat.fromHtml(termItem.getOriginalText(), 0);
        termItem.setStyledText(fromHtml);
    }

    public final void bind(DeleteTermItem termItem) {
        Intrinsics.checkNotNullParameter(termItem, "item");

        if (termItem.getStyledText() == null) {
            setDefaultText(termItem);
        }

        ImageView imageView = this.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
        util.ViewExtensions.loadImageOrPlaceholder(imageView, termItem.getImage(), R.drawable.ic_placeholder);
        this.binding.text.setText(termItem.getStyledText());
    }
}
