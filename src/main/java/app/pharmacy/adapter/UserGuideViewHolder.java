/*
 * Binds one guide step by setting its index and text. It uses Android's visibility values 8 (GONE)
 * and 0 (VISIBLE) to hide the dotted line on the last step.
 */
package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemUserGuideBinding;

public final class UserGuideViewHolder extends RecyclerView.ViewHolder {
    private final ItemUserGuideBinding binding;

    public UserGuideViewHolder(ItemUserGuideBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final void bind(String index, String text, boolean isLast) {
        binding.tvIndex.setText(index);
        binding.tvStep.setText(text);
        binding.vDottedLine.setVisibility(isLast ? 8 : 0);
    }


}
