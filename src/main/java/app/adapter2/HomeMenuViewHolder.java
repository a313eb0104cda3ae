/*
 * Holds one inflated home menu row and fills it from a HomeMenuItem. The image string goes to
 * ViewUtils.loadImage with ic_placeholder, and the name goes into tvName; holders are reused, so
 * each bind overwrites both views.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.HomeMenuItemBinding;

import util.ViewUtils;

import vn.fenmelio.velsaren.ai.R;

public final class HomeMenuViewHolder extends RecyclerView.ViewHolder {
    private final HomeMenuItemBinding binding;

    public HomeMenuViewHolder(HomeMenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(HomeMenuItem item) {
        ShapeableImageView icon = this.binding.imgIcon;
        ViewUtils.loadImage(icon, item.getImage(), R.drawable.ic_placeholder);
        this.binding.tvName.setText(item.getName());
    }
}
